/*
 * Shows workshops as rows with their name and selected printer, and passes the tapped row's
 * Workshop to the click callback. updateItems swaps the whole backing list and redraws every row.
 * Each holder gets the same callback when it is created and wires it to its row in bind.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.altevel.settings.R
import ru.altevel.settings.data.db.model.Workshop
import ru.altevel.settings.databinding.ListItemSettingsKitchenPlaceBinding
import ru.altevel.settings.presentation.model.WorkshopListItem

class WorkshopAdapter(val clickListener: (Workshop) -> Unit) : RecyclerView.Adapter<WorkshopAdapter.WorkshopViewHolder>() {
    /**
     * Owned by the adapter: updateItems clears and refills it, so the caller's list is never kept.
     */
    private val items = arrayListOf<WorkshopListItem>()

    fun updateItems(items: List<WorkshopListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkshopViewHolder {
        val binding = ListItemSettingsKitchenPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkshopViewHolder(binding, clickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WorkshopViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Nested rather than inner, so it receives the callback through its constructor instead of
     * reading the adapter.
     */
    class WorkshopViewHolder(private val binding: ListItemSettingsKitchenPlaceBinding, val clickListener: (Workshop) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(item: WorkshopListItem) {
            with(binding) {
                workshopNameTextView.text = item.workshop.name
                // An empty printer name falls back to the not-selected label. For example, ""
                // shows that label, while "Kitchen" is shown as is.
                printerNameTextView.text = if (item.selectedPrinterName.length > 0) item.selectedPrinterName else context.getString(R.string.settings_workshops_printer_not_selected)
                // The listener is reset on each bind, so a recycled view reports the workshop that
                // is bound to it now.
                root.setOnClickListener { clickListener.invoke(item.workshop) }
            }
        }
    }
}
