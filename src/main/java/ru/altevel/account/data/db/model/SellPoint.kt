/*
 * Maps a point of sale in t_sell_point, persisted through SellPointDao. It holds descriptive text,
 * feature flags, payment login data, a time zone and an order-number printing flag. Every column
 * carries the @Mergeable marker. Because this is a Kotlin data class, equals, hashCode and copy
 * cover only these constructor properties and nothing inherited from BaseDbo. Unlike Employee, it
 * has no Jackson annotations.
 */
package ru.altevel.account.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.UUID

import ru.altevel.account.data.db.dao.SellPointDao
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo

/**
 * Every property defaults to null or false, so Kotlin also generates a no-argument constructor for
 * ORMLite. The menu is kept as a plain UUID column rather than a foreign object, so loading a sell
 * point never loads a related row.
 */
@DatabaseTable(tableName = SellPoint.TABLE_NAME, daoClass = SellPointDao::class)
data class SellPoint(
        @DatabaseField(columnName = MENU_ID_COLUMN_NAME, dataType = DataType.UUID)
        @Mergeable
        var menu: UUID? = null,

        @DatabaseField(columnName = NAME_COLUMN_NAME, dataType = DataType.STRING)
        @Mergeable
        var name: String? = null,

        @DatabaseField(columnName = INN_COLUMN_NAME, dataType = DataType.STRING)
        @Mergeable
        var inn: String? = null,

        @DatabaseField(columnName = ADDRESS_COLUMN_NAME, dataType = DataType.STRING)
        @Mergeable
        var address: String? = null,

        @DatabaseField(columnName = LOYAL_ENTITY_NAME_COLUMN_NAME, dataType = DataType.STRING)
        @Mergeable
        var loyalEntityName: String? = null,

        @DatabaseField(columnName = USE_TABLES_COLUMN_NAME, dataType = DataType.BOOLEAN)
        @Mergeable
        var isUseTables: Boolean = false,

        @DatabaseField(columnName = USE_TAPS_COLUMN_NAME, dataType = DataType.BOOLEAN)
        @Mergeable
        var isUseTaps: Boolean = false,

    @DatabaseField(columnName = PAY_ME_LOGIN_COLUMN_NAME, dataType = DataType.STRING)
    @Mergeable
    var payMeLogin: String? = null,

    @DatabaseField(columnName = PAY_ME_PASSWORD_COLUMN_NAME, dataType = DataType.STRING)
    @Mergeable
    var payMePassword: String? = null,

    @DatabaseField(columnName = TIME_ZONE_COLUMN_NAME, dataType = DataType.STRING)
    @Mergeable
    var timeZone: String? = null,

    @DatabaseField(columnName = PRINT_ORDER_NUMBERS, dataType = DataType.BOOLEAN)
    @Mergeable
    var printOrderNumbers: Boolean = false
) : BaseDbo() {

    // Column names are constants so they can be used in queries in place of repeated string
    // literals.
    companion object {
        const val TABLE_NAME = "t_sell_point"

        /**
         * This is the only column name with an _id suffix. The others mostly reuse the camelCase
         * property names.
         */
        const val MENU_ID_COLUMN_NAME = "menu_id"
        const val NAME_COLUMN_NAME = "name"
        const val INN_COLUMN_NAME = "inn"
        const val ADDRESS_COLUMN_NAME = "address"
        const val LOYAL_ENTITY_NAME_COLUMN_NAME = "loyalEntityName"
        /**
         * Boolean columns drop the is prefix of their properties, so isUseTables is stored as
         * useTables and isUseTaps as useTaps.
         */
        const val USE_TABLES_COLUMN_NAME = "useTables"
        const val USE_TAPS_COLUMN_NAME = "useTaps"
        const val PAY_ME_LOGIN_COLUMN_NAME = "payMeLogin"
        const val PAY_ME_PASSWORD_COLUMN_NAME = "payMePassword"
        const val TIME_ZONE_COLUMN_NAME = "timeZone"
        /**
         * Unlike its neighbours, this constant has no _COLUMN_NAME suffix, although it is used in
         * the same way, as the column name for printOrderNumbers.
         */
        const val PRINT_ORDER_NUMBERS = "printOrderNumbers"

        private const val serialVersionUID = 743365737835118026L
    }

    // Lists only the constructor properties. Unlike Employee and User, it does not include
    // super.toString(), so inherited BaseDbo state is absent from the output.
    override fun toString(): String {
        return "SellPoint(menu=$menu, name=$name, inn=$inn, address=$address, loyalEntityName=$loyalEntityName, isUseTables=$isUseTables, isUseTaps=$isUseTaps, payMeLogin=$payMeLogin, payMePassword=$payMePassword, timeZone=$timeZone, printOrderNumbers=$printOrderNumbers)"
    }
}
