/*
 * Holds a payment terminal's identity, connection details and pairing status as a mutable data
 * class. It can be built directly, with empty defaults, or from a DeviceBean through
 * createFromDeviceBean, which replaces each nullable field with a default. The status properties
 * read the single status field. isSameDevice decides which fields identify a terminal according to
 * its interface, and getKnownReadableAddress turns the connection fields into a display label.
 */
package ru.zenlalio.terminal.domain.model

import java.util.Locale
import java.util.UUID

import org.apache.commons.lang3.StringUtils

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface

/**
 * Unset values are empty strings, EMPTY_ID_VALUE (-1) for the USB ids, UNDEFINED interface,
 * UNKNOWN code and UNPAIRED status; id defaults to a new random UUID on every construction.
 */
data class TerminalBean(
    var id: UUID = UUID.randomUUID(),
    var name: String = EMPTY_STRING_VALUE,
    var macAddress: String = EMPTY_STRING_VALUE,
    var port: String = EMPTY_STRING_VALUE,
    var protocol: String = EMPTY_STRING_VALUE,
    var iface: DeviceInterface = DeviceInterface.UNDEFINED,
    var ipAddress: String = EMPTY_STRING_VALUE,
    var deviceId: String = EMPTY_STRING_VALUE,
    var deviceCode: DeviceCode = DeviceCode.UNKNOWN,
    var vendorId: Int = EMPTY_ID_VALUE,
    var productId: Int = EMPTY_ID_VALUE,
    var status: DeviceBean.Status = DeviceBean.Status.UNPAIRED,
    var extraData: String = EMPTY_STRING_VALUE
) {

    /**
     * Exact, case-sensitive match against UCS, so "ucs" or " Ucs" give false.
     */
    val isUcs: Boolean
        get() = extraData == UCS

    /**
     * True only for the Verifone, Ingenico and PAX codes listed below; every other code, UNKNOWN
     * included, gives false.
     */
    fun supportsManyTypesOfSoft(): Boolean {
        return when (deviceCode) {
            DeviceCode.VERIFONE,
                DeviceCode.VERIFONE_VX680_USB,
                DeviceCode.VERIFONE_VX520_USB,
                DeviceCode.VERIFONE_VX820_USB,
                DeviceCode.VERIFONE_VX805_USB,
                DeviceCode.VERIFONE_VX825_USB,
                DeviceCode.VERIFONE_VX52G_USB,
                DeviceCode.VERIFONE_VX68C_USB,
                DeviceCode.VERIFONE_VX68B_USB,
                DeviceCode.VERIFONE_VX68W_USB,
                DeviceCode.VERIFONE_VX52S_USB,
                DeviceCode.VERIFONE_VX820D_USB,
                DeviceCode.VERIFONE_VX805D_USB,
                DeviceCode.VERIFONE_VX675_USB,
                DeviceCode.VERIFONE_VX68G_USB,
                DeviceCode.VERIFONE_VX67G_USB,
                DeviceCode.VERIFONE_VX6903G_USB,
                DeviceCode.VERIFONE_VX685_USB,
                DeviceCode.INGENICO_IPP320,
                DeviceCode.INGENICO_IPP320_NEW,
                DeviceCode.PAX_USB,
                DeviceCode.PAX_Q25,
                DeviceCode.PAX_USB_SBERBANK,
                DeviceCode.PAX_S300 -> {
                return true
            }

            else -> return false
        }
    }

    internal fun isSameDevice(bean: TerminalBean): Boolean {

        // The branch is picked by this terminal's iface alone, so a BLUETOOTH terminal matches any
        // bean with the same MAC whatever that bean's iface; interfaces without a branch fall back
        // to comparing names.
        return when (iface) {
            DeviceInterface.BLUETOOTH -> {
                StringUtils.equals(macAddress, bean.macAddress)
            }

            DeviceInterface.LAN_WIFI -> {
                StringUtils.equals(ipAddress, bean.ipAddress) &&
                        StringUtils.equals(port, bean.port)
            }

            // Any two STANDALONE terminals count as the same device, since no other field is
            // checked.
            DeviceInterface.STANDALONE -> {
                iface.equals(bean.iface)
            }

            // Only the USB ids are compared, so two USB terminals both left at EMPTY_ID_VALUE
            // match.
            DeviceInterface.USB -> {
                vendorId == bean.vendorId && productId == bean.productId
            }

            else -> StringUtils.equals(name, bean.name)
        }
    }

    val isPaired: Boolean
        get() = status === DeviceBean.Status.PAIRED

    val isUnpaired: Boolean
        get() = status === DeviceBean.Status.UNPAIRED

    val isLossConnection: Boolean
        get() = status === DeviceBean.Status.LOSS_CONNECTION

    val isPairing: Boolean
        get() = status === DeviceBean.Status.PAIRING

    /**
     * True for PAIRED, UNPAIRED or LOSS_CONNECTION; false for PAIRING and any other status.
     */
    val isReady: Boolean
        get() = status === DeviceBean.Status.PAIRED || status === DeviceBean.Status.UNPAIRED || status === DeviceBean.Status.LOSS_CONNECTION

    /**
     * Picks the first known address in the order IP, then MAC, then USB. ipAddress X with port P
     * gives "IP X:P", and MAC "AA:BB" gives "MAC aa-bb". The lowercasing uses the default locale.
     * The result is empty when none of these apply.
     */
    fun getKnownReadableAddress(): String {
        return if (!StringUtils.isEmpty(ipAddress)) {
            PREFIX_IP + " " + ipAddress + getPortForReadableAddress()
        } else if (!StringUtils.isEmpty(macAddress)) {
            PREFIX_MAC + " " + macAddress.replace(':', '-').lowercase(Locale.getDefault())
        } else if (iface === DeviceInterface.USB) {
            PREFIX_USB
        } else {
            EMPTY_STRING_VALUE
        }
    }

    /**
     * An empty port adds no suffix, so the label ends at the IP.
     */
    private fun getPortForReadableAddress(): String {
        return if (port.isEmpty()) EMPTY_STRING_VALUE else ":$port"
    }

    companion object {

        /**
         * String keys for the fields; nothing in this class reads them.
         */
        const val ID = "id"
        const val NAME = "name"
        const val MAC_ADDRESS = "mac"
        const val PORT = "port"
        const val PROTOCOL = "protocol"
        const val INTERFACE = "interface"
        const val IP_ADDRESS = "ip"
        const val DEVICE_ID = "deviceId"
        const val DEVICE_CODE = "deviceCode"
        const val VENDOR_ID = "vendorId"
        const val PRODUCT_ID = "productId"
        const val ENABLED = "enabled"
        const val EXTRA_DATA = "extraData"

        private const val PREFIX_MAC = "MAC"
        private const val PREFIX_IP = "IP"
        private const val PREFIX_USB = "USB"
        const val UCS = "Ucs"

        const val SBERBANK = "SBERBANK"

        /**
         * Marks an unset vendor or product id.
         */
        const val EMPTY_ID_VALUE = -1

        const val EMPTY_STRING_VALUE = ""
        /**
         * A null id gets a fresh random UUID, so converting the same id-less bean twice yields two
         * different ids; vendorId and productId are copied as they are.
         */
        fun createFromDeviceBean(deviceBean: DeviceBean): TerminalBean {
            return TerminalBean(
                id = deviceBean.id ?: UUID.randomUUID(),
                name = deviceBean.name ?: EMPTY_STRING_VALUE,
                macAddress = deviceBean.mac_address ?: EMPTY_STRING_VALUE,
                port = deviceBean.port ?: EMPTY_STRING_VALUE,
                protocol = deviceBean.protocol ?: EMPTY_STRING_VALUE,
                iface = deviceBean.iface ?: DeviceInterface.UNDEFINED,
                ipAddress = deviceBean.ip_address ?: EMPTY_STRING_VALUE,
                deviceId = deviceBean.deviceId ?: EMPTY_STRING_VALUE,
                deviceCode = deviceBean.deviceCode ?: DeviceCode.UNKNOWN,
                vendorId = deviceBean.vendorId,
                productId = deviceBean.productId,
                status = deviceBean.status ?: DeviceBean.Status.UNPAIRED,
                extraData = deviceBean.extraData ?: EMPTY_STRING_VALUE
            )
        }
    }
}
