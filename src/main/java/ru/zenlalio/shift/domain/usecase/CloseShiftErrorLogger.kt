/*
 * Logs every error it receives at error level on the Timber tree it was given.
 */
package ru.zenlalio.shift.domain.usecase

import timber.log.Timber

internal class CloseShiftErrorLogger(private val tree: Timber.Tree) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        tree.e(e)
    }
}
