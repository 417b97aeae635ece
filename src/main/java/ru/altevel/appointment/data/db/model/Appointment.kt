/*
 * An appointment record stored by ORMLite in the t_appointment table, with the service, client and
 * specialist held as foreign rows that ORMLite reloads whenever an appointment is read. The id and
 * isDeleted values come from CloudCacheServerDatabaseObject. Every stored field carries
 * @Mergeable. The companion constants name the columns, so annotations and queries share the same
 * strings. convertTo pairs the record with a time zone for day-based grouping.
 */
package ru.altevel.appointment.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.TimeZone
import java.util.UUID
import ru.altevel.appointment.data.db.dao.AppointmentDao
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.clients.data.db.model.CashBoxClient
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.data.db.model.Specialist

/**
 * daoClass makes ORMLite create AppointmentDao for this table instead of a generic DAO.
 */
@DatabaseTable(tableName = Appointment.TABLE_NAME, daoClass = AppointmentDao::class)
data class Appointment(

        // Время начала (millis)
        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_START_TIME, dataType = DataType.LONG)
        var startTime: Long = 0,

        // Услуга
        @Mergeable
        @DatabaseField(columnName = "service_id", foreign = true, foreignAutoRefresh = true)
        var service: Service? = null,

        // Клиент
        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_CLIENT_ID, foreign = true, foreignAutoRefresh = true)
        var client: CashBoxClient? = null,

        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_STATUS, dataType = DataType.ENUM_STRING, index = true)
        var status: AppointmentStatusEnum? = null,

        // Специалист
        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_SPECIALIST_ID, foreign = true, foreignAutoRefresh = true)
        var specialist: Specialist? = null,

        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_SELL_POINT_ID, dataType = DataType.UUID)
        var sellPointId: UUID? = null,

        @Mergeable
        @DatabaseField(columnName = Appointment.FIELD_NOTES, dataType = DataType.STRING)
        var notes: String = ""

) : CloudCacheServerDatabaseObject() {

    /**
     * Stored by constant name because the column uses ENUM_STRING, so renaming a constant leaves
     * existing rows unreadable.
     */
    enum class AppointmentStatusEnum {
        CANCELLED,
        COMPLETED,
        CONFIRMED,
        EARLIER,
        LATER,
        UNCONFIRMED
    }

    /**
     * Returns a new wrapper on every call, and its dayType is fixed when it is built, so later
     * changes to startTime are not reflected in an earlier result.
     */
    fun convertTo(timeZone: TimeZone) = TimeBoundedAppointment(this, timeZone)

    /**
     * Only id, isDeleted, startTime, service, client and status are printed, while specialist,
     * sellPointId and notes are left out.
     */
    override fun toString(): String {
        return "Appointment(id=$id, isDeleted=$isDeleted, startTime=$startTime, service=$service, client=$client, status=$status)"
    }

    companion object {
        const val FIELD_CLIENT_ID = "client_id"
        const val FIELD_SPECIALIST_ID = "specialist_id"
        const val FIELD_SELL_POINT_ID = "sellPointID"
        const val FIELD_START_TIME = "startTime"
        const val FIELD_STATUS = "status"
        const val FIELD_NOTES = "notes"
        const val TABLE_NAME = "t_appointment"
        /**
         * Resolves to "t_appointment_sync_status_index".
         */
        const val INDEX_STATUS_SYNC_OBJECT = "${TABLE_NAME}_sync_status_index"
        private const val serialVersionUID = -368674366801997603L
    }
}
