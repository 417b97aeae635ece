/*
 * Shows numbered board cells coloured by their type and keeps at most one board selected. A tap
 * does not change the selection directly: an enabled cell emits its board id into the selection
 * subject. selectTable then switches the chosen board in place to SELECTED or restores its saved
 * type, redraws the affected rows and emits true or false into the button subject. refreshDataSet
 * replaces the whole list and forgets the selection.
 */
package ru.altevel.order.presentation.replacement.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.base.utils.inflate
import ru.altevel.order.R
import ru.altevel.tables.domain.model.BoardReplacementVm

class ReplacementAdapter(
    private val selectBoardWhileReplacementSubject: PublishSubject<UUID>,
    private val buttonEnabledSubject: PublishSubject<Boolean>
) : RecyclerView.Adapter<ReplacementAdapter.ReplacementViewHolder>() {

    /**
     * The items are changed in place (typeOfBoard), so the list and selectBoard share the same
     * instances.
     */
    private val boardVms = mutableListOf<BoardReplacementVm>()
    var selectBoard: BoardReplacementVm? = null
        private set

    fun refreshDataSet(newBoardVms: List<BoardReplacementVm>): ReplacementAdapter {
        // The old size has to be read before clear, so that the removal notice covers every old
        // row.
        val count = boardVms.size
        boardVms.clear()
        notifyItemRangeRemoved(0, count)
        boardVms.addAll(newBoardVms)
        notifyItemRangeInserted(0, boardVms.size)

        // The selection is dropped without writing the item's type back and without emitting to
        // buttonEnabledSubject.
        if (selectBoard != null) {
            selectBoard = null
        }

        return this
    }

    /**
     * Works in three cases. With A selected, tapping A restores A's saved type, emits false and
     * returns null. With A selected, tapping B restores A, clears the selection and recurses into
     * the empty case, which selects B, emits true and returns B. With nothing selected, the
     * matching board becomes SELECTED. If no board has that id, nothing changes and null is
     * returned.
     */
    fun selectTable(boardFromId: UUID): BoardReplacementVm? {
        if (selectBoard?.boardId == boardFromId) {
            // The !! throws if savedTypeOfBoard is null. The selectBoard?. calls do not guard
            // against that.
            selectBoard?.typeOfBoard = selectBoard?.savedTypeOfBoard!!
            boardVms.forEachIndexed { index, item ->
                if (item.boardId == selectBoard?.boardId) {
                    notifyItemChanged(index)
                    selectBoard = null
                    buttonEnabledSubject.onNext(false)
                }
            }
        } else if (selectBoard?.boardId != boardFromId && selectBoard != null) {
            selectBoard?.typeOfBoard = selectBoard?.savedTypeOfBoard!!
            boardVms.forEachIndexed { index, item ->
                if (item.boardId == selectBoard?.boardId) {
                    notifyItemChanged(index)
                    selectBoard = null
                    // The recursive call runs with selectBoard already null, so it always takes
                    // the third branch.
                    selectTable(boardFromId)
                }
            }
        } else if (selectBoard == null) {
            boardVms.forEachIndexed { index, item ->
                if (item.boardId == boardFromId) {
                    // savedTypeOfBoard is not written here. When the board is deselected later,
                    // its type is read back from that field.
                    selectBoard = boardVms[index]
                    selectBoard?.typeOfBoard = BoardReplacementVm.TypeOfBoard.SELECTED
                    notifyItemChanged(index)
                    buttonEnabledSubject.onNext(true)
                }
            }
        }

        return selectBoard
    }

    fun clearSelection() {
        // Passing the selected id back into selectTable takes the first branch, which deselects
        // the board and emits false.
        selectBoard?.boardId?.let { selectTable(it) }
    }

    override fun onBindViewHolder(holder: ReplacementViewHolder, position: Int) {
        holder.bind(boardVms[position])
        // The listener reads the holder's fields when the tap happens, so it follows whatever
        // board was bound last.
        holder.itemView.setOnClickListener {
            // Only CURRENT boards set this flag, so tapping the source board emits nothing.
            if (!holder.disableBoard) {
                holder.boardId?.let { selectBoardWhileReplacementSubject.onNext(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReplacementViewHolder(parent)

    override fun getItemCount() = boardVms.size

    class ReplacementViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.replacement_board_view)) {

        var boardId: UUID? = null
        var disableBoard: Boolean = false

        fun bind(boardReplacementVm: BoardReplacementVm) {
            this.boardId = boardReplacementVm.boardId
            itemView.run {
                val boardContainer = findViewById<ViewGroup>(R.id.replacement_board_container)
                val boardNumber = findViewById<TextView>(R.id.replacement_board_number)
                boardNumber.text = boardReplacementVm.boardNumber.toString()
                // The type picks the cell colours and whether the cell can be tapped. Only CURRENT
                // disables tapping, and RESERVED stays selectable.
                when (boardReplacementVm.typeOfBoard) {
                    BoardReplacementVm.TypeOfBoard.FREE -> {
                        boardContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white_night))
                        boardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark))
                        disableBoard = false
                    }
                    BoardReplacementVm.TypeOfBoard.CURRENT -> {
                        boardContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.siri))
                        boardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.white_night))
                        disableBoard = true
                    }
                    BoardReplacementVm.TypeOfBoard.SELECTED -> {
                        boardContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.night))
                        boardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                        disableBoard = false
                    }
                    BoardReplacementVm.TypeOfBoard.RESERVED -> {
                        // RESERVED takes its background from the theme attribute accent2 instead
                        // of a fixed colour resource.
                        boardContainer.setBackgroundColor(itemView.context.getAttrColorId(R.attr.accent2))
                        boardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                        disableBoard = false
                    }
                }
            }
        }
    }
}
