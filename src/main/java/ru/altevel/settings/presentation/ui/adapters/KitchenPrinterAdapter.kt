/*
 * Feeds a RecyclerView with a printer list headed by fixed rows: an optional progress row at
 * position 0, then an add row, then one row per PrinterListItem. The position helpers shift every
 * printer index by the one or two head rows, and getItemViewType, onBindViewHolder and getPrinter
 * all rely on that same offset, so they must change together. Callers toggle the progress row with
 * showProgress and replace or patch the list with updatePrinters and updateItem, and each call
 * rebinds the whole list.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.altevel.base.presentation.ui.extensions.getAttrColorRes
import ru.altevel.base.presentation.ui.extensions.setVisible
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsTopListCustomAddBinding
import ru.altevel.settings.databinding.ListItemSettingsTopListFooterBinding
import ru.altevel.settings.databinding.ListItemSettingsTopListRegularBinding
import ru.altevel.settings.presentation.model.PrinterListItem

/**
 * View type codes; any position that is neither the progress nor the add row gets DEVICE_ITEM,
 * handled by the else branch of onCreateViewHolder.
 */
private const val PROGRESS = 1

private const val ADD_PRINTER = 2
private const val DEVICE_ITEM = 3

class KitchenPrinterAdapter(
    val onPrinterClick: (PrinterListItem) -> Unit,
    val onPrinterMenuClick: (DeviceBean, View) -> Unit,
    val onDeviceAddClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true the progress row takes position 0 and pushes the add row and every printer down by
     * one.
     */
    private var isProgress = false
    private val printers = ArrayList<PrinterListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PROGRESS -> {
                SettingsDeviceLoadingViewHolder(
                    ListItemSettingsTopListFooterBinding.inflate(inflater, parent, false),
                    R.string.search_title
                )
            }
            ADD_PRINTER -> {
                SettingsDeviceAddViewHolder(
                    ListItemSettingsTopListCustomAddBinding.inflate(inflater, parent, false)
                ) { onDeviceAddClick() }
            }
            else -> Holder(
                ListItemSettingsTopListRegularBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * For example, 3 printers with progress shown give 3 + 2 = 5 rows.
     */
    override fun getItemCount(): Int = printers.size + getAdditionalItemCount()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only printer rows are bound here; the progress and add rows are fully set up when their
        // holders are created.
        if (holder is Holder) {
            val printerWrapper = getPrinter(position)
            val printer = printerWrapper.item
            holder.bindWorkshop(printerWrapper,
                R.drawable.ic_settings_printer_black_36_dp,
                { onPrinterClick(printerWrapper) },
                { view -> onPrinterMenuClick(printer, view) })
        }
    }

    /**
     * With progress shown, position 0 is progress, 1 is add and printers start at 2; without it,
     * add is 0, printers start at 1, and the progress index -1 never matches a position.
     */
    private fun getAdditionalItemCount() = if (isProgress) 2 else 1
    private fun getProgressIndex() = if (isProgress) 0 else -1
    private fun getCustomDeviceIndex() = if (isProgress) 1 else 0
    private fun getRegularItemOffset() = if (isProgress) 2 else 1

    /**
     * For example, position 3 with progress shown gives index 1; positions outside the list yield
     * an unselected item around DeviceBean.EMPTY instead of throwing.
     */
    private fun getPrinter(position: Int): PrinterListItem {
        val index = position - getRegularItemOffset()
        return if (index >= 0 && printers.size > index) {
            printers[index]
        } else {
            PrinterListItem(DeviceBean.EMPTY, false)
        }
    }

    override fun getItemViewType(position: Int) =
        when (position) {
            getProgressIndex() -> PROGRESS
            getCustomDeviceIndex() -> ADD_PRINTER
            else -> DEVICE_ITEM
        }

    fun showProgress(show: Boolean) {
        isProgress = show
        notifyDataSetChanged()
    }

    fun updatePrinters(printers: List<PrinterListItem>) {
        this.printers.clear()
        this.printers.addAll(printers)
        notifyDataSetChanged()
    }

    fun updateItem(item: PrinterListItem) {
        // Selecting an item clears the selection on every entry whose name differs, while entries
        // sharing its name keep their flag.
        if (item.isSelected) {
            printers.forEach {
                if (it.item.name != item.item.name)
                    it.isSelected = false
            }
        }

        // A match needs both an equal name and isSameDevice; it is replaced in place, otherwise
        // the item is appended at the end.
        val index = printers.indexOfFirst { it.item.name == item.item.name && it.item.isSameDevice(item.item) }
        if (index != -1)
            printers[index] = item
        else
            printers.add(item)

        notifyDataSetChanged()
    }

    inner class Holder(private val binding: ListItemSettingsTopListRegularBinding) :
            SettingsDeviceRegularViewHolder(binding) {

        val context: Context = binding.root.context

        fun bindWorkshop(
            item: PrinterListItem,
            standaloneIcon: Int,
            clickListener: View.OnClickListener,
            menuClickListener: View.OnClickListener) {

            super.bind(SettingsDeviceItemVM(item.item), standaloneIcon, clickListener, menuClickListener)
            // This runs after super.bind, so the status text and color set from the view model are
            // replaced by ones based on the list item's selection.
            if (item.isSelected)
            {
                binding.connectionStatusView.run {
                    setText(R.string.status_paired)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            context.getAttrColorRes(R.attr.accent2)
                        )
                    )
                }
            } else {
                binding.connectionStatusView.run {
                    setText(R.string.status_unpaired)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            context.getAttrColorRes(R.attr.base_54)
                        )
                    )
                }
            }
            // Overrides the options button visibility chosen in setupMenu, so only the selected
            // printer shows it.
            binding.optionsButton.setVisible(item.isSelected)
            binding.connectionStatusView.setVisible(true)
        }
    }
}
