/*
 * Shows an order's goods in a RecyclerView, with a separator row between goods. setItems flattens
 * the incoming list into a private list of OrderItem rows. getItemViewType maps each row to one of
 * two view type constants, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only goods rows. Each goods row shows its name, price and a quantity line, plus a marking
 * indicator whose text and tint summarise the item's marking statuses.
 */
package com.altevel.pvz.presentation.current_order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.altevel.pvz.domain.model.PvzItemVM
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.extensions.isNullOrZero
import ru.altevel.base.utils.extensions.timber
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.R
import ru.altevel.pvz.databinding.ItemOrderBinding
import ru.altevel.pvz.databinding.ItemSeparatorBinding

internal class PvzOrderItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list of goods and separator rows; RecyclerView positions index straight into it, so it
     * must only change together with a notify call.
     */
    private val items = ArrayList<OrderItem>()

    /**
     * Replaces all rows. Each goods item is followed by a separator unless it equals the list's
     * last element, so three distinct items become Item, Separator, Item, Separator, Item: five
     * rows. An empty input leaves no rows.
     */
    fun setItems(items: List<PvzItemVM>) {
        this.items.clear()
        items.forEach {
            this.items.add(OrderItem.Item(it))
            if (it != items.last()) {
                this.items.add(OrderItem.Separator)
            }
        }

        // The whole list is rebuilt, so there is no finer-grained change to report.
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            ORDER_ITEM_VIEW_TYPE -> {
                val view = ItemOrderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OrderItemViewHolder(view)
            }

            ORDER_SEPARATOR_VIEW_TYPE -> {
                val view = ItemSeparatorBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OrderItemSeparator(view)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * Separator holders carry no data and stay as inflated. The cast is sound because a goods
     * holder is created only for a goods row's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is OrderItemViewHolder -> {
                holder.bind((items[position] as OrderItem.Item).item)
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int = when {
        items.isEmpty() -> 0
        else -> items.size
    }

    /**
     * The sealed interface makes this when exhaustive without an else branch.
     */
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is OrderItem.Separator -> ORDER_SEPARATOR_VIEW_TYPE
        is OrderItem.Item -> ORDER_ITEM_VIEW_TYPE
    }

    private class OrderItemViewHolder(
        private val view: ItemOrderBinding
    ) : RecyclerView.ViewHolder(view.root) {
        /**
         * Every field, including the indicator's visibility, is set on each call because holders
         * are reused for other items.
         */
        fun bind(item: PvzItemVM) = with(view) {
            itemPrice.text = Money.createOrZero(item.price).format()
            itemName.text = item.name

            // With a null or zero quantity the line shows the total price alone; otherwise it
            // shows the quantity together with the formatted unit price.
            val priceAndCount = when(item.quantity.isNullOrZero()) {
                true -> root.resources.getString(
                    R.string.order_price_without_rubl, Money.createOrZero(item.price).format()
                )

                false -> root.resources.getString(
                    R.string.order_quantity_price, item.quantity, Money.createOrZero(item.unitPrice).format()
                )
            }
            itemPriceAndCount.text = priceAndCount

            if (isNeedToShowMdInfo(item)) {
                markIndicatorTextView.viewVisible()
                setupDataMatrixes(item)
            } else {
                markIndicatorTextView.viewGone()
            }
        }

        /**
         * True only when the wrapped item exists, has at least one marking entry, every entry has
         * a non-empty data matrix, and the product type is not FUR. A missing wrapped item gives
         * null data and so false.
         */
        private fun isNeedToShowMdInfo(item: PvzItemVM): Boolean {
            val data = item.item?.markingData
            val isFurType = item.item?.productType == ProductType.FUR

            return when {
                data.isNullOrEmpty() -> false
                data.any { it.dataMatrix.isEmpty() } -> false
                isFurType -> false
                else -> true
            }
        }

        /**
         * Sets the label and tints the existing background drawable with the colour resource using
         * SRC_ATOP, which keeps the drawable's shape and changes only its colour.
         */
        private fun updateMarkIndicatorView(textId: Int, bgColor: Int) = with(view) {
            markIndicatorTextView.setText(textId)
            markIndicatorTextView.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(root.context, bgColor),
                    BlendModeCompat.SRC_ATOP
                )
        }

        private fun setupDataMatrixes(item: PvzItemVM) {
            // Returns without touching the text or tint when the wrapped item or its status list
            // is missing.
            val orderItem = item.item ?: return
            val statuses = orderItem.markingDataStatuses ?: return

            // A quantity that differs from the number of statuses, including a null quantity, is
            // only logged. The indicator is still computed from the statuses alone.
            val qty = orderItem.quantity?.toInt()

            // Размер массива markingDataStatuses должен быть равен quantity,
            // иначе в логи записывается ошибка в формате:
            // SIZE(<размер массива markingDataStatuses>) != QUANTITY(<quantity>)
            if (qty != statuses.size) {
                timber().i("MOB-4496 SIZE(${statuses.size}) != QUANTITY($qty)")
            }

            val minusCount = statuses.count { it.ffd12ResultCode.isMinus() }
            val plusCount = statuses.count { it.ffd12ResultCode.isPlus() }
            val allSize = statuses.size

            // Any minus code wins and gives red; otherwise all-plus gives green and anything else
            // gives yellow. Example: codes 15, 15 and 3 give minusCount 0 and plusCount 2 of 3, so
            // yellow. An empty list gives 0 == 0 and so green.
            when {
                minusCount != 0 -> updateMarkIndicatorView(R.string.m_minus, R.color.red)
                plusCount == allSize -> updateMarkIndicatorView(R.string.m_plus, R.color.green)
                else -> updateMarkIndicatorView(R.string.m_normal, R.color.yellow)
            }
        }

        /**
         * Codes outside both sets count as neither minus nor plus.
         */
        private fun Int.isMinus() = this == 1 || this == 17 || this == 5 || this == 7
        private fun Int.isPlus() = this == 15
    }

    private class OrderItemSeparator(
        view: ItemSeparatorBinding
    ) : RecyclerView.ViewHolder(view.root)

    /**
     * Row model behind items: Item wraps one goods entry, and Separator is a single shared object.
     */
    private sealed interface OrderItem {
        data class Item(val item: PvzItemVM) : OrderItem
        object Separator : OrderItem
    }
}

/**
 * Returned by getItemViewType and checked in onCreateViewHolder; the two values only need to
 * differ.
 */
private const val ORDER_ITEM_VIEW_TYPE = 0
private const val ORDER_SEPARATOR_VIEW_TYPE = 1
