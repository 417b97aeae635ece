/*
 * ORMLite row for a monitoring event, stored in t_monitoring_event through MonitoringEventDao and
 * keyed by a text id built from the event's fields. It has its own sync status column with the
 * same name and default as CloudCacheServerDatabaseObject but does not extend it, so the generic
 * data source methods do not accept it.
 */
package ru.altevel.base.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

import ru.altevel.base.data.db.dao.MonitoringEventDao

@DatabaseTable(
    tableName = MonitoringEvent.TABLE_NAME,
    daoClass = MonitoringEventDao::class
)
/**
 * As a data class, equality compares every constructor property, unlike BaseDbo, which compares id
 * only.
 */
data class MonitoringEvent(
    @DatabaseField(columnName = "UUID", id = true, dataType = DataType.STRING) var id: String = "",
    @DatabaseField(columnName = METRIC, dataType = DataType.STRING) val metric: String = "",
    @DatabaseField(columnName = FROM, dataType = DataType.STRING) val from: String = "",
    @DatabaseField(columnName = ACTION, dataType = DataType.STRING) val action: String = "",
    @DatabaseField(columnName = CODE, dataType = DataType.LONG) val code: Long = 0,
    @DatabaseField(columnName = EXCEPTION, dataType = DataType.STRING) val exception: String? = null,
    @DatabaseField(columnName = COUNT, dataType = DataType.LONG) var count: Long = 0,
    @DatabaseField(columnName = TIMESTAMP, dataType = DataType.LONG) var timestamp: Long = 0,
    @DatabaseField(columnName = LAST_SEND_TIMESTAMP, dataType = DataType.LONG) var lastSendTimestamp: Long = 0,
    @DatabaseField(
        columnName = "syncStatusObject",
        canBeNull = false,
        dataType = DataType.ENUM_STRING,
        defaultValue = "NOT_SYNC", index = true
    )
    var syncStatusObject: SyncStatusObject = SyncStatusObject.NOT_SYNC
) : Serializable {

    companion object {
        const val TABLE_NAME = "t_monitoring_event"
        const val METRIC = "metric"
        const val FROM = "from"
        const val ACTION = "action"
        const val CODE = "code"
        const val EXCEPTION = "exception"
        const val COUNT = "count"
        const val TIMESTAMP = "timestamp"
        const val LAST_SEND_TIMESTAMP = "last_send_timestamp"

        /**
         * The id joins metric, from, action, code and exception (empty when null) with no
         * separator. For example, "m", "f", "a", 5 and null give "mfa5", so events with the same
         * values share one primary key. Count and lastSendTimestamp start at 0, and timestamp
         * starts at the current time.
         */
        fun create(
            metric: String,
            from: String,
            action: String,
            code: Long = 0,
            exception: String?
        ): MonitoringEvent = MonitoringEvent(
            id = "$metric$from$action$code${exception ?: ""}",
            metric = metric,
            from = from,
            action = action,
            code = code,
            exception = exception,
            count = 0,
            timestamp = System.currentTimeMillis(),
            lastSendTimestamp = 0
        )
    }
}
