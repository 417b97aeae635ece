/*
 * Lists settings menu entries and, in the horizontal layout, tracks one selected row so it can be
 * highlighted and reported through onClick. setItems resets the state and copies the new entries.
 * When the layout is horizontal and the list is not empty, it also selects the first entry and
 * fires onClick for it at once. Each holder colours its row from the shared selectedPosition. A
 * click on an unselected row moves the selection, fires onClick and redraws every row.
 */
package ru.zenlalio.core.paymenthistory.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.base.presentation.ui.extensions.getAttrColorId
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsBinding
import ru.altevel.settings.presentation.model.SettingsMenuItemModel

class SettingsMenuAdapter(
    private val isVerticalOrientation: Boolean,
    private val onClick: (SettingsMenuItemModel) -> Unit
) :
    RecyclerView.Adapter<SettingsMenuAdapter.Holder>() {

    private var searchString: String? = null
    private var items = mutableListOf<SettingsMenuItemModel>()
    private var size = 0
    /**
     * -1 means no selection; in the vertical layout clicks still store a position, but
     * isItemSelected ignores it, so no row is highlighted.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = ListItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(view, onClick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindTo(items[position])
        if (position == size - 1) {
            size = items.size
        }
    }

    override fun getItemCount(): Int = items.size

    private fun clearItems() {
        searchString = null
        selectedPosition = -1
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: List<SettingsMenuItemModel>) {
        // clearItems notifies once with an empty list, then the new entries are copied into the
        // adapter's own list, so later changes to the caller's list do not reach it.
        clearItems()
        this.items.addAll(items)
        if (items.isNotEmpty() && !isVerticalOrientation) {
            selectedPosition = 0
            onClick(items.first())
        }
        notifyDataSetChanged()
    }

    inner class Holder(
        private val binding: ListItemSettingsBinding,
        private val onClick: (SettingsMenuItemModel) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bindTo(item: SettingsMenuItemModel) {
            setItemViewBackground()
            binding.menuItemView.setTitle(item.title)
            binding.menuItemView.setIcon(item.icon)
            binding.root.setOnClickListener {
                // Clicking the already selected row does not fire onClick again, but every row is
                // still redrawn; in the vertical layout isItemSelected is always false, so each
                // click fires onClick.
                if (!isItemSelected()) {
                    selectedPosition = bindingAdapterPosition
                    onClick(item)
                }
                notifyDataSetChanged()
            }
        }

        private fun setItemViewBackground() {
            if (isItemSelected()) {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.accent2))
                binding.menuItemView.setColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                binding.menuItemView.setColor(context.getAttrColorId(R.attr.base_00))
            }
        }

        // Selection is only highlighted in the horizontal (master-detail) layout
        private fun isItemSelected(): Boolean {
            return !isVerticalOrientation && bindingAdapterPosition == selectedPosition
        }
    }
}
