/*
 * Pairs a log type with a day count, keeping the type's upload name.
 */
package ru.altevel.analytics.data.logupload.network.model

data class LogTypeRequestData(
    val type: LogType,
    val days: Int
) {
    val serverName = type.serverName
}
