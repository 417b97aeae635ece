/*
 * Maps the ORMLite table of Kirgizia sales-tax rates, where each row pairs a unique integer code,
 * its primary key, with a BigDecimal rate.
 */
package ru.altevel.kirgizia.data.model.db

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.math.BigDecimal

import ru.altevel.kirgizia.data.dao.KirgiziaStDao

/**
 * Defaults on both parameters give the no-argument constructor ORMLite uses; a default row has
 * code 0 and rate zero.
 */
@DatabaseTable(tableName = KirgiziaSt.TABLE_NAME, daoClass = KirgiziaStDao::class)
data class KirgiziaSt(

        @DatabaseField(
                id = true,
                columnName = FIELD_CODE,
                dataType = DataType.INTEGER
        )
        val code: Int = 0,

        @DatabaseField(
                columnName = FIELD_RATE,
                dataType = DataType.BIG_DECIMAL
        )
        val rate: BigDecimal = BigDecimal.ZERO
) {
    companion object {
        const val TABLE_NAME = "kirgizia_st"
        const val FIELD_CODE = "kg_code"
        const val FIELD_RATE = "kg_rate"
    }
}
