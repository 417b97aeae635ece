/*
 * Holds a fixed catalogue of POS-related hardware, filled once by the object's initializer, and
 * answers lookups against it. A caller-supplied name is checked for each stored text template as a
 * case-insensitive substring. A hit is resolved to a Device in the known-device list by its code,
 * and it counts only when that Device uses the requested connection interface. Protocol strings
 * are translated to ProtocolType values, falling back to a caller-supplied default. Alongside sit
 * a list of USB device codes, vendor/product pairs wrapped in a value type with equality, and
 * string and integer constants used to build Device records.
 */
package ru.zenlalio.hardware.domain.model

import android.hardware.usb.UsbDevice
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap
import ru.zenlalio.hardware.domain.model.DeviceInterface.BLUETOOTH
import ru.zenlalio.hardware.domain.model.DeviceInterface.INTERNAL
import ru.zenlalio.hardware.domain.model.DeviceInterface.STANDALONE
import ru.zenlalio.hardware.domain.model.DeviceInterface.USB
import ru.zenlalio.print.lib.service.ProtocolType

/**
 * As a Kotlin object, the initializer below runs once, on first access, before any lookup can see
 * the collections. Several collections are public and mutable, so anything a caller adds or
 * removes changes what every later lookup in the process sees.
 */
@Suppress("unused")
object DeviceDictionary {

    /**
     * Same text as DeviceProtocol.ESC_POS. A Device built with either value carries an equal
     * protocol string, and both map to ProtocolType.ESC_POS in getIProtocol.
     */
    private const val ESC_POS_NAME = "ESC/P (нефискальный)"

    @JvmField
    val printProtocolNames: MutableMap<String, String> = TreeMap()

    /**
     * USB device codes, kept in insertion order. Every code added here also has a template in
     * device_name_template, but RETAIL_01K and RETAIL_01F have no entry in knownDevices.
     */
    val USB_DEVICES: MutableList<DeviceCode> = ArrayList()

    /**
     * Value type for a USB vendor/product pair. Equality and hash use both IDs, so separately
     * built instances with the same numbers are interchangeable in lists and hashed collections.
     */
    class UsbDeviceInfo(private val vendorId: Int, private val productId: Int) {

        // Takes the two IDs from an Android UsbDevice, so a connected device can be checked
        // against the lists below with contains().
        constructor(usbDevice: UsbDevice) : this(usbDevice.vendorId, usbDevice.productId)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The javaClass comparison rejects null and any other type before the cast below, so
            // that cast cannot fail.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that: UsbDeviceInfo = other as UsbDeviceInfo
            return vendorId == that.vendorId && productId == that.productId
        }

