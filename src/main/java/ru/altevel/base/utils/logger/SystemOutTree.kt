/*
 * Timber tree that prints every message, with tag and throwable, to standard output.
 */
package ru.altevel.base.utils.logger

import timber.log.Timber

class SystemOutTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        println("${tag ?: ""} $message ${t ?: ""}")
    }
}
