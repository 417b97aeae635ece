/*
 * Maps an order cancellation reason to the t_order_cancel_reason ORMLite table, which is accessed
 * through OrderCancelReasonDao. Its only own column is name, which defaults to an empty string and
 * is marked Mergeable.
 */
package ru.altevel.order.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.order.data.db.dao.OrderCancelReasonDao

@DatabaseTable(daoClass = OrderCancelReasonDao::class, tableName = OrderCancelReason.TABLE_NAME)
data class OrderCancelReason(
    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    @Mergeable
    var name: String? = "",
) : BaseDbo() {
    companion object {
        const val TABLE_NAME = "t_order_cancel_reason"
        const val FIELD_NAME = "name"
    }
}
