/*
 * Records failures from sync, MQTT, the database and app flows as monitoring events in a
 * MonitoringEventRepository held by this singleton. init must run first to attach the repository.
 * Until then each log call builds its event and then drops it, because logging uses a null-safe
 * call. Each log method picks a metric, source and action from the constants below and builds the
 * event with MonitoringEvent.create. It hands the event to the repository and discards any
 * Exception raised along the way, so monitoring does not throw back into the caller.
 */
package ru.altevel.base.utils.monitoring

import kotlin.jvm.JvmStatic

import ru.altevel.base.data.db.model.MonitoringEvent
import ru.altevel.base.data.repository.MonitoringEventRepository

object SigmaMonitoring {

    /**
     * Metric names go first in MonitoringEvent.create; these four are public, while most action
     * and source constants below are private to this object.
     */
    const val METRIC_SYNC_ERROR = "sync_error"
    const val METRIC_MQTT_ERROR = "mqtt_error"
    const val METRIC_DB_ERROR = "db_error"
    const val METRIC_APP_ERROR = "app_error"

    private const val ACTION_OPEN = "open"
    private const val ACTION_CLOSE = "close"
    private const val ACTION_CRASH = "crash"
    const val ACTION_TERMINAL = "terminal"
    private const val ACTION_EMPTY = "empty"
    private const val ACTION_DRIVER = "driver"
    private const val ACTION_DOWNLOAD = "download"
    private const val ACTION_UPLOAD = "upload"

    private const val FROM_PAYMENT = "payment"
    private const val FROM_SHIFT = "shift"
    private const val FROM_APP = "app"
    const val FROM_MENU = "menu"

    /**
     * Null until init runs; events logged before then are lost rather than queued.
     */
    private var repository: MonitoringEventRepository? = null

    /**
     * Stores the repository for all later log calls, and with clearData set it calls clearData on
     * it right after storing; calling init again replaces the repository.
     */
    @JvmStatic
    fun init(repository: MonitoringEventRepository, clearData: Boolean) {
        this.repository = repository
        if (clearData) {
            repository.clearData()
        }
    }

    @JvmStatic
    fun logSyncDownloadError(entity: String, code: Int?, exception: Throwable?) {
        try {
            // Responses with code 401 are skipped, while any other code or a missing code is
            // recorded. For example, code 500 stores 500L, null stores 0L and 401 logs nothing.
            if (code == null || code != 401) {
                val event = MonitoringEvent.create(
                    METRIC_SYNC_ERROR,
                    entity,
                    ACTION_DOWNLOAD, (code ?: 0).toLong(), exception?.toString()
                )
                repository?.logEvent(event)
            }
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logSyncUploadError(entity: String, type: String, code: Int?, exception: Throwable?) {
        try {
            // Same 401 filter as downloads; the action joins the upload action and type, so type
            // "create" with code 404 gives action "upload_create" and value 404L.
            if (code == null || code != 401) {
                val event = MonitoringEvent.create(
                    METRIC_SYNC_ERROR,
                    entity,
                    ACTION_UPLOAD + "_" + type, (code ?: 0).toLong(), exception?.toString()
                )
                repository?.logEvent(event)
            }
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logMqttUploadError(entity: String, type: String, exception: Throwable?) {
        try {
            val event = MonitoringEvent.create(
                METRIC_MQTT_ERROR,
                entity,
                ACTION_UPLOAD + "_" + type, 0L, exception?.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logDbError(entity: String, type: String, exception: Throwable?) {
        try {
            // Unlike the upload methods, type is used as the action as it is, with no prefix.
            val event = MonitoringEvent.create(
                METRIC_DB_ERROR,
                entity,
                type, 0L, exception?.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logEmptyMenu() {
        try {
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_MENU,
                ACTION_EMPTY, 0L, null
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logTerminalPaymentError(exception: Throwable) {
        try {
            // Terminal failures during payment and shift closing share ACTION_TERMINAL and differ
            // only in their source.
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_PAYMENT,
                ACTION_TERMINAL, 0L, exception.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logTerminalCloseShiftError(exception: Throwable) {
        try {
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_SHIFT,
                ACTION_TERMINAL, 0L, exception.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logDriverError(code: Int) {
        // Driver error codes that are not reported
        val ignore = listOf(44, 45, 68, 137, 182)
        // The ignore check runs outside the try, so listed codes create no event; any other code
        // becomes the numeric value, e.g. 50 is stored as 50L with no message.
        if (!ignore.contains(code)) {
            try {
                val event = MonitoringEvent.create(
                    METRIC_APP_ERROR,
                    FROM_PAYMENT,
                    ACTION_DRIVER, code.toLong(), null
                )
                repository?.logEvent(event)
            } catch (_: Exception) {}
        }
    }

    @JvmStatic
    fun logCloseShiftError(exception: Throwable) {
        try {
            // Shift errors share FROM_SHIFT and are told apart by ACTION_OPEN versus ACTION_CLOSE.
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_SHIFT,
                ACTION_CLOSE, 0L, exception.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logOpenShiftError(exception: Throwable) {
        try {
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_SHIFT,
                ACTION_OPEN, 0L, exception.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun logCrashError(exception: Throwable) {
        try {
            // The message is the exception's toString, which holds its class name and message but
            // no stack trace.
            val event = MonitoringEvent.create(
                METRIC_APP_ERROR,
                FROM_APP,
                ACTION_CRASH, 0L, exception.toString()
            )
            repository?.logEvent(event)
        } catch (_: Exception) {}
    }
}
