/*
 * The view model for one line of a PVZ order. The secondary constructor copies name, prices and
 * quantity from OrderItemFiscals and keeps the source row.
 */
package com.altevel.pvz.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.order.data.db.model.OrderItemFiscals

data class PvzItemVM(
    val id: UUID,
    val name: String?,
    val price: BigDecimal?,
    val unitPrice: BigDecimal?,
    val quantity: BigDecimal?,
    val item: OrderItemFiscals? = null
) {
    constructor(item: OrderItemFiscals): this(item.id, item.itemName, item.price, item.unitPrice, item.quantity, item)
}
