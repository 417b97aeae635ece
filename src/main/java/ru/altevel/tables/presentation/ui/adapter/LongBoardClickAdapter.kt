/*
 * Lists the orders of one board, showing each order's number and total price. addBoardOrders
 * replaces the whole list. Clicking a row that has a boardId publishes a BoardModel on the given
 * PublishSubject, built from that boardId, the order id and the boardNumber fixed at construction.
 */
package ru.altevel.tables.presentation.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.inflate
import ru.altevel.tables.R
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.domain.model.BoardOrderModel

class LongBoardClickAdapter(private val onDropDownItemClickSubject: PublishSubject<BoardModel>,
                            private val boardNumber: Int) : RecyclerView.Adapter<LongBoardClickAdapter.BoardLongClickHolder>() {

    private var boardOrders = ArrayList<BoardOrderModel>()

    fun addBoardOrders(data: List<BoardOrderModel>) {
        val previousDataSize = boardOrders.size
        boardOrders.clear()
        // The removal is reported before the new items are added, so with 3 old and 5 new orders
        // the RecyclerView sees remove(0, 3) and then insert(0, 5).
        notifyItemRangeRemoved(0, previousDataSize)
        boardOrders.addAll(data)
        notifyItemRangeInserted(0, boardOrders.size)
    }

    override fun onBindViewHolder(holder: BoardLongClickHolder, position: Int) {
        boardOrders[position].let { boardOrder ->
            holder.bind(boardOrder)
            // The listener is set on every bind, so a recycled holder always reports the order it
            // currently shows.
            holder.itemView.setOnClickListener {
                // Rows whose order has no boardId ignore clicks, and nothing is emitted for them.
                if (boardOrder.boardId != null) {
                    val boardId = boardOrder.boardId ?: throw NullPointerException()
                    val orderId = boardOrder.orderId
                    onDropDownItemClickSubject.onNext(BoardModel(boardId, orderId, boardNumber))
                }
            }
        }
    }

    override fun getItemCount(): Int = boardOrders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardLongClickHolder =
        BoardLongClickHolder(parent)

    class BoardLongClickHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.board_long_click_view)) {
        fun bind(boardOrder: BoardOrderModel) {
            // extId is turned into text and inserted into the order_no string resource.
            itemView.findViewById<TextView>(R.id.tv_order_number).text = itemView.context.getString(R.string.order_no, boardOrder.extId.toString())
            itemView.findViewById<TextView>(R.id.tv_order_total_price).text = Money.create(boardOrder.orderTotalPrice).format(true, true)
        }
    }
}
