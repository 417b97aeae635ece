/*
 * Inflates a section-title row without attaching it to the parent and, on bind, writes the
 * OrderTitle name into its text view.
 */
package ru.altevel.order.presentation.deffered.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.altevel.order.R
import ru.altevel.order.databinding.ItemDeferredOrderTitleBinding
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem.OrderTitle

class OrderTitleViewHolder(
    inflater: LayoutInflater, parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_deferred_order_title, parent, false)
) {

    fun bind(item: OrderTitle) {
        // No click handling here, so title rows only display text.
        val binding = ItemDeferredOrderTitleBinding.bind(itemView)
        binding.orderTitle.text = item.name
    }
}
