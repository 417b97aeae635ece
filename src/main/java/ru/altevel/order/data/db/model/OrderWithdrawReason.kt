/*
 * Maps the withdraw-reason table for ORMLite with a single mergeable name column. Equality,
 * hashing and the text form all depend on name alone.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.order.data.db.dao.OrderWithdrawReasonDao

@DatabaseTable(tableName = OrderWithdrawReason.TABLE_NAME, daoClass = OrderWithdrawReasonDao::class)
data class OrderWithdrawReason(
        @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
        @Mergeable var name: String? = ""
) : BaseDbo() {

    companion object {
        const val TABLE_NAME: String = "t_order_withdraw_reason"

        const val FIELD_NAME: String = "name"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderWithdrawReason) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0. The constructor default is an empty string, not null, so null
        // appears only when it is set explicitly.
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Unlike the other table models here, the text form leaves out the base-class fields.
        return "OrderWithdrawReason(name=$name)"
    }
}
