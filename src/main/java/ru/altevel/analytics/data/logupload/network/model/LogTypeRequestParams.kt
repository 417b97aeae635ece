/*
 * Carries one log entry before conversion, with its type as a string and an optional day count.
 */
package ru.altevel.analytics.data.logupload.network.model

data class LogTypeRequestParams(
        val logType: String,
        val days: Int? = null
)
