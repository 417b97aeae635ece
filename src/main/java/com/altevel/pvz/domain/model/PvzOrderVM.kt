/*
 * The view model for a PVZ order, built from an Order alone for the list or together with its
 * fiscal item rows for the detail screen.
 */
package com.altevel.pvz.domain.model

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import ru.altevel.mainmenu.data.db.model.TaxationType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItemFiscals

data class PvzOrderVM(
    val id: UUID,
    val data: Date,
    val number: String,
    val price: BigDecimal,
    val taxationType: TaxationType?,
    val items: List<PvzItemVM> = emptyList()
) {
    /**
     * Dates the order from order.time and leaves the items empty. A missing PVZ number becomes an
     * empty string.
     */
    constructor(order: Order): this(
        id = order.id,
        data = Date(order.time),
        number = order.numberPvz ?: "",
        price = order.price,
        taxationType = order.taxationSystem
    )
    /**
     * Dates the order from createdTimeStamp instead of time, so list and detail can show different
     * dates.
     */
    constructor(order: Order, items: List<OrderItemFiscals>): this(
        id = order.id,
        data = Date(order.createdTimeStamp),
        number = order.numberPvz ?: "",
        price = order.price,
        taxationType = order.taxationSystem,
        items = items.map { PvzItemVM(it) }
    )

}
