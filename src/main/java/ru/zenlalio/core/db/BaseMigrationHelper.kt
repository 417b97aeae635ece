package ru.zenlalio.core.db

import android.util.Log

import com.j256.ormlite.support.DatabaseConnection

/**
 * Special safe version function for execute migration script.
 * Use this function for implement migrations on database update
 */
fun DatabaseConnection.safeExecuteStatement(statement: String) {
    // Exceptions are logged under the MIGRATION tag and not rethrown, so the caller never sees the
    // failure.
    try {
        // -1: default result flags
        executeStatement(statement, -1)
    } catch (ex: Exception) {
        Log.e("MIGRATION", "Error while execute migration $statement: ${ex.message}")
    }
}
