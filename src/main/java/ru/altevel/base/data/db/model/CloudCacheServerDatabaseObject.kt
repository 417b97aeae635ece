/*
 * Adds sync bookkeeping to BaseDbo: created and updated timestamps plus a sync status, all stored
 * as non-null columns and left out of JSON.
 */
package ru.altevel.base.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

import java.io.Serializable

import ru.altevel.base.data.db.Mergeable

@JsonIgnoreProperties(ignoreUnknown = true)
open class CloudCacheServerDatabaseObject : BaseDbo(), Serializable {

    companion object {

        private const val serialVersionUID = 7515926714147192239L

        /**
         * Column default written as text. It must equal the name of SyncStatusObject.NOT_SYNC, the
         * property default, because the status is stored as the enum name.
         */
        const val DEFAULT_SYNC_STATUS_OBJECT = "NOT_SYNC"

        const val FIELD_SYNC_STATUS_OBJECT = "syncStatusObject"

        const val FIELD_UPDATED_TIME_STAMP = "updatedTimeStamp"

        const val FIELD_CREATED_TIME_STAMP = "createdTimeStamp"
    }

    @Mergeable
    @JsonIgnore
    @DatabaseField(
        columnName = FIELD_UPDATED_TIME_STAMP,
        canBeNull = false,
        dataType = DataType.LONG
    )
    /**
     * Timestamps stay 0 until set, and queryObjectsToSyncInPeriod compares both columns against
     * its range.
     */
    var updatedTimeStamp: Long = 0L

    @JsonIgnore
    @DatabaseField(
        columnName = FIELD_CREATED_TIME_STAMP,
        canBeNull = false,
        dataType = DataType.LONG
    )
    var createdTimeStamp: Long = 0L

    @JsonIgnore
    @DatabaseField(
        columnName = FIELD_SYNC_STATUS_OBJECT,
        canBeNull = false,
        dataType = DataType.ENUM_STRING,
        defaultValue = DEFAULT_SYNC_STATUS_OBJECT,
        index = true
    )
    /**
     * Indexed because most data source queries filter on this column.
     */
    var syncStatusObject = SyncStatusObject.NOT_SYNC

    override fun toString(): String {
        return super.toString() +
            ", syncStatusObject=$syncStatusObject" +
            ", updatedTimeStamp= $updatedTimeStamp" +
            " , createdTimeStamp= $createdTimeStamp"
    }
}
