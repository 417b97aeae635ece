/*
 * Inflates one deferred-order row without attaching it to the parent and, on each bind, fills its
 * order view from an OrderItem and sends taps to the listener.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.altevel.order.R
import ru.altevel.order.databinding.ItemDeferredOrderItemBinding
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderItem

class OrderItemViewHolder(
    inflater: LayoutInflater, parent: ViewGroup, val clickListener: ItemClickListener<OrderItem>
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_deferred_order_item, parent, false)
) {

    fun bind(item: OrderItem) {
        // The binding is looked up from itemView on every call rather than kept in a field.
        val binding = ItemDeferredOrderItemBinding.bind(itemView)

        // Set anew on every bind so that a recycled holder reports the item it currently shows,
        // not an earlier one.
        itemView.setOnClickListener {
            clickListener.itemClicked(item)
        }

        binding.orderItem.populate(
            orderCreateTime = item.orderCreateTime,
            totalPrice = item.totalPrice,
            lastCashier = item.lastCashier,
            orderNumb = item.orderNumb,
            comment = item.comment
        )
    }
}
