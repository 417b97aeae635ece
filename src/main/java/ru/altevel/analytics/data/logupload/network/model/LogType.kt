/*
 * Maps each kind of log to the type name used in server requests and to the name used for it on
 * upload.
 */
package ru.altevel.analytics.data.logupload.network.model

import ru.altevel.base.utils.extensions.timber

enum class LogType(val serverLogTypeName: String, val serverName: String) {
    PREFERENCES("PREFERENCES", "settings"),
    APP("APP", "app-log"),
    DATA_BASE("DB", "db"),
    FISCAL_REGISTRAR("FR", "fr-log");

    companion object {
        /**
         * Matches exactly on serverLogTypeName, so "DB" yields DATA_BASE, while any unmatched
         * string is logged as an error and gives null.
         */
        fun createFromServerLogType(serverLogType: String): LogType? {
            return LogType.values().find { it.serverLogTypeName == serverLogType }
                ?: run {
                    timber().e("Unknown server log type: $serverLogType")
                    null
                }
        }
    }
}
