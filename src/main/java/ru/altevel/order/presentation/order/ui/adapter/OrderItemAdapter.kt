/*
 * Feeds the order screen's RecyclerView from one mutable list of entries plus a separate footer
 * model. Positions below orderItemEntries.size map to entries, with an optional ClientItemVM kept
 * at index 0, and the position equal to the list size holds the totals footer. Callers change the
 * list through handle, replace, addClient, removeClient and clear, each of which sends its own
 * notify calls, and updateFooterView swaps the footer model. The view type from getItemViewType
 * decides which holder is built and which bind runs.
 */
package ru.altevel.order.presentation.order.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.databinding.ItemOrderClientBinding
import ru.altevel.order.databinding.ItemOrderFooterBinding
import ru.altevel.order.databinding.ItemOrderProductBinding
import ru.altevel.order.domain.model.ClientItemVM
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.SubtotalItemVM

class OrderItemAdapter(
    private val isFfd12: Boolean,
    private val itemsNeedToShowChestniiZnakWarning: (OrderItemVM) -> Boolean,
    private val furItemOkStatus: (OrderItemVM) -> Boolean,
    private val itemsClickListener: (OrderItemVM) -> Unit,
    private val itemMarkingErrorClickListener: (OrderItemVM) -> Unit,
    private val optionsCallback: (View, OrderItemVM) -> Unit,
    private val dataMatrixCallback: (View, OrderItemVM, DataMatrixStatus) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val orderItemEntries = ArrayList<OrderItemVM>()
    /**
     * Holds an empty SubtotalItemVM until updateFooterView supplies real totals, and clear resets
     * it to this default.
     */
    var footerVM = SubtotalItemVM()
        private set

    /**
     * Any view type other than client or footer inflates a product row that receives every
     * callback given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ORDER_CLIENT_VIEW_TYPE -> OrderClientViewHolder(
                ItemOrderClientBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemsClickListener,
            )
            ORDER_FOOTER_VIEW_TYPE -> OrderFooterViewHolder(
                ItemOrderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            else -> OrderItemViewHolder(
                ItemOrderProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                isFfd12,
                itemsNeedToShowChestniiZnakWarning,
                furItemOkStatus,
                itemsClickListener,
                itemMarkingErrorClickListener,
                optionsCallback,
                dataMatrixCallback,
            )
        }

    // One extra position for the footer, shown only when there are entries
    override fun getItemCount() =
        if (orderItemEntries.isEmpty()) {
            0
        } else {
            orderItemEntries.size + 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is OrderItemViewHolder -> holder.bind(orderItemEntries[position])
            is OrderClientViewHolder -> holder.bind(orderItemEntries[position] as ClientItemVM)
            is OrderFooterViewHolder -> holder.bind(footerVM)
            else -> (holder as OrderItemViewHolder).bind(orderItemEntries[position])
        }

    override fun getItemViewType(position: Int) = when {
        // The footer check comes first because orderItemEntries[size] would be out of range; with
        // 3 entries, position 3 is the footer.
        position == orderItemEntries.size -> ORDER_FOOTER_VIEW_TYPE
        orderItemEntries[position] is ClientItemVM -> ORDER_CLIENT_VIEW_TYPE
        else -> ORDER_ITEM_VIEW_TYPE
    }

    /**
     * Applies one update matched by itemId: null is ignored, a deleted item is removed if present,
     * an unknown item is appended, and a known one replaces the old entry in place.
     */
    fun handle(itemVM: OrderItemVM?) {
        itemVM ?: return
        if (itemVM.isDeleted) {
            val position = orderItemEntries.findItemPosition(itemVM)
            if (position != INVALID_POSITION) {
                orderItemEntries.removeAt(position)
                notifyItemRemoved(position)
                // When the last entry goes, getItemCount drops from 2 to 0, so the footer that sat
                // at position 1 is reported removed as well.
                if (orderItemEntries.isEmpty()) {
                    notifyItemRemoved(position + 1)
                }
            }
        } else {
            val existedPosition = orderItemEntries.findItemPosition(itemVM)
            if (existedPosition == INVALID_POSITION) {
                orderItemEntries.add(itemVM)
                notifyItemInserted(orderItemEntries.size - 1)
            } else {
                // Copies the row's data-matrix expansion flag from the old model, so the update
                // does not collapse the row.
                itemVM.areDatamatrixesShown = orderItemEntries[existedPosition].areDatamatrixesShown
                orderItemEntries[existedPosition] = itemVM
                notifyItemChanged(existedPosition)
            }
        }
    }

    /**
     * Scans the list and returns the first index with the same itemId, or INVALID_POSITION when
     * none matches.
     */
    private fun MutableList<OrderItemVM>.findItemPosition(itemVM: OrderItemVM): Int {
        forEachIndexed { index, orderItemVM ->
            if (orderItemVM.itemId == itemVM.itemId) {
                return index
            }
        }

        return INVALID_POSITION
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        orderItemEntries.clear()
        footerVM = SubtotalItemVM()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replace(orderItems: List<OrderItemVM>?) {
        if (orderItems != null) {
            // Runs before the old entries are removed, so each new model can take
            // areDatamatrixesShown from the old entry with its itemId, or false when there is
            // none.
            orderItems.forEach { itemVM ->
                itemVM.areDatamatrixesShown =
                    orderItemEntries.find { it.itemId == itemVM.itemId }?.areDatamatrixesShown ?: false
            }

            orderItemEntries.removeIf { it !is ClientItemVM }
            orderItemEntries.addAll(orderItems)
        }
        notifyDataSetChanged()
    }

    fun updateFooterView(itemVM: SubtotalItemVM) {
        footerVM = itemVM
        // The footer sits at the position equal to the entry count, for example position 4 with
        // four entries.
        notifyItemChanged(orderItemEntries.size)
    }

    fun addClient(vm: ClientItemVM) {
        // Keeps at most one client row at index 0: an existing one is replaced in place, otherwise
        // the new one is put in front.
        if (orderItemEntries.isNotEmpty() && orderItemEntries[0] is ClientItemVM) {
            orderItemEntries[0] = vm
            notifyItemChanged(0)
        } else {
            orderItemEntries.add(0, vm)
            notifyItemRangeInserted(0, 1)
        }
    }

    fun removeClient() {
        if (orderItemEntries.isNotEmpty() && orderItemEntries[0] is ClientItemVM) {
            orderItemEntries.removeAt(0)
            // If the client was the only entry, clear also resets the footer and refreshes the
            // whole list, because the footer row disappears too.
            if (orderItemEntries.isEmpty()) {
                clear()
            } else {
                notifyItemRemoved(0)
            }
        }
    }
}

private const val ORDER_ITEM_VIEW_TYPE = 0

private const val ORDER_CLIENT_VIEW_TYPE = 1

private const val ORDER_FOOTER_VIEW_TYPE = 2

private const val INVALID_POSITION = -1
