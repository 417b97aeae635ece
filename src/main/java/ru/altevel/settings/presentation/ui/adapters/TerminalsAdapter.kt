/*
 * Shows a list of payment terminals as settings rows and turns row taps and per-row popup menu
 * choices into calls on the constructor callbacks. The list is replaced as a whole through
 * updateTerminals, which copies the input and redraws every row. When a row's options view is
 * tapped, the holder builds a popup menu. It first sets the report and slip items from the
 * terminal's isUcs flag, then lets the device code show or hide items on top of that, so the
 * device branch overrides the UCS setting. Each selected item maps either to a TerminalMenuCommand
 * or to a dedicated dialog, log or email callback.
 */
package ru.altevel.settings.presentation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import ru.zenlalio.hardware.domain.model.DeviceCode.*
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.zenlalio.terminal.presentation.model.TerminalMenuCommand
import ru.altevel.settings.R
import ru.altevel.settings.databinding.ListItemSettingsTopListRegularBinding

class TerminalsAdapter(
    private val onTerminalMenuClick: (menuCommand: TerminalMenuCommand) -> Unit,
    private val sendLogToEmail: (context: Context) -> Unit,
    private val clearLog: () -> Unit,
    private val showSelectedNumberSlipDialog: () -> Unit,
    private val showPrintSlipDialog: (TerminalBean) -> Unit,
    private val onTerminalClick: (terminalVM: TerminalBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows in adapter order. Outside code can read it, but only updateTerminals replaces
     * it, with a fresh copy, so later changes to the caller's list do not reach the adapter.
     */
    var terminals: MutableList<TerminalBean> = mutableListOf()
        private set

    /**
     * viewType is ignored because every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemSettingsTopListRegularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RegularViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RegularViewHolder is ever created, so this check passes for every row, and the
        // position indexes terminals directly.
        if (holder is RegularViewHolder) {
            val terminal = getTerminal(position)
            holder.bind(
                    SettingsDeviceItemVM.newInstance(terminal),
                    R.drawable.ic_settings_pos_black_36_dp,
                    { _ ->
                        onTerminalClick(terminal)
                        // Rebinds all rows after the click callback, so every row is redrawn with
                        // whatever that callback changed, not only the tapped one.
                        notifyDataSetChanged()
                    },
                    {
                        // The menu is built anew on each tap from the terminal captured at bind
                        // time, so it follows that terminal's device code and isUcs flag.
                        holder.onMenuClick(terminal)
                    })
        }
    }

    override fun getItemCount(): Int {
        return terminals.size
    }

    override fun getItemId(position: Int): Long {
        val terminal = getTerminal(position)
        // The id comes from the bean's hashCode, so two terminals that hash equal share an id, and
        // a terminal whose hashed fields change gets a new id.
        return terminal.hashCode().toLong()
    }

    private fun getTerminal(index: Int): TerminalBean {
        return terminals[index]
    }

    fun updateTerminals(list: List<TerminalBean>) {
        // No diff is made between old and new rows, so a full refresh follows the swap.
        terminals = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Inner, so the menu listener can call the adapter's constructor callbacks directly.
     */
    inner class RegularViewHolder(binding: ListItemSettingsTopListRegularBinding) : SettingsDeviceRegularViewHolder(binding) {
        private val context = binding.root.context

        fun onMenuClick(terminal: TerminalBean) {
            // The popup is anchored to optionsView from the base holder, and the whole menu
            // resource is inflated before any item is hidden.
            val popupMenu = PopupMenu(context, optionsView).apply {
                inflate(R.menu.settings_pos_terminals_popup_menu)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.check_connection -> onTerminalMenuClick(TerminalMenuCommand.CHECK_CONNECTION)
                        R.id.show_service_menu -> onTerminalMenuClick(TerminalMenuCommand.SHOW_SERVICE_MENU)
                        R.id.show_device_activation_menu -> onTerminalMenuClick(TerminalMenuCommand.DEVICE_ACTIVATION)
                        R.id.terminal_full_report -> onTerminalMenuClick(TerminalMenuCommand.FULL_REPORT)
                        R.id.terminal_short_report -> onTerminalMenuClick(TerminalMenuCommand.SHORT_REPORT)
                        R.id.terminal_end_of_day -> onTerminalMenuClick(TerminalMenuCommand.END_OF_DAY)
                        R.id.print_slip -> showPrintSlipDialog(terminal)
                        R.id.terminal_last_transaction -> onTerminalMenuClick(TerminalMenuCommand.LAST_TRANSACTION)
                        R.id.send_log_to_email -> sendLogToEmail(context)
                        R.id.clear_log -> clearLog()
                        R.id.count_slip -> showSelectedNumberSlipDialog()
                    }
                    // Returns false, so the click is reported as not consumed.
                    false
                }
            }
            // Runs before the device branch so that branch can override it. For example,
            // SKY_TECH_POS forces all four report and slip items visible even when isUcs is false.
            setupUcsMenuItems(popupMenu, terminal)
            when (terminal.deviceCode) {
                // Bluetooth BSPB, like the USB Verifone and PAX codes below, keeps the log items
                // and only hides activation.
                BLUETOOTH_BSPB -> {
                    val menu = popupMenu.menu
                    menu.findItem(R.id.show_device_activation_menu)
                            .setVisible(false)
                }
                VERIFONE,
                VERIFONE_VX680_USB,
                VERIFONE_VX520_USB,
                VERIFONE_VX820_USB,
                VERIFONE_VX805_USB,
                VERIFONE_VX825_USB,
                VERIFONE_VX52G_USB,
                VERIFONE_VX68C_USB,
                VERIFONE_VX68B_USB,
                VERIFONE_VX68W_USB,
                VERIFONE_VX52S_USB,
                VERIFONE_VX820D_USB,
                VERIFONE_VX805D_USB,
                VERIFONE_VX675_USB,
                VERIFONE_VX68G_USB,
                VERIFONE_VX67G_USB,
                VERIFONE_VX6903G_USB,
                VERIFONE_VX685_USB,
                PAX_USB -> {
                    val menu = popupMenu.menu
                    menu.findItem(R.id.show_device_activation_menu)
                            .setVisible(false)
                }
                // Both Ingenico codes show activation and hide the log email and clear items.
                INGENICO_IPP320 -> {
                    val menu = popupMenu.menu
                    menu.findItem(R.id.show_device_activation_menu)
                            .setVisible(true)
                    menu.findItem(R.id.send_log_to_email)
                            .setVisible(false)
                    menu.findItem(R.id.clear_log)
                            .setVisible(false)
                }
                INGENICO_IPP320_NEW -> {
                    val menu = popupMenu.menu
                    menu.findItem(R.id.show_device_activation_menu)
                            .setVisible(true)
                    menu.findItem(R.id.send_log_to_email)
                            .setVisible(false)
                    menu.findItem(R.id.clear_log)
                            .setVisible(false)
                }
                // SKY_TECH_POS ends up showing only the short and full reports, last transaction,
                // print slip and end of day, whatever isUcs is. count_slip is left as inflated.
                SKY_TECH_POS -> {
                    val menu = popupMenu.menu
                    menu.findItem(R.id.terminal_short_report)
                            .setVisible(true)
                    menu.findItem(R.id.terminal_full_report)
                            .setVisible(true)
                    menu.findItem(R.id.terminal_last_transaction)
                            .setVisible(true)
                    menu.findItem(R.id.print_slip)
                            .setVisible(true)
                    menu.findItem(R.id.terminal_end_of_day)
                            .setVisible(true)
                    menu.findItem(R.id.check_connection)
                            .setVisible(false)
                    menu.findItem(R.id.show_service_menu)
                            .setVisible(false)
                    menu.findItem(R.id.show_device_activation_menu)
                            .setVisible(false)
                    menu.findItem(R.id.send_log_to_email)
                            .setVisible(false)
                    menu.findItem(R.id.clear_log)
                            .setVisible(false)
                }
                // These codes keep the inflated menu, changed only by the UCS step above.
                PAX_USB_SBERBANK,
                PAX_Q25,
                KOZEN_P12,
                -> Unit
                else -> {
                    // Every other device code hides only the log email and clear items, leaving
                    // activation as the menu resource defines it.
                    val menu = popupMenu.menu
                    menu.findItem(R.id.send_log_to_email)
                            .setVisible(false)
                    menu.findItem(R.id.clear_log)
                            .setVisible(false)
                }
            }
            popupMenu.show()
        }

        /**
         * Each of the four items is shown exactly when isUcs is true. For example, isUcs false
         * hides print slip, both reports and end of day.
         */
        private fun setupUcsMenuItems(popupMenu: PopupMenu, terminal: TerminalBean) {
            val menu = popupMenu.menu
            menu.findItem(R.id.print_slip).isVisible = terminal.isUcs
            menu.findItem(R.id.terminal_full_report).isVisible = terminal.isUcs
            menu.findItem(R.id.terminal_short_report).isVisible = terminal.isUcs
            menu.findItem(R.id.terminal_end_of_day).isVisible = terminal.isUcs
        }
    }
}
