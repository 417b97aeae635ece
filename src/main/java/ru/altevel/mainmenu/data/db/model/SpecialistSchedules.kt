/*
 * Maps one schedule row that ties a specialist id to a sell point id and stores dates and schedule
 * data as string columns. Each string column has a SerializableGsonParamenter wrapper, bound
 * through a property reference to that column and given a target class. The typed getters and
 * setters go through each wrapper's currentValue rather than the raw strings, so typed reads and
 * writes stay tied to the columns the ORM persists.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SerializableGsonParamenter
import ru.altevel.mainmenu.data.db.dao.SpecialistSchedulesDao

@DatabaseTable(tableName = SpecialistSchedules.TABLE_NAME, daoClass = SpecialistSchedulesDao::class)
@RealDelete
data class SpecialistSchedules(
        @Mergeable
        @DatabaseField(columnName = SpecialistSchedules.FIELD_SPECIALIST_ID, dataType = DataType.UUID)
        var specialistId: UUID? = null,

        @Mergeable
        @DatabaseField(columnName = SpecialistSchedules.SELL_POINT_ID, dataType = DataType.UUID)
        var sellPoint: UUID? = null,

        @Mergeable
        @DatabaseField(columnName = SpecialistSchedules.FIELD_DATE_FROM, dataType = DataType.STRING)
        var dateFrom: String? = null,

        @Mergeable
        @DatabaseField(columnName = SpecialistSchedules.FIELD_DATE_TO, dataType = DataType.STRING)
        var dateTo: String? = null,

        @Mergeable
        @DatabaseField(columnName = SpecialistSchedules.FIELD_DATA, dataType = DataType.STRING)
        var data: String? = null) : CloudCacheServerDatabaseObject() {

    // JSON views backed by the string columns above
    private var dateFromObject = SerializableGsonParamenter(DateFromTo::class.java, this::dateFrom)

    /**
     * This wrapper is bound to dateTo and uses the same DateFromTo type as the dateFrom wrapper.
     */
    private var dateToObject = SerializableGsonParamenter(DateFromTo::class.java, this::dateTo)

    /**
     * Unlike the two date wrappers, this one targets Data.
     */
    private var dateListObject = SerializableGsonParamenter(Data::class.java, this::data)

    /**
     * Returns null when the wrapper holds no value; otherwise returns the list inside DateFromTo.
     */
    fun getDateFrom(): List<Int>? = dateFromObject.currentValue?.dateFromTo

    /**
     * Wraps the list in a new DateFromTo each time; null is not accepted.
     */
    fun setDateFrom(dateFrom: List<Int>) {
        dateFromObject.currentValue = DateFromTo(dateFrom)
    }

    fun getDateTo(): List<Int>? = dateToObject.currentValue?.dateFromTo

    fun setDateTo(dateTo: List<Int>) {
        dateToObject.currentValue = DateFromTo(dateTo)
    }

    /**
     * Read-only; changes go through setDateList, which replaces the whole Data object.
     */
    val dateList: List<DateEntity>? get() = dateListObject.currentValue?.dataList

    fun setDateList(scheduleData: Data) {
        dateListObject.currentValue = scheduleData
    }

    companion object {
        const val TABLE_NAME = "t_specialist_schedule"
        const val SELL_POINT_ID = "sellPointId"
        const val FIELD_SPECIALIST_ID = "specialistId"
        const val FIELD_DATE_FROM = "dateFrom"
        const val FIELD_DATE_TO = "dateTo"
        const val FIELD_DATA = "data"
    }
}
