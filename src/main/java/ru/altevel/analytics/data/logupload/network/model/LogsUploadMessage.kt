/*
 * Converts a log upload message into a LogUploadRequest, resolving each string type through
 * LogType.
 */
package ru.altevel.analytics.data.logupload.network.model

import ru.altevel.base.data.db.utils.OneSideConverter

data class LogsUploadMessage(
        val id: Long,
        val logs: List<LogTypeRequestParams>
): OneSideConverter<LogUploadRequest> {
    // Unknown server log types are skipped
    override fun convert() = LogUploadRequest.create(
            id = id,
            types = logs.mapNotNull {
                val type = LogType.createFromServerLogType(it.logType)
                // A missing day count becomes 0, so an entry with logType "APP" and null days
                // gives LogTypeRequestData(APP, 0).
                type?.let { t -> LogTypeRequestData(t, it.days ?: 0) }
            }
    )
}
