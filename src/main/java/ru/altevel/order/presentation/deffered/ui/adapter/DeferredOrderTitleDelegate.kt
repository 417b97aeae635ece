/*
 * Handles OrderTitle section headers in the deferred-orders list: it claims positions holding an
 * OrderTitle, inflates an OrderTitleViewHolder with no click listener, and binds the title name,
 * ignoring payloads.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderTitle

class DeferredOrderTitleDelegate : AbsListItemAdapterDelegate<OrderTitle, DeferredOrderListItem, OrderTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): OrderTitleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OrderTitleViewHolder(layoutInflater, parent)
    }

    override fun isForViewType(
        item: DeferredOrderListItem,
        items: MutableList<DeferredOrderListItem>,
        position: Int
    ): Boolean {
        // Together with the OrderItem check in the other delegate, an OrderItem or OrderTitle
        // entry is claimed by exactly one delegate, so each such position gets one view type.
        return items[position] is OrderTitle
    }

    override fun onBindViewHolder(
        item: OrderTitle, viewHolder: OrderTitleViewHolder, payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
