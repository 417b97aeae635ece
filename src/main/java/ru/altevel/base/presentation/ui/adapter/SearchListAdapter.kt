/*
 * A RecyclerView adapter that keeps a mutable item list, the current search string and one
 * selected position. setItemsWithSearchString replaces all three at once. updateItem applies a
 * single insert, change or removal and shifts selectedPosition so it stays on the same item.
 * Holder hands drawing to bindFunction, passing highlight so matches can be bolded. Its click
 * listener selects the row, in the horizontal layout only, before calling clickFunction.
 */
package ru.altevel.base.presentation.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * List of search results. Rows are drawn by [bindFunction], which gets the row view, the item,
 * whether the row is selected, and a function that marks the search string in a text. In the
 * horizontal layout the clicked row stays selected (the detail pane shows it); in the vertical
 * one no row is ever highlighted.
 */
class SearchListAdapter<T>(
    private val isVerticalOrientation: Boolean,
    @LayoutRes private val itemLayoutId: Int,
    private val bindFunction: (itemView: View, item: T, isSelected: Boolean, spanFunction: (text: String) -> Spannable?) -> Unit,
    private val clickFunction: (item: T) -> Unit
) : RecyclerView.Adapter<SearchListAdapter<T>.Holder>() {

    /**
     * What happened to one item, so that only its row changes.
     */
    enum class UpdateState {
        INSERTED,
        CHANGED,
        REMOVED
    }

    /**
     * Holds the list that was passed in, not a copy, so updateItem also changes the caller's list.
     */
    private var items: MutableList<T> = ArrayList()
    private var searchString: String = ""
    /**
     * NO_POSITION (-1) means nothing is selected. Every branch that moves items either keeps this
     * pointing at the same item or resets it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // In the vertical layout isSelected is always false, whatever selectedPosition holds.
        holder.bind(items[position], !isVerticalOrientation && position == selectedPosition)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: MutableList<T>) {
        setItemsWithSearchString(items, "")
    }

    /**
     * Replaces the list; the selection is dropped.
     */
    fun setItemsWithSearchString(items: MutableList<T>, searchString: String) {
        this.items = items
        this.searchString = searchString
        selectedPosition = RecyclerView.NO_POSITION
        // A full refresh is needed because both the items and the bolding from the search string
        // can change on every row.
        notifyDataSetChanged()
    }

    /**
     * An inserted item goes first and becomes selected. A changed or removed item is looked up
     * by equality, else the selected row is meant.
     */
    fun updateItem(item: T, state: UpdateState) {
        when (state) {
            UpdateState.INSERTED -> {
                items.add(0, item)
                // The old selection shifts down first, so select(0) redraws the row where the old
                // item now sits. Example: a selection at 2 becomes 3, then rows 3 and 0 are
                // redrawn.
                if (selectedPosition != RecyclerView.NO_POSITION) selectedPosition++
                notifyItemInserted(0)
                select(0)
            }
            UpdateState.CHANGED -> {
                // An item that is not found falls back to the selected row, so a CHANGED item that
                // no longer equals its old copy replaces the selected entry.
                val position = positionOf(item)
                if (position != RecyclerView.NO_POSITION) {
                    items[position] = item
                    notifyItemChanged(position)
                }
            }
            UpdateState.REMOVED -> {
                val position = positionOf(item)
                if (position != RecyclerView.NO_POSITION) {
                    items.removeAt(position)
                    // Example with the selection at 3: removing 1 moves the selection to 2,
                    // removing 3 clears it, and removing 5 leaves it as it is.
                    if (position == selectedPosition) {
                        selectedPosition = RecyclerView.NO_POSITION
                    } else if (position < selectedPosition) {
                        selectedPosition--
                    }
                    notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Drops the selection, so that no row stays highlighted.
     */
    fun removeSelection() {
        select(RecyclerView.NO_POSITION)
    }

    private fun positionOf(item: T): Int {
        val index = items.indexOf(item)
        return when {
            index >= 0 -> index
            // The fallback is used only when the selection is in range. With no selection and no
            // equal item, the update is ignored.
            selectedPosition in items.indices -> selectedPosition
            else -> RecyclerView.NO_POSITION
        }
    }

    private fun select(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Redraws only the old and new rows so their highlight changes; NO_POSITION on either side
        // is skipped.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    /**
     * Marks every occurrence of the search string (case ignored) in bold.
     */
    private fun highlight(text: String): Spannable {
        val spannable = SpannableString(text)
        if (searchString.isEmpty()) return spannable
        // Each search resumes at the end of the last match, so matches never overlap. Example:
        // searching "aa" in "aaaa" bolds 0–2 and 2–4.
        var start = text.indexOf(searchString, ignoreCase = true)
        while (start >= 0) {
            val end = start + searchString.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(searchString, end, ignoreCase = true)
        }
        return spannable
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: T, isSelected: Boolean) {
            // highlight reads searchString when it is invoked, not when bind runs.
            bindFunction(itemView, item, isSelected, ::highlight)
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, so the click
                // reaches the right item after inserts or removals. NO_POSITION means the row
                // currently has no adapter position.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (!isVerticalOrientation) select(position)
                clickFunction(items[position])
            }
        }
    }
}
