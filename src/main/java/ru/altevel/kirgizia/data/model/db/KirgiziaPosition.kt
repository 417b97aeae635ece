/*
 * Describes the ORMLite table of Kirgizia position settings. Each row is keyed by its name string
 * and holds an item type, a VAT code, separate cash and card sales-tax codes and a tax system, all
 * as plain integers.
 */
package ru.altevel.kirgizia.data.model.db

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.kirgizia.data.dao.KirgiziaPositionDao

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that ORMLite needs to build rows. The code fields have no foreign-key setting, so the table does
 * not tie them to rows in other tables.
 */
@DatabaseTable(tableName = KirgiziaPosition.TABLE_NAME, daoClass = KirgiziaPositionDao::class)
data class KirgiziaPosition(

        @DatabaseField(
                id = true,
                columnName = FIELD_NAME,
                dataType = DataType.STRING
        )
        val name: String = "",

        @DatabaseField(
                columnName = FIELD_ITEM_TYPE,
                dataType = DataType.INTEGER
        )
        val itemType: Int = 0,

        @DatabaseField(
                columnName = FIELD_VAT_CODE,
                dataType = DataType.INTEGER
        )
        val vatCode: Int = 0,

        @DatabaseField(
                columnName = FIELD_CASH_ST_CODE,
                dataType = DataType.INTEGER
        )
        val cashStCode: Int = 0,

        @DatabaseField(
                columnName = FIELD_CARD_ST_CODE,
                dataType = DataType.INTEGER
        )
        val cardStCode: Int = 0,

        @DatabaseField(
                columnName = FIELD_TAX_SYSTEM,
                dataType = DataType.INTEGER
        )
        val taxSystem: Int = 0
) {
    companion object {
        const val TABLE_NAME = "kirgizia_position"
        const val FIELD_NAME = "kg_name"
        const val FIELD_ITEM_TYPE = "kg_itemType"
        const val FIELD_VAT_CODE = "kg_vatCode"
        const val FIELD_CASH_ST_CODE = "kg_cashStCode"
        const val FIELD_CARD_ST_CODE = "kg_cardStCode"
        const val FIELD_TAX_SYSTEM = "kg_taxSystem"
    }
}
