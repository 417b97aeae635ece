/*
 * Renders OrderItem rows of the deferred-orders list for the adapter delegates library:
 * isForViewType claims positions holding an OrderItem, onCreateViewHolder inflates an
 * OrderItemViewHolder that carries the shared click listener, and onBindViewHolder hands the item
 * to that holder.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderItem

class DeferredOrderItemDelegate(
    val clickListener: ItemClickListener<OrderItem>
) : AbsListItemAdapterDelegate<OrderItem, DeferredOrderListItem, OrderItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): OrderItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return OrderItemViewHolder(layoutInflater, parent, clickListener)
    }

    override fun isForViewType(
        item: DeferredOrderListItem,
        items: MutableList<DeferredOrderListItem>,
        position: Int
    ): Boolean {
        return items[position] is OrderItem
    }

    override fun onBindViewHolder(
        item: OrderItem, viewHolder: OrderItemViewHolder, payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        viewHolder.bind(item)
    }
}
