/*
 * Shows each storehouse as a row with its name and reports the id of a tapped row to onClick.
 * setItems replaces the whole list and redraws every row. Every holder shares the same onClick,
 * and bindTo links it to the row's current item.
 */
package ru.altevel.upd.presentation.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.upd.data.network.model.Storehouse
import ru.altevel.upd.databinding.ItemUpdStorehouseBinding
import java.util.UUID

class StorehousesListAdapter(
        private val onClick: (UUID) -> Unit
) : RecyclerView.Adapter<StorehousesListAdapter.Holder>() {

    /**
     * The adapter keeps its own list, so later changes to the list passed to setItems do not show.
     */
    private val items: MutableList<Storehouse> = mutableListOf()
    private var size: Int = 0

    /**
     * attachToRoot is false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(
                    ItemUpdStorehouseBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    ),
                    onClick
            )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
        if (position == size - 1) {
            size = items.size
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Storehouse>) {
        this.items.clear()
        this.items.addAll(items)
        // Without this, RecyclerView keeps the old item count and rows, and the new list would not
        // appear.
        this.notifyDataSetChanged()
    }
    class Holder(
            private val binding: ItemUpdStorehouseBinding,
            private val onClick: (UUID) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: Storehouse) {
            binding.storehouseTextView.text = item.name
            // The listener is set again on each bind, so a recycled holder reports the id of the
            // item it shows now, not an earlier one.
            binding.root.setOnClickListener { onClick(item.id) }
        }
    }
}
