/*
 * Describes the ORMLite row for a beer tap: nullable, Mergeable name, line code and selling point
 * columns, plus the id and deletion flag inherited from BaseDbo.
 */
package com.altevel.beertap.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.altevel.beertap.data.db.dao.BeerTapDao
import java.util.UUID
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo

/**
 * daoClass makes ORMLite create BeerTapDao whenever a DAO for this table is requested.
 */
@DatabaseTable(tableName = BeerTap.TABLE_NAME, daoClass = BeerTapDao::class)
data class BeerTap(
    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    @Mergeable
    var name: String? = null,

    @DatabaseField(columnName = FIELD_LINE_CODE, dataType = DataType.STRING)
    @Mergeable
    var lineCode: String? = null,

    @DatabaseField(columnName = FIELD_SELL_POINT_ID, dataType = DataType.UUID)
    @Mergeable
    var sellPointId: UUID? = null

) : BaseDbo() {

    companion object {

        /**
         * The column names match the Kotlin property names exactly, for example lineCode rather
         * than a snake case form.
         */
        const val TABLE_NAME = "t_beer_tap"

        const val FIELD_NAME = "name"
        const val FIELD_LINE_CODE = "lineCode"
        const val FIELD_SELL_POINT_ID = "sellPointId"
    }
}
