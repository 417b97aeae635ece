/*
 * Describes one log upload by id and log types, stamped with the current time on creation because
 * timeMilliseconds defaults to System.currentTimeMillis().
 */
package ru.altevel.analytics.data.logupload.network.model

data class LogUploadRequest(
    val id: Long,
    val types: List<LogTypeRequestData>,
    val timeMilliseconds: Long = System.currentTimeMillis()
) {
    companion object {
        fun create(id: Long, types: List<LogTypeRequestData>) = LogUploadRequest(id, types)
    }
}
