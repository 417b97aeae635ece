/*
 * Stores a single Long timestamp per row in t_historical_time_stamp, mapped by ORMLite and
 * Jackson. The time itself is the primary key, so each distinct value can be stored only once.
 */
package ru.altevel.payment.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.payment.data.db.dao.HistoricalTimeStampDao

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(daoClass = HistoricalTimeStampDao::class, tableName = HistoricalTimeStamp.TABLE_NAME)
class HistoricalTimeStamp(
    @JsonProperty("time")
    @DatabaseField(columnName = HistoricalTimeStamp.FIELD_TIME, id = true, dataType = DataType.LONG)
    var time: Long = 0
) {

    companion object {
        const val TABLE_NAME = "t_historical_time_stamp"
        const val FIELD_TIME = "time"
    }
}
