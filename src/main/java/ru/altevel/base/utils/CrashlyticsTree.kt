/*
 * Subclasses Timber's DebugTree and overrides its single log entry point.
 */
package ru.altevel.base.utils

import timber.log.Timber

class CrashlyticsTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Messages are intentionally discarded
    }
}
