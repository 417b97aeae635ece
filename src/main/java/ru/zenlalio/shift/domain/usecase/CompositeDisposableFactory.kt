/*
 * Supplies a new, empty CompositeDisposable on each call, so no instance is shared between
 * callers.
 */
package ru.zenlalio.shift.domain.usecase

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
