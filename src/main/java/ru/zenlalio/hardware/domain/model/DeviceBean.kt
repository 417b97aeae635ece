/*
 * Describes a configured device as a mutable serializable record with field-key constants, a
 * pairing status and address and display helpers. Each new instance gets a random UUID twice: once
 * from the field initializer and again from init through setNewId. Equality compares identity and
 * connection fields but not id, status or the USB ids. hashCode uses only IP, MAC, interface and
 * deviceId, and equals compares all four, so equal beans hash alike. isSameDevice is a looser
 * match whose key depends on the interface.
 */
package ru.zenlalio.hardware.domain.model

import java.io.Serializable
import java.util.Locale
import java.util.UUID

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.builder.HashCodeBuilder

import ru.altevel.base.domain.model.ListItem

/**
 * DeviceBean описывает модель устройства
 *
 */
public class DeviceBean : Serializable, ListItem {

    companion object {

        /**
         * Пустой бин.
         */
        val EMPTY = newInstance()

        /* Ключи полей */
        const val ID = "id"
        const val TYPE = "type"
        const val NAME = "name"
        const val MODEL = "model"
        const val MAC_ADDRESS = "mac"
        const val IP_ADDRESS = "ip"
        const val PORT = "port"
        const val ENABLED = "enabled"
        const val INTERFACE = "interface"
        const val PROTOCOL = "protocol"
        const val DEVICE_ID = "deviceId"
        const val VENDOR_ID = "vendorId"
        const val PRODUCT_ID = "productId"
        const val DEVICE_CODE = "deviceCode"
        const val EXTRA_DATA = "extraData"

        /** Префикс для MAC-адреса  */
        const val PREFIX_MAC = "MAC"

        /** Префикс для IP-адреса  */
        const val PREFIX_IP = "IP"

        /** Префикс для USB-устройства  */
        const val PREFIX_USB = "USB"
        /**
         * This is the default for vendorId and productId until they are assigned.
         */
        const val EMPTY_ID_VALUE = -1
        private const val serialVersionUID = -5206993324017717833L

        fun newInstance(): DeviceBean {
            return DeviceBean()
        }

        const val SBERBANK = "SBERBANK"
        /**
         * This is the starting value of bottomFeedInLines for every new bean.
         */
        const val BOTTOM_FEED_DEFAULT = 4
    }

    var isFiscalized = false
    @JvmField var id: UUID = UUID.randomUUID()
    @JvmField var type = ""
    @JvmField var name = ""
    @JvmField var model = ""
    @JvmField var mac_address = ""
    @JvmField var ip_address = ""
    @JvmField
    var port = ""
    @JvmField var protocol = ""
    @JvmField var deviceId = ""
    var vendorId = EMPTY_ID_VALUE
    var productId = EMPTY_ID_VALUE

    /**
     * Код устройства
     */
    @JvmField var deviceCode = DeviceCode.UNKNOWN

    /**
     * количество строк, которые нужно проматывать в самом низу перед отрезанием чека
     */
    var bottomFeedInLines = BOTTOM_FEED_DEFAULT

    /**
     * Можно добавить любые доп данные, если таковые будут
     */
    var extraData = ""
        /**
         * Outside this class, only putExtraData can change this value.
         */
        private set

    // Статус для определения состояния устройства
    var status = Status.UNPAIRED
    @JvmField var iface = DeviceInterface.UNDEFINED
    @JvmField
    var beltWidth = 0
    @JvmField
    var codePage = 0

    enum class Status {
        UNPAIRED,
        PAIRING,
        PAIRED,
        IN_PROGRESS,
        LOSS_CONNECTION
    }

    /**
     * This runs after the id field initializer and replaces its UUID with another random one.
     */
    init {
        // generate id
        setNewId()
    }

    fun putExtraData(data: String) {
        extraData = data
    }

    /**
     * A lost connection counts as unpaired, the same as UNPAIRED.
     */
    val isUnpaired: Boolean
        get() = status == Status.UNPAIRED || status == Status.LOSS_CONNECTION

    val isPaired: Boolean
        get() = status == Status.PAIRED

    val isLossConnection: Boolean
        get() = status == Status.LOSS_CONNECTION

    /**
     * This is true for every status except PAIRING and IN_PROGRESS.
     */
    fun isReady(): Boolean {
        return status == Status.PAIRED || status == Status.UNPAIRED || status == Status.LOSS_CONNECTION
    }

    fun setNewId() {
        id = UUID.randomUUID()
    }

    /**
     * 17 is the builder's starting value and 37 its multiplier. Hashing a subset of the fields
     * that equals compares keeps the two consistent.
     */
    override fun hashCode(): Int {
        return HashCodeBuilder(17, 37)
                .append(ip_address)
                .append(mac_address)
                .append(iface)
                .append(deviceId)
                .toHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DeviceBean) {
            return false
        }
        if (other === this) {
            return true
        }
        return type == other.type &&
                name == other.name &&
                mac_address == other.mac_address &&
                ip_address == other.ip_address &&
                port == other.port &&
                protocol == other.protocol &&
                deviceId == other.deviceId &&
                iface == other.iface &&
                deviceCode == other.deviceCode
    }

    val knownReadableAddress: String get() {
        return when {
            !StringUtils.isEmpty(ip_address) -> "$PREFIX_IP $ip_address${getPort()}"
            !StringUtils.isEmpty(mac_address) -> "$PREFIX_MAC ${mac_address.replace(':', '-').lowercase(Locale.getDefault())}"
            iface == DeviceInterface.USB -> PREFIX_USB
            else -> ""
        }
    }

    /**
     * An empty port adds nothing, so no trailing colon appears.
     */
    private fun getPort(): String {
        return if (port.isEmpty()) "" else ":$port"
    }

    override fun toString(): String {
        return "--- DeviceBean -------------\n" +
                "      type : $type\n" +
                "  deviceId : $deviceId\n" +
                "deviceCode : $deviceCode\n" +
                "      name : $name\n" +
                " interface : $iface\n" +
                "       MAC : $mac_address\n" +
                "        IP : $ip_address${getPort()}\n" +
                "  protocol : $protocol\n" +
                "    status : $status"
    }

    /**
     * Type must match first. After that, the key is chosen by this bean's interface, not the other
     * bean's. Two BLUETOOTH beans match on MAC alone, even if their names differ. For STANDALONE,
     * the other bean only needs the same interface. UNDEFINED, NLC, AUDIO_JACK and INTERNAL fall
     * back to comparing names.
     */
    fun isSameDevice(bean: DeviceBean): Boolean {
        if (this.type != bean.type) {
            return false
        }
        when (iface) {
            DeviceInterface.BLUETOOTH -> return mac_address == bean.mac_address
            DeviceInterface.LAN_WIFI -> return ip_address == bean.ip_address && port == bean.port
            DeviceInterface.USB -> return vendorId == bean.vendorId && productId == bean.productId
            DeviceInterface.STANDALONE -> return iface == bean.iface
            else -> return name == bean.name
        }
    }
}
