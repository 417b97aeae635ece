/*
 * Holds the deferred-orders list and routes each entry to the order-row or title delegate;
 * setOrders swaps the whole list and redraws every row.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderItem

class DeferredOrdersAdapter(
    val clickListener: ItemClickListener<OrderItem>
) : ListDelegationAdapter<MutableList<DeferredOrderListItem>>() {

    init {
        // Starting with a non-null list lets the safe calls in setOrders actually fill it.
        items = ArrayList()

        delegatesManager.apply {
            addDelegate(DeferredOrderItemDelegate(clickListener))
            addDelegate(DeferredOrderTitleDelegate())
        }
    }

    fun setOrders(newOrders: List<DeferredOrderListItem>) {
        items?.clear()
        items?.addAll(newOrders)
        notifyDataSetChanged()
    }
}
