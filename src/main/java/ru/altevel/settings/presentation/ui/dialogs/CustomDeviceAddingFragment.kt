/*
 * Shows a form for adding a network terminal or printer by name, IP address and port, with the
 * type fixed by the constructor's type argument. render wires the buttons, loads the error texts,
 * finds the local IPv4 subnet bounds and prefills the fields from them. The OK button runs the
 * three validators, each of which marks its own field. Only when all pass does it build a
 * DeviceBean, fill it with common and type-specific settings, and hand it to the listener before
 * closing. The subnet bounds are read once per render, and they both seed the IP prefix and limit
 * which addresses are accepted.
 */
package ru.altevel.settings.presentation.ui.dialogs

import android.content.Context
import android.util.Patterns
import android.view.View
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.base.utils.LanUtils
import ru.altevel.settings.R
import ru.altevel.settings.presentation.contract.DeviceAddingListener
import timber.log.Timber

class CustomDeviceAddingFragment(
    context: Context,
    private val addingListener: DeviceAddingListener,
    private val type: Int
) : BaseQaslDialog(context) {

    /**
     * Any type other than TERMINAL gets the printer port, matching how addDevice treats unknown
     * types.
     */
    private val defaultPort = if (type == TERMINAL) DEFAULT_PORT_TERMINAL else DEFAULT_PORT_PRINTER

    private var nameEditText: QaslFloatingEditText? = null
    private var ipAddressEditText: QaslFloatingEditText? = null
    private var portEditText: QaslFloatingEditText? = null

    /**
     * One inclusive (low, high) range per IPv4 octet, in order. It stays null when no non-loopback
     * IPv4 address is found or enumeration fails, and then range checking and prefilling are both
     * skipped.
     */
    private var lanBounds: List<Pair<Int, Int>>? = null

    companion object {
        const val TERMINAL = 0
        const val PRINTER = 1

        const val DEFAULT_PORT_TERMINAL = "27015"
        const val DEFAULT_PORT_PRINTER = "9100"

        /**
         * Exclusive upper limit for port numbers, so 65535 passes and 65536 fails.
         */
        const val DEFAULT_PORT = 65536

        const val PORT_ESC_POS = "9100"

        /**
         * These live in the companion and are shared by every instance. render reassigns them from
         * the current context before any validator can read them, since validation only runs from
         * the OK button.
         */
        private lateinit var REQUIRED_FIELD: String
        private lateinit var ADDRESS_OUT_OF_BOUNDS: String
        private lateinit var ILLEGAL_FORMAT: String
        private lateinit var ILLEGAL_VALUE: String
    }

    override val contentLayout: Int
        get() = R.layout.fragment_dialog_printer_add_lan


    override fun render() {
        setTitle(R.string.settings_add_custom_device)
        // Keeps the form open when validation fails, with its errors shown; the OK handler
        // dismisses it once the device is added.
        dismissOnOkButton = false
        setCancelButton(R.string.settings_button_cancel) { dismiss() }
        setOkButton(R.string.settings_button_add) {
            if (isConfigurationValid()) {
                addDevice()
                dismiss()
            }
        }

        // These must be loaded here, before the OK handler can call a validator; reading one
        // earlier would throw because it is lateinit.
        REQUIRED_FIELD = context.getString(R.string.required_field)
        ADDRESS_OUT_OF_BOUNDS = context.getString(R.string.address_out_of_bounds)
        ILLEGAL_FORMAT = context.getString(R.string.illegal_format)
        ILLEGAL_VALUE = context.getString(R.string.illegal_value)

        // Must run before initEditingViews, which builds the IP prefix from lanBounds.
        obtainNetworkBounds()
        initEditingViews(view!!)
    }

    /**
     * Uses the first non-loopback IPv4 address found across all interfaces, together with its
     * prefix length, then stops searching. A SocketException is only logged.
     */
    private fun obtainNetworkBounds() {
        try {

            val ips = NetworkInterface.getNetworkInterfaces()
            while (ips.hasMoreElements()) {
                val networkInterface = ips.nextElement()
                for (address in networkInterface.interfaceAddresses) {
                    val inetAddress = address.address

                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        lanBounds =
                            LanUtils.getLanBounds(inetAddress, address.networkPrefixLength.toInt())
                        return
                    }
                }
            }

        } catch (e: SocketException) {
            Timber.tag(javaClass.simpleName).e(e)
        }
    }

    private fun initEditingViews(v: View) {
        nameEditText = v.findViewById(R.id.printerName)
        ipAddressEditText = v.findViewById(R.id.ipAddress)
        portEditText = v.findViewById(R.id.port)

        // Only octets whose range is a single value are fixed, and they are joined with a dot
        // after each. For example, bounds (192,192),(168,168),(1,1),(0,255) give "192.168.1.". The
        // default port is also only filled in when bounds exist.
        lanBounds?.let { lanBounds ->
            var ipPrefix = ""
            for (lanBound in lanBounds) {
                if (lanBound.first == lanBound.second) {
                    ipPrefix += ("" + lanBound.first + ".")
                }
            }
            ipAddressEditText?.text = ipPrefix
            portEditText?.text = defaultPort
        }
    }

    /**
     * The fields are read again here, after isConfigurationValid has passed.
     */
    private fun addDevice() {
        val device = fillCommonConfiguration()

        when (type) {
            TERMINAL -> fillTerminalSpecificConfiguration(device)
            PRINTER -> fillPrinterSpecificConfiguration(device)
            else -> fillPrinterSpecificConfiguration(device)
        }

        addingListener.onAddDevice(device)
    }

    private fun fillCommonConfiguration(): DeviceBean {
        return DeviceBean().apply {
            iface = DeviceInterface.LAN_WIFI
            name = nameEditText!!.text
            ip_address = ipAddressEditText!!.text
            port = portEditText!!.text
        }
    }

    /**
     * The protocol is looked up by a fixed key; the !! throws if printProtocolNames has no such
     * entry.
     */
    private fun fillPrinterSpecificConfiguration(device: DeviceBean) {
        with(device) {
            this.protocol = DeviceDictionary.printProtocolNames.get("ESC/P (нефискальный)")!!
            this.codePage = 17
            this.type = "printer"
            this.beltWidth = 42
        }
    }

    private fun fillTerminalSpecificConfiguration(device: DeviceBean) {
        with(device) {
            this.deviceCode = DeviceCode.VERIFONE
            this.protocol = "driver"
            this.type = "mpos"
        }
    }

    private fun isConfigurationValid(): Boolean {
        val name = nameEditText!!.text
        val ipAddress = ipAddressEditText!!.text
        val port = portEditText!!.text
        // every field is validated so that all errors are shown at once
        val nameValid = isNameValid(name)
        val ipAddressValid = isIpAddressValid(ipAddress)
        val portValid = isPortValid(port)
        return nameValid && ipAddressValid && portValid
    }

    /**
     * Validates the port field and shows an error on it
     * @param port type of port(String)
     * @return true - if valid
     *         false - if port is invalid or has empty text
     */
    private fun isPortValid(port: String): Boolean {
        // Clears any earlier error before the field is checked again.
        portEditText!!.changeState(QaslFloatingEditText.State.ErrorState(""))
        when {
            port.isEmpty() -> {
                portEditText!!.changeState(QaslFloatingEditText.State.ErrorState(REQUIRED_FIELD))
                return false
            }
            else -> {
                var valid = true;
                try {
                    // Any value that parses to an Int below 65536 is accepted. Non-numeric text or
                    // text too large for an Int throws here and is treated as invalid.
                    valid = port.toInt() < DEFAULT_PORT
                } catch (e: Exception) {
                    Timber.tag(javaClass.simpleName).e(e)
                    valid = false
                }
                portEditText!!.setError(if (valid) "" else ILLEGAL_VALUE)
                return valid
            }
        }
    }

    /**
     * Validates the IP address field and shows an error on it
     * @param ipAddress type of IP address(String)
     * @return true - if valid
     *         false - if out of bounds, has illegal format or has empty text
     */
    private fun isIpAddressValid(ipAddress: String): Boolean {
        ipAddressEditText!!.setError("")
        when {
            // The order matters: emptiness first, then syntax via Patterns.IP_ADDRESS, then the
            // subnet range.
            ipAddress.isEmpty()                             -> {
                ipAddressEditText!!.setError(REQUIRED_FIELD)
                return false
            }
            !Patterns.IP_ADDRESS.matcher(ipAddress).matches() -> {
                ipAddressEditText!!.setError(ILLEGAL_FORMAT)
                return false
            }
            else -> {
                // Without subnet bounds, any well-formed address is accepted.
                if (lanBounds == null) return true
                val inputBytes = IntArray(4)
                try {
                    Inet4Address.getByName(ipAddress)?.address?.let { addressBytes ->
                        for (i in 0 until 4) {
                            // The masking turns signed bytes into 0..255, so byte -64 becomes 192
                            // before it is compared with the bounds.
                            inputBytes[i] = addressBytes[i].toInt() and 0xFF
                        }
                    }
                } catch (e: UnknownHostException) {
                    Timber.tag(javaClass.simpleName).e(e)
                }

                lanBounds?.let { lanBounds ->
                    if (lanBounds[0].first <= inputBytes[0] && inputBytes[0] <= lanBounds[0].second &&
                        lanBounds[1].first <= inputBytes[1] && inputBytes[1] <= lanBounds[1].second &&
                        lanBounds[2].first <= inputBytes[2] && inputBytes[2] <= lanBounds[2].second &&
                        lanBounds[3].first <= inputBytes[3] && inputBytes[3] <= lanBounds[3].second
                    ) {
                        return true
                    }
                }
            }
        }

        // Reached only when bounds exist and some octet is outside its range.
        ipAddressEditText!!.setError(ADDRESS_OUT_OF_BOUNDS)
        return false
    }

    /**
     * Validates the name field and shows an error on it
     * @param name type of value(String)
     * @return true - if valid
     *         false - if field has empty text
     */
    private fun isNameValid(name: String): Boolean {
        // Only emptiness is checked, so a name made only of spaces is accepted.
        val valid = name.isNotEmpty()
        nameEditText!!.setError(if (valid) "" else REQUIRED_FIELD)
        return valid
    }
}
