/*
 * Inline wrappers that run a block and either log or silently drop the exceptions it throws.
 */
package ru.altevel.base.utils

import java.sql.SQLException
import timber.log.Timber

/**
 * Only java.sql.SQLException is caught; other exceptions propagate.
 */
inline fun catchSqlException(action: () -> Unit) {
    try {
        action()
    } catch (e: SQLException) {
        Timber.e(e)
    }
}

inline fun catchSqlException(action: () -> Unit, errorAction: (e: SQLException) -> Unit) {
    try {
        action()
    } catch (e: SQLException) {
        Timber.e(e)
        errorAction.invoke(e)
    }
}

inline fun catchException(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Logs just the message, not the stack trace.
 */
inline fun catchShortException(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Timber.e(e.message)
    }
}

/**
 * Swallows any Exception without logging; Errors still propagate.
 */
inline fun silentCatchException(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {}
}
