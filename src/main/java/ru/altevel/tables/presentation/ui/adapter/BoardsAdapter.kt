/*
 * Shows boards as square cells in a RecyclerView grid, backed by a private list of BoardViewModel
 * items. updateDataSet replaces the whole list, while updateBoard and removeOrderFromAdapter
 * change the orders inside single boards and redraw only the affected cells. The cell size is
 * computed in onCreateViewHolder from screen width, orientation and the spanCount resource. It is
 * handed to each BoardViewHolder, which applies it on every bind. Clicks reach clickListener as a
 * BoardClickModel carrying the board, the item view and the 1-based cell number.
 */
package ru.altevel.tables.presentation.ui.adapter

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.tables.R
import ru.altevel.tables.databinding.ListItemBoardBinding
import ru.altevel.tables.presentation.model.BoardClickModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.BoardVm
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser

class BoardsAdapter(
    private val context: Context,
    val clickListener: (BoardClickModel) -> Unit
) : RecyclerView.Adapter<BoardsAdapter.BoardViewHolder>() {

    /**
     * Changed only by updateDataSet, updateBoard and removeOrderFromAdapter, each of which
     * notifies the RecyclerView afterwards.
     */
    private val items = ArrayList<BoardViewModel>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BoardViewHolder, position: Int) {
        // The holder gets both the display data derived from the model and the model itself, which
        // it passes back on click.
        holder.bind(items[position].getBoardViewModelForRecycler(), items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        val binding = ListItemBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // In landscape the boards take only part of the screen width
        var dpWidth = context.resources.displayMetrics.run {
            val wPx = if (context.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
                widthPixels * 0.625f
            } else {
                widthPixels.toFloat()
            }
            wPx / density
        }
        // The 32 dp of outer padding and 16 dp per span are subtracted, then the rest is split
        // into spanCount + 1 parts; e.g. a 411 dp portrait screen with spanCount 3 gives (411 - 32
        // - 48) / 4 ≈ 82.75 dp.
        dpWidth = dpWidth.minus(32)
            .minus(context.resources.getInteger(R.integer.spanCount) * 16)
            .div(context.resources.getInteger(R.integer.spanCount) + 1)

        // The 16 dp gap is added back before converting, so the example cell becomes about 98.75
        // dp, then truncated to whole pixels.
        return BoardViewHolder(binding, clickListener, convertDpToPixel(dpWidth.plus(16)).toInt())
    }

    fun updateDataSet(boards: List<BoardViewModel>) {
        items.clear()
        items.addAll(boards)
        // The whole list is replaced, so every visible cell is rebound.
        notifyDataSetChanged()
    }

    @Synchronized
    fun updateBoard(orderAndCreatorAsUser: OrderAndCreatorAsUser) {
        // The order is first removed from every board, so an order whose boardId changed
        // disappears from its old board before it is added to the new one.
        checkThisIsReplacementOrderToAnotherBoard(orderAndCreatorAsUser.order.id)
        // Only the first board with a matching id is updated, and the return ends the scan there.
        // If no board matches, the order stays removed everywhere.
        items.forEachIndexed { index, boardViewModel ->
            if (boardViewModel.boardId == orderAndCreatorAsUser.order.boardId) {
                boardViewModel.addOrUpdateOrderInCollection(orderAndCreatorAsUser)
                notifyItemChanged(index)
                return
            }
        }
    }

    fun checkThisIsReplacementOrderToAnotherBoard(orderId: UUID) {
        removeOrderFromAdapter(orderId)
    }

    @Synchronized
    fun removeOrderFromAdapter(orderId: UUID) {
        items.forEachIndexed { index, boardViewModel ->
            if (boardViewModel.orderList.removeIf { it.order.id == orderId }) {
                notifyItemChanged(index)
            }
        }
    }

    private fun convertDpToPixel(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    class BoardViewHolder(
            private val binding: ListItemBoardBinding,
            val clickListener: (BoardClickModel) -> Unit,
            private val widthPx: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(board: BoardVm,
                 selected: BoardViewModel
        ) {
            Log.e("OLOLO", "asasa $widthPx")
            // Width and height are both widthPx, which keeps each cell square.
            binding.root.layoutParams = ViewGroup.LayoutParams(widthPx, widthPx)

            // A null guestsAmount does not count as empty here, so it takes the white text branch.
            if (board.guestsAmount?.isEmpty() == true) {
                binding.boardNumberTextView.setTextColor(ContextCompat.getColor(itemView.context, itemView.context.getAttrColorRes(R.attr.base_00)))
                binding.boardUserTextView.setTextColor(ContextCompat.getColor(itemView.context, itemView.context.getAttrColorRes(R.attr.base_00)))
            } else {
                binding.boardNumberTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.boardUserTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            // The number shown is the position plus one, not any board id.
            binding.boardNumberTextView.text = (adapterPosition + 1).toString()
            binding.boardUserTextView.text = board.userName
            // SRC_ATOP tints the rounded white background with board.color and keeps its shape.
            binding.itemLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_rect_white_radius_12)?.apply {
                colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(board.color, BlendModeCompat.SRC_ATOP)
            }
            // adapterPosition is read at click time, so the number matches the cell's current
            // position.
            binding.itemLayout.setOnClickListener { clickListener(BoardClickModel(selected, itemView, adapterPosition + 1)) }
        }
    }
}
