/*
 * Sealed row types for the deferred-order list: a title row with a name, or an order row built by
 * ActiveOrderMapper.
 */
package ru.altevel.order.presentation.deffered.ui.model

import java.util.UUID
import ru.altevel.base.domain.model.ListItem

sealed class DeferredOrderListItem : ListItem {
    data class OrderTitle(val name: String) : DeferredOrderListItem()

    data class OrderItem(
        val itemId: UUID,
        val orderCreateTime: String,
        val totalPrice: Float,
        val lastCashier: String,
        val orderNumb: String,
        val comment: String?
    ) : DeferredOrderListItem()
}