        // For example, (6790, 29987) gives 31*6790 + 29987 = 240477. Equal pairs always give equal
        // hashes, which keeps hashCode consistent with equals.
        override fun hashCode(): Int {
            var result = vendorId
            result = 31 * result + productId
            return result
        }
    }

    /**
     * Membership checks rely on UsbDeviceInfo.equals, so an instance built from a UsbDevice
     * matches an entry created from plain numbers. The list starts with one entry.
     */
    val unsupportedUsbDeicesInfo: MutableList<UsbDeviceInfo> = LinkedList()

    /**
     * Uses the same matching rule as the unsupported list and starts with one entry. Nothing in
     * this object reads either list.
     */
    val supportedUsbDeicesInfo: MutableList<UsbDeviceInfo> = LinkedList()

    /**
     * Maps a device code to a substring that identifies the device inside a caller-supplied name.
     * Templates are compared lowercased, so their case here does not matter. HashMap gives no
     * iteration order, and that order decides which template getDeviceByName tries first. Two
     * codes may share a template.
     */
    private val device_name_template: HashMap<DeviceCode, String> = HashMap()
    /**
     * Scanned linearly by getDeviceByID, where the first entry with a matching code wins. Each
     * code appears only once below.
     */
    private val knownDevices: MutableList<Device> = ArrayList()

    init {
        // The ESC/P entry maps to itself, so its key and its label are the same text.
        printProtocolNames[ESC_POS_NAME] = ESC_POS_NAME
        printProtocolNames[DeviceProtocol.ATOL_V3_FULL] = "АТОЛ 3 (фискальный)"
        USB_DEVICES.add(DeviceCode.RETAIL_01K)
        USB_DEVICES.add(DeviceCode.RETAIL_01F)
        USB_DEVICES.add(DeviceCode.ATOL_USB)
        USB_DEVICES.add(DeviceCode.MPRINT_G58_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX680_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX520_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX820_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX805_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX825_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX52G_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX68C_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX68B_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX68W_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX52S_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX820D_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX805D_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX675_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX68G_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX67G_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX6903G_USB)
        USB_DEVICES.add(DeviceCode.VERIFONE_VX685_USB)
        USB_DEVICES.add(DeviceCode.PAX_S300)
        USB_DEVICES.add(DeviceCode.PAX_USB)
        USB_DEVICES.add(DeviceCode.PAX_USB_SBERBANK)
        USB_DEVICES.add(DeviceCode.KOZEN_P12)
        USB_DEVICES.add(DeviceCode.PAX_Q25)
        USB_DEVICES.add(DeviceCode.INGENICO_IPP320)
        USB_DEVICES.add(DeviceCode.INGENICO_IPP320_NEW)
        USB_DEVICES.add(DeviceCode.CASTLES_EFT_POS_TERMINAL)
        USB_DEVICES.add(DeviceCode.INGENICO_LANE_3000)
        USB_DEVICES.add(DeviceCode.VERIFONE_P400)
        USB_DEVICES.add(DeviceCode.TERMINAL_V10)
        USB_DEVICES.add(DeviceCode.SCALES_SHTRIH_M)
        USB_DEVICES.add(DeviceCode.SCALES_MASSA)
        USB_DEVICES.add(DeviceCode.SCANNER_ATOL)
        USB_DEVICES.add(DeviceCode.SCANNER_HONEYWELL_1450G)
        USB_DEVICES.add(DeviceCode.SCANNER_HONEYWELL_1452G)
        unsupportedUsbDeicesInfo.add(UsbDeviceInfo(2630, 4713))
        supportedUsbDeicesInfo.add(UsbDeviceInfo(6790, 29987))
        // Short word templates such as "iwl" match anywhere inside the lowercased name; for
        // example, "Ingenico iWL250" contains "iwl".
        device_name_template[DeviceCode.INGENICO_IWL] = "iwl"
        device_name_template[DeviceCode.INGENICO_ICMP] = "icmp"
        device_name_template[DeviceCode.MPRINT_T58_BLUETOOTH] = "icod"
        device_name_template[DeviceCode.FPG_FKZ_BLUETOOTH] = "fpg"
        // USB templates are "mVendorId=…,mProductId=…" fragments with decimal IDs. After
        // lowercasing, both sides read "mvendorid=…,mproductid=…", and a name matches only if it
        // contains the whole fragment.
        device_name_template[DeviceCode.RETAIL_01K] = "mVendorId=43981,mProductId=6528"
        device_name_template[DeviceCode.RETAIL_01F] = "mVendorId=8137,mProductId=131"
        device_name_template[DeviceCode.PAY_ME] = "payme"
        device_name_template[DeviceCode.SHTRIH_FR_KI] = "штрих-фр-ки"
        device_name_template[DeviceCode.FPRINT_11_BLUETOOTH] = "fprint-11"
        // Shares "fprint-11" with FPRINT_11_BLUETOOTH. FPRINT_11_NLC has no Device in
        // knownDevices, so a hit on this key is skipped and the Bluetooth entry can still match.
        device_name_template[DeviceCode.FPRINT_11_NLC] = "fprint-11"
        device_name_template[DeviceCode.ATOL_55F] = "atol_55f"
        device_name_template[DeviceCode.ATOL_30F] = "atol_30f"
        device_name_template[DeviceCode.ATOL_USB] = "mVendorId=10514,mProductId=5"
        device_name_template[DeviceCode.MPRINT_G58_USB] = "mVendorId=17224,mProductId=21892"
        device_name_template[DeviceCode.BLUETOOTH_BSPB] = "pp"
        device_name_template[DeviceCode.VERIFONE] = "verifone"
        device_name_template[DeviceCode.VERIFONE_VX680_USB] = "mVendorId=4554,mProductId=535"
        device_name_template[DeviceCode.VERIFONE_VX520_USB] = "mVendorId=4554,mProductId=536"
        device_name_template[DeviceCode.VERIFONE_VX820_USB] = "mVendorId=4554,mProductId=537"
        device_name_template[DeviceCode.VERIFONE_VX805_USB] = "mVendorId=4554,mProductId=544"
        device_name_template[DeviceCode.VERIFONE_VX825_USB] = "mVendorId=4554,mProductId=545"
        device_name_template[DeviceCode.VERIFONE_VX52G_USB] = "mVendorId=4554,mProductId=546"
        device_name_template[DeviceCode.VERIFONE_VX68C_USB] = "mVendorId=4554,mProductId=547"
        device_name_template[DeviceCode.VERIFONE_VX68B_USB] = "mVendorId=4554,mProductId=549"
        device_name_template[DeviceCode.VERIFONE_VX68W_USB] = "mVendorId=4554,mProductId=550"
        device_name_template[DeviceCode.VERIFONE_VX52S_USB] = "mVendorId=4554,mProductId=551"
        device_name_template[DeviceCode.VERIFONE_VX820D_USB] = "mVendorId=4554,mProductId=552"
        device_name_template[DeviceCode.VERIFONE_VX805D_USB] = "mVendorId=4554,mProductId=553"
        device_name_template[DeviceCode.VERIFONE_VX675_USB] = "mVendorId=4554,mProductId=554"
        device_name_template[DeviceCode.VERIFONE_VX68G_USB] = "mVendorId=4554,mProductId=555"
        device_name_template[DeviceCode.VERIFONE_VX67G_USB] = "mVendorId=4554,mProductId=556"
        device_name_template[DeviceCode.VERIFONE_VX6903G_USB] = "mVendorId=4554,mProductId=557"
        device_name_template[DeviceCode.VERIFONE_VX685_USB] = "mVendorId=4554,mProductId=558"
        device_name_template[DeviceCode.PAX_USB] = "mVendorId=4660,mProductId=257"
        device_name_template[DeviceCode.PAX_USB_SBERBANK] = "mVendorId=39176,mProductId=36912"
        device_name_template[DeviceCode.PAX_Q25] = "mVendorId=12216,mProductId=4354"
        // Unlike the other USB templates, this one matches on manufacturer and product name text
        // rather than numeric IDs.
        device_name_template[DeviceCode.PAX_S300] = "mManufacturerName=PAX,mProductName=s300"
        device_name_template[DeviceCode.INGENICO_IPP320] = "mVendorId=1947,mProductId=40"
        device_name_template[DeviceCode.INGENICO_IPP320_NEW] = "mVendorId=2816,mProductId=88"
        device_name_template[DeviceCode.TERMINAL_V10] = "mVendorId=3368,mProductId=52445"
        device_name_template[DeviceCode.KOZEN_P12] = "mVendorId=3725,mProductId=8210"
        device_name_template[DeviceCode.SCALES_SHTRIH_M] = "mVendorId=8137,mProductId=32931"
        device_name_template[DeviceCode.SCALES_MASSA] = "mVendorId=1155,mProductId=22336"
        device_name_template[DeviceCode.SCANNER_ATOL] = "mVendorId=7994,mProductId=4107"
        device_name_template[DeviceCode.SCANNER_HONEYWELL_1450G] = "mVendorId=3118,mProductId=3233"
        device_name_template[DeviceCode.SCANNER_HONEYWELL_1452G] = "mVendorId=3118,mProductId=3279"
        device_name_template[DeviceCode.CASTLES_EFT_POS_TERMINAL] = "mVendorId=3238,mProductId=41040"
        device_name_template[DeviceCode.INGENICO_LANE_3000] = "mVendorId=2816,mProductId=132"
        // The Device for this code uses BLUETOOTH, so a USB lookup with a name containing this
        // text gets nothing from this key.
        device_name_template[DeviceCode.ATOL_BLUETOOTH_SCANNER] = "BarCode Scanner HID"
        device_name_template[DeviceCode.VERIFONE_P400] = "mVendorId=4554,mProductId=768"
        // The positional arguments are a display name, a DeviceType, a protocol string, a
        // DeviceInterface and a DeviceCode. The ATOL fiscal entries and the MPrint G58 also pass
        // BeltWidth.ATOL.
        knownDevices.add(
            Device(
                "Ingenico IWL 22X/25X", DeviceType.MPOS, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.INGENICO_IWL
            )
        )
        // Entries whose codes have no template (STANDALONE_POS, SIGMA_PAY_POS, SKY_TECH_POS,
        // SCALES_ATOL, SCALES_MERCURY, SCALES_CAS) can be found by getDeviceByID but never by
        // getDeviceByName.
        knownDevices.add(
            Device(
                "Ingenico iCMP", DeviceType.MPOS, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.INGENICO_ICMP
            )
        )
        /**
         * Платежный терминал
         */
        knownDevices.add(
            Device(
                "Отдельностоящий POS-терминал", DeviceType.MPOS, DeviceProtocol.DRIVER, STANDALONE,
                DeviceCode.STANDALONE_POS
            )
        )
        // Uses the INTERNAL interface and has no name template, so this entry is reachable only by
        // its code.
        knownDevices.add(
            Device(
                "АтолPay", DeviceType.MPOS, DeviceProtocol.DRIVER, INTERNAL,
                DeviceCode.SIGMA_PAY_POS
            )
        )
        // Also INTERNAL with no template, so getDeviceByName never returns it, whatever interface
        // is requested.
        knownDevices.add(
            Device(
                "SmartSkyPos", DeviceType.MPOS, DeviceProtocol.DRIVER, INTERNAL,
                DeviceCode.SKY_TECH_POS
            )
        )
        /**
         * iCOD
         */
        knownDevices.add(
            Device(
                "ICOD", DeviceType.PRINTER, ESC_POS_NAME, BLUETOOTH,
                DeviceCode.MPRINT_T58_BLUETOOTH
            )
        )
        /**
         * PayMe
         */
        knownDevices.add(
            Device(
                "PayMe", DeviceType.MPOS, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.PAY_ME
            )
        )
        /**
         * FPRINT-11 PTK (Bluetooth)
         */
        knownDevices.add(
            Device(
                "FPrint-11 ПТК (Bluetooth)", DeviceType.FISCAL, DeviceProtocol.ATOL_V3_FULL, BLUETOOTH,
                DeviceCode.FPRINT_11_BLUETOOTH, BeltWidth.ATOL
            )
        )
        /**
         * Атол 55F
         */
        knownDevices.add(
            Device(
                "АТОЛ 55Ф", DeviceType.FISCAL, DeviceProtocol.ATOL_V3_FULL, BLUETOOTH,
                DeviceCode.ATOL_55F, BeltWidth.ATOL
            )
        )
        /**
         * Атол 30F
         */
        knownDevices.add(
            Device(
                "АТОЛ 30Ф", DeviceType.FISCAL, DeviceProtocol.ATOL_V3_FULL, BLUETOOTH,
                DeviceCode.ATOL_30F, BeltWidth.ATOL
            )
        )
        /**
         * Атол USB
         */
        knownDevices.add(
            Device(
                "АТОЛ", DeviceType.FISCAL, DeviceProtocol.ATOL_V3_FULL, USB,
                DeviceCode.ATOL_USB, BeltWidth.ATOL
            )
        )
        /**
         * MPrint G58 USB
         */
        knownDevices.add(
            Device(
                "MPrint G58", DeviceType.PRINTER, ESC_POS_NAME, USB,
                DeviceCode.MPRINT_G58_USB, BeltWidth.ATOL
            )
        )
        /**
         * Платежный терметнал БСПб
         */
        knownDevices.add(
            Device(
                "Терминал БСПб", DeviceType.MPOS, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.BLUETOOTH_BSPB
            )
        )
        /**
         * Verifone
         */
        knownDevices.add(
            Device(
                "Verifone", DeviceType.MPOS, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.VERIFONE
            )
        )
        /**
         * Verifone VX680 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx680", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX680_USB
            )
        )
        /**
         * Verifone VX520 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx520", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX520_USB
            )
        )
        /**
         * Verifone VX820 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx820", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX820_USB
            )
        )
        /**
         * Verifone VX805 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx805", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX805_USB
            )
        )
        /**
         * Verifone VX825 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx825", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX825_USB
            )
        )
        /**
         * Verifone VX52G USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx52G", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX52G_USB
            )
        )
        /**
         * Verifone VX68C USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx68C", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX68C_USB
            )
        )
        /**
         * Verifone VX68B USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx68B", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX68B_USB
            )
        )
        /**
         * Verifone VX68W USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx68W", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX68W_USB
            )
        )
        /**
         * Verifone VX52S USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx52S", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX52S_USB
            )
        )
        /**
         * Verifone VX820D USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx820D", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX820D_USB
            )
        )
        /**
         * Verifone VX805D USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx805D", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX805D_USB
            )
        )
        /**
         * Verifone VX675 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx675", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX675_USB
            )
        )
        /**
         * Verifone VX68G USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx68G", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX68G_USB
            )
        )
        /**
         * Verifone VX67G USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx67G", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX67G_USB
            )
        )
        /**
         * Verifone VX6903G USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx690", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX6903G_USB
            )
        )
        /**
         * Verifone VX685 USB
         */
        knownDevices.add(
            Device(
                "Verifone Vx685", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_VX685_USB
            )
        )
        /**
         * PAX
         */
        knownDevices.add(
            Device(
                "PAX", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.PAX_USB
            )
        )

        /**
         * PAX for Sber
         */
        knownDevices.add(
            Device(
                "PAX", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.PAX_USB_SBERBANK
            )
        )
        /**
         * PAX
         */
        knownDevices.add(
            Device(
                "PAX", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.PAX_Q25
            )
        )
        /**
         * Ingenico
         */
        knownDevices.add(
            Device(
                "Ingenico iPP320", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.INGENICO_IPP320
            )
        )
        /**
         * Ingenico
         */
        knownDevices.add(
            Device(
                "Ingenico iPP320", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.INGENICO_IPP320_NEW
            )
        )
        /**
         * Castles EFT-POS Terminal (mVendorId=3238,mProductId=41040)
         */
        knownDevices.add(
            Device(
                "EFT-POS Terminal", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.CASTLES_EFT_POS_TERMINAL
            )
        )
        /**
         * Ingenico
         */
        knownDevices.add(
            Device(
                "Ingenico Lane3000", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.INGENICO_LANE_3000
            )
        )
        /**
         * Verifone
         */
        knownDevices.add(
            Device(
                "Verifone P400", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.VERIFONE_P400
            )
        )
        /**
         * Терминал V10
         */
        knownDevices.add(
            Device(
                "Terminal V10", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.TERMINAL_V10
            )
        )
        /**
         * KOZEN (P12)
         */
        knownDevices.add(
            Device(
                "Kozen P12", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.KOZEN_P12
            )
        )
        /**
         * PAX (S300)
         */
        knownDevices.add(
            Device(
                "PAX S300", DeviceType.MPOS, DeviceProtocol.DRIVER, USB,
                DeviceCode.PAX_S300
            )
        )
        /**
         * Весы АТОЛ
         */
        knownDevices.add(
            Device(
                "Весы Атол", DeviceType.SCALES, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCALES_ATOL
            )
        )
        /**
         * Весы Штрих-Слим М
         */
        knownDevices.add(
            Device(
                "Штрих Слим", DeviceType.SCALES, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCALES_SHTRIH_M
            )
        )
        /**
         * Весы Масса-К
         */
        knownDevices.add(
            Device(
                "Масса-К", DeviceType.SCALES, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCALES_MASSA
            )
        )
        /**
         * Весы Mercury
         */
        knownDevices.add(
            Device(
                "Mercury", DeviceType.SCALES, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCALES_MERCURY
            )
        )
        /**
         * Весы Cas
         */
        knownDevices.add(
            Device(
                "CAS", DeviceType.SCALES, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCALES_CAS
            )
        )
        /**
         * Сканер USB Developer
         */
        knownDevices.add(
            Device(
                "USB Developer Android", DeviceType.SCANNER, DeviceProtocol.DRIVER, USB,
                DeviceCode.SCANNER_ATOL
            )
        )
        /**
         * Honeywell Imaging & Mobility 1450g
         */
        knownDevices.add(
            Device(
                "Honeywell Imaging & Mobility 1450g", DeviceType.SCANNER,
                DeviceProtocol.DRIVER, USB, DeviceCode.SCANNER_HONEYWELL_1450G
            )
        )
        /**
         * Honeywell Imaging & Mobility CCB04
         */
        knownDevices.add(
            Device(
                "Honeywell Imaging & Mobility CCB04", DeviceType.SCANNER,
                DeviceProtocol.DRIVER, USB, DeviceCode.SCANNER_HONEYWELL_1452G
            )
        )
        /**
         * Сканер Impluse
         */
        knownDevices.add(
            Device(
                "АТОЛ Impulse 12 BT", DeviceType.SCANNER, DeviceProtocol.DRIVER, BLUETOOTH,
                DeviceCode.ATOL_BLUETOOTH_SCANNER
            )
        )
    }

    /**
     * An integer constant that nothing in this object reads.
     */
    object CodePage {
        const val DEFAULT = 17
    }

    /**
     * ATOL is passed to the fiscal entries and the MPrint G58 above. DEFAULT is not read anywhere
     * in this object.
     */
    object BeltWidth {
        const val ATOL = 32
        const val DEFAULT = 42
    }

    /**
     * These are plain strings rather than an enum, so compare them with equals against the values
     * stored in Device records.
     */
    object DeviceType {
        const val MPOS = "mpos"
        const val PRINTER = "printer"
        const val FISCAL = "fiscal"
        const val SCALES = "scales"
        const val SCANNER = "scanner"
        const val UNKNOWN = "unknown"
    }

    /**
     * Protocol strings stored on Device. Only ATOL_V3_FULL and the ESC/P text are translated by
     * getIProtocol; DRIVER and DEBUG map to null there.
     */
    object DeviceProtocol {
        const val DRIVER = "driver"
        const val ESC_POS = "ESC/P (нефискальный)"
        const val DEBUG = "debug"
        const val ATOL_V3_FULL = "ATOL_V3_FULL"
    }

    @JvmStatic
    fun getProtocol(protocol: String?, def: ProtocolType): ProtocolType =
        getIProtocol(protocol) ?: def

    /**
     * Exact, case-sensitive match, so null, "driver", "debug" and "atol_v3_full" all give null.
     */
    fun getIProtocol(protocol: String?): ProtocolType? = when (protocol) {
        DeviceProtocol.ATOL_V3_FULL -> ProtocolType.ATOL_V3_FULL
        ESC_POS_NAME -> ProtocolType.ESC_POS
        else -> null
    }

    /**
     * Returns the first known Device whose template appears in name and whose interface is the
     * requested one, or null. Templates are tried in HashMap iteration order, so when several
     * match on the same interface, this code does not fix which one wins.
     */
    fun getDeviceByName(
        name: String?,
        connectionInterface: DeviceInterface
    ): Device? {
        // A null name cannot contain any template, so nothing is looked up.
        if (name == null) return null
        for (key in device_name_template.keys) {
            // The !! holds because key comes from the map's own key set and only the initializer
            // puts values, all of them non-null.
            val template = device_name_template[key]!!.lowercase(Locale.getDefault())
            // Uses the same locale as the template, so both sides fold case identically; "VERIFONE
            // e355" and "verifone" match.
            val target = name.lowercase(Locale.getDefault())
            // A plain substring test, so the template can sit anywhere in the name, for example
            // "mVendorId=4554,mProductId=535" inside a longer device description.
            if (target.contains(template)) {
                // Some templates have no entry among the known devices
                val device = getDeviceByID(key) ?: continue
                // Interfaces are compared by reference. For example, "Verifone X" requested with
                // USB hits template "verifone", but that Device is BLUETOOTH, so the loop keeps
                // looking and may end with null.
                if (device.connectionInterface === connectionInterface) {
                    return device
                }
            }
        }
        // Reached when no template appears in the name, or every hit had no Device or a different
        // interface.
        return null
    }

    /**
     * Scans in knownDevices order and compares codes by reference, so the same DeviceCode instance
     * must be passed. Returns null when the code has no Device, for example RETAIL_01K.
     */
    fun getDeviceByID(id: DeviceCode): Device? {
        for (device in knownDevices) {
            if (device.id === id) {
                return device
            }
        }
        return null
    }

    /**
     * Returns the template as stored, not lowercased, or null for codes without one such as
     * STANDALONE_POS.
     */
    fun getDeviceNameTemplate(id: DeviceCode): String? {
        return device_name_template[id]
    }
}
