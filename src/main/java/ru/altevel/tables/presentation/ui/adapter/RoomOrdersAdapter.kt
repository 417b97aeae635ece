/*
 * Shows a room's orders as cards in a RecyclerView and keeps that list in step with order updates.
 * The adapter owns a mutable list that its update methods edit, re-sort or replace before they
 * notify the RecyclerView. Each view holder fills a card from one RoomOrderVM. A tap on a card
 * reports its board through onClickOrder. A long press or the menu button opens a drop-down menu
 * that is handed both PublishSubjects.
 */
package ru.altevel.tables.presentation.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.tables.R
import ru.altevel.tables.databinding.ListItemRoomOrderBinding
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.domain.model.BoardOrderStatus
import ru.altevel.tables.presentation.model.RoomOrderVM
import ru.altevel.tables.presentation.ui.menu.OrdersDropDownMenu

/**
 * The list passed in is edited in place, so the caller's list reference sees every removal,
 * addition and sort made here.
 */
class RoomOrdersAdapter(
    private val orders: MutableList<RoomOrderVM>,
    private val popupClickSubject: PublishSubject<RoomOrderVM>,
    private val onClickOrder: (BoardModel) -> Unit,
    private val onDivideDropDownMenuClickSubject: PublishSubject<UUID>,
    private val isSplitEnabled: Boolean
) : RecyclerView.Adapter<RoomOrdersAdapter.RoomOrdersHolderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomOrdersHolderViewHolder {
        val binding = ListItemRoomOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomOrdersHolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomOrdersHolderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount() = orders.size

    /**
     * Removes every order with this id and refreshes the whole list, even when nothing matched.
     */
    fun deleteOrderWithRoom(orderId: UUID) {
        orders.removeIf {
            it.orderID == orderId
        }
        notifyDataSetChanged()
    }

    /**
     * Removes only the first order with this id, and refreshes only when such an order was found.
     */
    fun checkThisIsReplacementOrderToAnotherBoard(orderId: UUID) {
        orders.find { it.orderID == orderId }?.let {
            orders.remove(it)
            notifyDataSetChanged()
        }
    }

    /**
     * The old size must be captured before clearing so the removal notice covers the old rows. For
     * example, 3 old orders and 5 new ones give a removal of range 0..3, then an insertion of
     * range 0..5.
     */
    fun updateDataSet(newList: MutableList<RoomOrderVM>) {
        val lastSize = orders.size
        orders.clear()
        notifyItemRangeRemoved(0, lastSize)
        orders.addAll(newList)
        notifyItemRangeInserted(0, orders.size)
    }

    /**
     * An order already listed is dropped if it is Done, Cancel or Withdraw, and replaced in place
     * otherwise. An unknown order is added only if it is Active or Payment, so an unknown Done
     * order is ignored.
     */
    fun updateOrders(order: RoomOrderVM) {
        val orderIsExisted = this.orders.find {
            it.orderID == order.orderID
        }
        if (orderIsExisted != null) {
            if (order.status == BoardOrderStatus.Done || order.status == BoardOrderStatus.Cancel || order.status == BoardOrderStatus.Withdraw) {
                orders.remove(orderIsExisted)
            } else {
                val index = orders.indexOf(orderIsExisted)
                orders[index] = order
            }
        } else {
            if (order.status == BoardOrderStatus.Active || order.status == BoardOrderStatus.Payment) {
                orders.add(order)
            }
        }
        // Sorting uses RoomOrderVM's natural ordering and runs after every update, so a replaced
        // order can change its row.
        orders.sort()
        notifyDataSetChanged()
    }

    inner class RoomOrdersHolderViewHolder(
        private val binding: ListItemRoomOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * mutate() gives this holder its own drawable state, so the tint does not spread to other
         * users of the same drawable resource. Each holder builds this once and reuses it across
         * binds.
         */
        private val boardBgActive: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_rect_background2_radius_16)?.mutate()
                ?.apply {
                    setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            itemView.context.getAttrColorId(R.attr.accent2), BlendModeCompat.SRC_ATOP
                        )
                    )
                }

        private val boardBgPayment: Drawable? =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_rect_background2_radius_16)?.mutate()
                ?.apply {
                    setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            itemView.context.getAttrColorId(R.attr.green), BlendModeCompat.SRC_ATOP
                        )
                    )
                }

        fun bind(roomOrder: RoomOrderVM) {
            binding.orderName.text = roomOrder.name
            binding.orderDate.text = roomOrder.date
            binding.orderPrice.text = Money.create(roomOrder.price).format(true, true)
            // A UUID string always has at least six characters, so the short number is its first
            // six, upper-cased. For example, "3f2a9c1e-…" becomes "3F2A9C".
            binding.orderNumber.text = String.format(
                itemView.context.getString(R.string.order_number_text),
                roomOrder.orderID.toString().substring(0, 6).uppercase(Locale.getDefault())
            )
            // Any status other than Active gets the paying_bill text and the payment background.
            if (roomOrder.status == BoardOrderStatus.Active) {
                binding.orderStatus.text = itemView.context.getString(R.string.at_table)
                binding.orderStatus.background = boardBgActive
            } else {
                binding.orderStatus.text = itemView.context.getString(R.string.paying_bill)
                binding.orderStatus.background = boardBgPayment
            }
            if (roomOrder.comment.isNullOrEmpty()) binding.orderCommentTextView.viewGone() else {
                binding.orderCommentTextView.viewVisible()
                binding.orderCommentTextView.text = roomOrder.comment
            }
            // Listeners are set again on every bind so that a recycled holder acts on the order it
            // currently shows.
            itemView.setOnClickListener {
                onClickOrder(
                    BoardModel(roomOrder.boardID, roomOrder.orderID, roomOrder.boardIndex)
                )
            }
            itemView.setOnLongClickListener {
                showPopup(it, roomOrder)
                return@setOnLongClickListener true
            }
            binding.btnPopupMenu.setOnClickListener {
                showPopup(it, roomOrder)
            }
        }

        private fun showPopup(view: View, roomOrderVM: RoomOrderVM) {
            val dropDownMenu = OrdersDropDownMenu(popupClickSubject, roomOrderVM, onDivideDropDownMenuClickSubject)
            val menu = dropDownMenu.createPopupFromMenu(view, R.menu.menu_order_div_replace)
            // When splitting is disabled, the divide item is removed from the inflated menu before
            // it is shown.
            if (!isSplitEnabled) {
                menu.popupMenu!!.menu.removeItem(R.id.item_order_div)
            }
            menu.setOnMenuItemClickListener(dropDownMenu)
                .popupMenu!!.show()
        }
    }
}
