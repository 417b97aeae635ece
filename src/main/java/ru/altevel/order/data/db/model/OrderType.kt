/*
 * Maps one row of the order-type table for ORMLite. The three constructor properties are
 * @Mergeable columns, and the companion holds the table and column names that the annotations use.
 * Equality and hashing depend on those three properties only.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.order.data.db.dao.OrderTypeDao

@DatabaseTable(tableName = OrderType.TABLE_NAME, daoClass = OrderTypeDao::class)
data class OrderType(
        @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
        @Mergeable var name: String? = null,

        @DatabaseField(columnName = FIELD_IS_DEFAULT, dataType = DataType.BOOLEAN)
        @Mergeable var isDefaultOrder: Boolean = true,

        @DatabaseField(columnName = FIELD_ORDER_SIGN, dataType = DataType.ENUM_STRING)
        @Mergeable var orderSign: OrderSign? = null
) : BaseDbo() {

    companion object {
        private const val serialVersionUID: Long = -2852751269446785655L

        const val TABLE_NAME: String = "t_order_type"

        const val FIELD_NAME: String = "name"
        /**
         * Column name for isDefaultOrder. The property defaults to true, so a new instance counts
         * as a default type until it is set.
         */
        const val FIELD_IS_DEFAULT: String = "defaultOrder"
        const val FIELD_ORDER_SIGN: String = "orderSign"

        const val PVZ_NAME = "ПВЗ"
    }

    override fun toString(): String {
        return "OrderType(${super.toString()}, name=$name, isDefaultOrder=$isDefaultOrder)"
    }

    /**
     * Only the three column values are compared, and base-class state is ignored, so two rows with
     * different base fields but equal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderType) return false

        if (name != other.name) return false
        if (isDefaultOrder != other.isDefaultOrder) return false
        if (orderSign != other.orderSign) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Booleans hash as 1 or 0. With name and orderSign null and isDefaultOrder true, the
        // result is 31*(31*0+1)+0 = 31.
        result = 31 * result + (if (isDefaultOrder) 1 else 0)
        result = 31 * result + (orderSign?.hashCode() ?: 0)
        return result
    }
}
