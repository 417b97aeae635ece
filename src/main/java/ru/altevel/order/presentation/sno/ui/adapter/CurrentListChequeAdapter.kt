/*
 * Shows a mixed list of title rows and cheque rows in a RecyclerView. setOrderList replaces the
 * whole backing list and redraws it. For each position, getItemViewType maps the element's subtype
 * to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * element back to that subtype. A tap on a cheque row passes that row's item to the callback given
 * to the constructor.
 */
package ru.altevel.order.presentation.sno.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.adapter.BaseViewHolder
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.utils.format
import ru.altevel.order.databinding.ItemTitleChequeTypeBinding
import ru.altevel.order.databinding.ListItemOrderPopupBinding
import ru.altevel.order.presentation.sno.ui.model.DividedBySnoOrderPM

private const val TYPE_TITLE = 0
private const val TYPE_CHECK = 1

class CurrentListChequeAdapter(

        private val clickListener: (DividedBySnoOrderPM.OrderItem) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. notifyDataSetChanged rebinds every row; an empty list leaves
     * zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setOrderList(orders: List<DividedBySnoOrderPM>) {
        orderListData.clear()
        orderListData.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * This initializer runs at construction, before any setOrderList call, even though it is
     * declared below that method.
     */
    private val orderListData = mutableListOf<DividedBySnoOrderPM>()

    /**
     * A read-only view of the same mutable list, not a copy, so it reflects every later
     * setOrderList call.
     */
    val orderList: List<DividedBySnoOrderPM>
        get() = orderListData

    /**
     * Create a new view holder.
     *
     * Inflate a layout and return a view holder with that layout.
     *
     * @param parent The parent view group the layout is inflated into.
     * @param viewType The view type to be used.
     * @return The new view holder.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType only comes from getItemViewType, so the else branch is reached only by a value
        // other than the two constants.
        return when (viewType) {
            TYPE_TITLE -> {
                val binding = ItemTitleChequeTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleChequeTypeViewHolder(binding)
            }
            TYPE_CHECK -> {
                val binding = ListItemOrderPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChequeViewHolder(binding, clickListener)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Bind data to view holder.
     *
     * @param holder The view holder to bind data.
     * @param position The position of an item in the order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType chose this holder type from the same
        // position; a mismatch would throw ClassCastException.
        val product = orderList[position]
        when (holder) {
            is TitleChequeTypeViewHolder -> {
                holder.bind(product as DividedBySnoOrderPM.TitleItem)
            }
            is ChequeViewHolder -> {
                holder.bind(product as DividedBySnoOrderPM.OrderItem)
            }
            else -> {
                throw IllegalArgumentException("Invalid type viewHolder")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed here because TitleItem and OrderItem together cover every
        // DividedBySnoOrderPM the when has to accept.
        return when (orderList[position]) {
            is DividedBySnoOrderPM.TitleItem -> TYPE_TITLE
            is DividedBySnoOrderPM.OrderItem -> TYPE_CHECK
        }
    }

    /**
     * @return Item count in the order.
     */
    override fun getItemCount(): Int {
        return orderList.size
    }

    class ChequeViewHolder(
            private val binding: ListItemOrderPopupBinding,
            val clickListener: (DividedBySnoOrderPM.OrderItem) -> Unit) : BaseViewHolder<DividedBySnoOrderPM.OrderItem>(binding.root) {

        /**
         * taxationTypeText is a resource id that is resolved through getText. The click listener
         * is set again on each bind, so a recycled holder reports its current item. When
         * isAvailable is false, both the row and its background are disabled, and a disabled view
         * does not deliver clicks, so the cheque cannot be selected.
         */
        override fun bind(item: DividedBySnoOrderPM.OrderItem) = with(binding) {
            orderNumber.text = itemView.context.getText(item.taxationTypeText)
            orderPrice.text = item.totalPrice.format(withRubleSymbol = true)
            orderTime.text = item.orderCreateTime
            orderCashier.viewGone()
            binding.root.setOnClickListener {
                clickListener(item)
            }

            backgroundView.isEnabled = item.isAvailable
            itemView.isEnabled = item.isAvailable
        }
    }

    class TitleChequeTypeViewHolder(
            private val binding: ItemTitleChequeTypeBinding
    ) : BaseViewHolder<DividedBySnoOrderPM.TitleItem>(binding.root) {

        override fun bind(item: DividedBySnoOrderPM.TitleItem) = with(binding) {
            titleCheque.text = item.titleText
        }
    }
}
