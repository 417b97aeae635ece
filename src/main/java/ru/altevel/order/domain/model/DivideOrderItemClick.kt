/*
 * Bundles an item for splitting; isMarked is true when the item is flagged or has any alcohol
 * stamps.
 */
package ru.altevel.order.domain.model

class DivideOrderItemClick(
        val orderItemVm: OrderItemVM,
        val divideOrderType: DivideOrderType,
        val orderItemsSize: Int)
{
    val isMarked: Boolean
        get() = orderItemVm.isMarked ||
                !orderItemVm.alcoholStamps.isNullOrEmpty()
}
