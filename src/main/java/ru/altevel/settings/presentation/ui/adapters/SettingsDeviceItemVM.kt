/*
 * Holds the display state of one device row: connection type, name, address, a status string
 * resource and whether the status uses the accent color. It is built from a DeviceBean through the
 * secondary constructor or from a TerminalBean through newInstance. Both paths map the interface
 * enum the same way and fill the fields in the same order. SettingsDeviceRegularViewHolder reads
 * these fields to pick the icon, status label and menu visibility.
 */
package ru.altevel.settings.presentation.ui.adapters

import kotlin.jvm.JvmStatic
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.terminal.domain.model.TerminalBean
import ru.altevel.settings.R

class SettingsDeviceItemVM() {

    var connectionType: ConnectionType = ConnectionType.DEFAULT
        private set

    /**
     * Setting this also rewrites status and isStatusAccentColor, so any explicit status assignment
     * must come after it to take effect.
     */
    var isPaired: Boolean = false
        set(value) {
            field = value
            status = getStatusDescription(if (value) DeviceBean.Status.PAIRED else DeviceBean.Status.UNPAIRED)
            isStatusAccentColor = value
        }

    var name: String = ""
        private set

    var address: String = ""
        private set

    /**
     * -1 means no status; the view holder then hides the status label and the options button.
     */
    var status: Int = -1
        private set

    var isStatusAccentColor: Boolean = false
        private set

    /**
     * Always false, so setupMenu never hides the menu on its account.
     */
    val isMenuDisabled = false

    constructor(terminal: DeviceBean) : this() {
        // Interface types without a matching case fall back to DEFAULT.
        connectionType = when (terminal.iface) {
            DeviceInterface.USB -> ConnectionType.USB
            DeviceInterface.LAN_WIFI -> ConnectionType.LAN_WIFI
            DeviceInterface.NLC -> ConnectionType.NLC
            DeviceInterface.BLUETOOTH -> ConnectionType.BLUETOOTH
            DeviceInterface.AUDIO_JACK -> ConnectionType.AUDIO_JACK
            DeviceInterface.STANDALONE -> ConnectionType.STANDALONE
            else -> ConnectionType.DEFAULT
        }

        // Assigning isPaired first fills status from the paired state; the when below then
        // overwrites it.
        isPaired = !terminal.isUnpaired
        name = terminal.name
        address = terminal.knownReadableAddress

        // A lost connection takes priority over the unpaired flag and the reported status; both of
        // the first two cases give the same string.
        status = when {
            terminal.isLossConnection  -> R.string.status_loss_connection
            terminal.isUnpaired -> R.string.status_loss_connection
            else -> getStatusDescription(terminal.status)
        }

        isStatusAccentColor = isPaired
    }

    /** Check terminal status and return status description resId.  */
    private fun getStatusDescription(status: DeviceBean.Status): Int {
        // Statuses other than the four listed map to the unknown string.
        return when (status) {
            DeviceBean.Status.PAIRED -> R.string.status_paired
            DeviceBean.Status.UNPAIRED -> R.string.status_unpaired
            DeviceBean.Status.PAIRING -> R.string.status_pairing
            DeviceBean.Status.IN_PROGRESS -> R.string.status_in_progress
            else -> R.string.status_unknown
        }
    }

    enum class ConnectionType {
        USB,
        LAN_WIFI,
        NLC,
        BLUETOOTH,
        AUDIO_JACK,
        STANDALONE,
        DEFAULT
    }

    companion object {

        /**
         * Same mapping as the DeviceBean constructor, applied to a TerminalBean; being in the
         * companion lets it assign the privately set properties.
         */
        @JvmStatic
        fun newInstance(terminal: TerminalBean): SettingsDeviceItemVM {
            val createdModel = SettingsDeviceItemVM()

            val interfaceType = terminal.iface

            createdModel.connectionType = when (interfaceType) {
                DeviceInterface.USB -> ConnectionType.USB
                DeviceInterface.LAN_WIFI -> ConnectionType.LAN_WIFI
                DeviceInterface.NLC -> ConnectionType.NLC
                DeviceInterface.BLUETOOTH -> ConnectionType.BLUETOOTH
                DeviceInterface.AUDIO_JACK -> ConnectionType.AUDIO_JACK
                DeviceInterface.STANDALONE -> ConnectionType.STANDALONE
                else -> ConnectionType.DEFAULT
            }

            createdModel.isPaired = terminal.isPaired
            createdModel.name = terminal.name
            createdModel.address = terminal.getKnownReadableAddress()

            createdModel.status = when {
                terminal.isLossConnection  -> R.string.status_loss_connection
                terminal.isUnpaired -> R.string.status_loss_connection
                else -> createdModel.getStatusDescription(terminal.status)
            }

            createdModel.isStatusAccentColor = createdModel.isPaired
            return createdModel
        }
    }
}
