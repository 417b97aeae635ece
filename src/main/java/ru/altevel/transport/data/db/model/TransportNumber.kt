/*
 * Maps a row of t_transport_number for ORMLite via TransportNumberDao: a title plus an optional
 * last-usage date. Jackson skips both fields and unknown properties, while Gson keys them by
 * column name.
 */
package ru.altevel.transport.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.transport.data.db.dao.TransportNumberDao

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(daoClass = TransportNumberDao::class, tableName = TransportNumber.TABLE_NAME)
data class TransportNumber(
    @JsonIgnore @SerializedName(COLUMN_TITLE) @DatabaseField(columnName = COLUMN_TITLE, dataType = DataType.STRING) var title: String = "",
    @JsonIgnore @SerializedName(LAST_USAGE) @DatabaseField(columnName = LAST_USAGE, dataType = DataType.DATE_LONG) var lastUsage: Date? = null
) : BaseDbo() {

    companion object {
        const val TABLE_NAME = "t_transport_number"
        const val COLUMN_TITLE = "title"
        /**
         * DATE_LONG keeps lastUsage as epoch milliseconds.
         */
        const val LAST_USAGE = "last_usage"
    }

    /**
     * Prints only the title, so a default instance renders as an empty string.
     */
    override fun toString(): String {
        return title
    }
}
