/*
 * Finds attached USB devices through the system UsbManager, by device name or by vendor and
 * product id, gets permission to access them, and sorts them into device kinds using fixed id
 * pairs and product names. getUsbDevice is the basic lookup. isUsbDeviceConnected and the public
 * checkUsbPermission call it first, and they answer false when no device matches. When permission
 * is missing, a one-off broadcast receiver is registered before the request is sent. Its answer
 * for the matching device goes into permissionSubject, and the returned Single reads it from
 * there. The scales check rejects scanner product names, so an id pair shared with scanners is not
 * taken for scales.
 */
package ru.zenlalio.hardware.domain.helpers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.altevel.base.di.PerApp

/**
 * The context is used both to fetch the USB service and to register permission receivers.
 */
@PerApp
class UsbHelper @Inject constructor(
    private val context: Context
) {

    /**
     * Resolved on first use, so creating the helper does not touch the system service.
     */
    private val manager: UsbManager by lazy { context.getSystemService(Context.USB_SERVICE) as UsbManager }
    /**
     * Shared by every permission request; a value emitted here reaches only whoever is subscribed
     * at that moment, and nothing is replayed to later subscribers.
     */
    private val permissionSubject = PublishSubject.create<Boolean>()

    /**
     * deviceId is compared with UsbDevice.deviceName; the result is the first match, or null when
     * the list is null, empty or holds no such name.
     */
    fun getUsbDevice(deviceId: String): UsbDevice? {
        var result: UsbDevice? = null
        // The safe call covers a null map; an empty map skips the search and leaves result null.
        manager.deviceList?.let { device ->
            if (device.isNotEmpty()) {
                result = device.values.firstOrNull { it.deviceName == deviceId }
            }
        }
        return result
    }

    /**
     * Only checks presence and says nothing about permission.
     */
    fun isUsbDeviceConnected(deviceId: String) = getUsbDevice(deviceId) != null

    /**
     * An unknown name gives false at once rather than an error, so callers see a missing device
     * and a refused one the same way.
     */
    fun checkUsbPermission(deviceId: String): Single<Boolean> {
        val device = getUsbDevice(deviceId)
        if (device == null) return Single.just(false)
        return checkUsbPermission(device)
    }

    private fun checkUsbPermission(usbDevice: UsbDevice): Single<Boolean> {
        // Local helper that sends the request and turns the broadcast reply into a Single; it runs
        // only when hasPermission is false.
        fun requestPermissions(): Single<Boolean> {
            //request permission to access the usb device
            val permissionIntent = PendingIntent.getBroadcast(context, 0, Intent(ACTION_USB_PERMISSION), 0)
            val filter = IntentFilter(ACTION_USB_PERMISSION)

            //register receiver
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // On SDKs above TIRAMISU the typed overload is used; otherwise the untyped
                    // extra is cast, which gives null if it is absent or not a UsbDevice.
                    val extra = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) as? UsbDevice
                    }
                    // Only a reply for the same device name emits; EXTRA_PERMISSION_GRANTED counts
                    // as false when absent.
                    if (extra?.deviceName == usbDevice.deviceName) {
                        permissionSubject.onNext(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                    }
                    // The receiver removes itself after the first broadcast it gets, whether or
                    // not the device matched.
                    context.unregisterReceiver(this)
                }
            }, filter)
            manager.requestPermission(usbDevice, permissionIntent)
            // Completes with the first value the subject emits after subscription, or false if the
            // subject completes without one.
            return permissionSubject.first(false)
        }

        // Skips the receiver and the request entirely when access is already granted.
        if (manager.hasPermission(usbDevice)) {
            //we already have permission to access usb device
            return Single.just(true)
        } else {
            return requestPermissions()
        }
    }

    /**
     * Copies the attached devices into a list at call time.
     */
    fun getDevices(): List<UsbDevice> {
        return manager.deviceList.values.toList()
    }

    /**
     * Recovers the current device name from vendor and product id; for example, 1155 and 22288
     * return the name of the first attached device with both, or null, and the map's iteration
     * order decides between several matches.
     */
    fun getDeviceIdAfterReboot(vendorId: Int, productId: Int): String? {
        var result: String? = null
        manager.deviceList?.let { device ->
            if (device.isNotEmpty()) {
                result = device.values.firstOrNull { it.vendorId == vendorId && it.productId == productId }?.deviceName
            }
        }
        return result
    }

    /**
     * Same lookup with isScalesDevice added, so a device with the pair 6790/29987 but a scanner
     * product name is skipped and the search goes on to the next candidate.
     */
    fun getScalesDeviceIdAfterReboot(vendorId: Int, productId: Int): String? {
        var result: String? = null
        manager.deviceList?.let { device ->
            if (device.isNotEmpty()) {
                result = device.values
                    .firstOrNull { it.vendorId == vendorId && it.productId == productId && isScalesDevice(it) }
                    ?.deviceName
            }
        }
        return result
    }

    /**
     * Decides by device class first, and looks at interface classes only when the device class is
     * per-interface.
     */
    fun isUsbHidScanner(usbDevice: UsbDevice): Boolean {
        // USB чаще всего отдаёт класс 3 (HID)
        if (usbDevice.deviceClass == UsbConstants.USB_CLASS_HID) return true

        // fallback для устройств, которые используют class=0 и классы интерфейсов
        if (usbDevice.deviceClass == UsbConstants.USB_CLASS_PER_INTERFACE) {
            // Walks every configuration and interface in order, and the first interface that is
            // COMM or HID decides; a COMM interface listed before a HID one makes the result
            // false.
            for (i in 0 until usbDevice.configurationCount) {
                val conf = usbDevice.getConfiguration(i)
                for (j in 0 until conf.interfaceCount) {
                    val usbInterface = conf.getInterface(j)
                    // CDC control (com порты) — не HID
                    if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_COMM) {
                        return false
                    }
                    // HID interface
                    if (usbInterface.interfaceClass == UsbConstants.USB_CLASS_HID) {
                        return true
                    }
                }
            }
        }
        // Reached for any other device class, or when no interface is COMM or HID.
        return false
    }

    /**
     * This and the following predicates match fixed vendorId/productId pairs, and some also match
     * productName to tell apart products that share one pair.
     */
    fun isAtolSB1101PlusHidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 22288 && usbDevice.vendorId == 1155
    }

    fun isAtolSB1101PlusVcomScanner(): Boolean {
        return false
    }

    fun isAtolSB1103(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 9 && usbDevice.vendorId == 2303
    }

    fun isAtolSB2108HidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 5825 && usbDevice.vendorId == 1550
    }

    /**
     * The pair 6790/29987 is shared with other predicates; only the ATOL_2108_PRODUCT_NAME name
     * selects this one.
     */
    fun isAtolSB2108VcomScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 29987 && usbDevice.vendorId == 6790 && usbDevice.productName == ATOL_2108_PRODUCT_NAME
    }

    fun isAtolImpulseBtAdapter(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 284 && usbDevice.vendorId == 1409
    }

    fun isAtolImpulse2HidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productName == ATOL_IMPULSE_PRODUCT_NAME &&
                usbDevice.productId == 29978 && usbDevice.vendorId == 6790
    }

    fun isAtolImpulseBtPwrScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productName == ATOL_IMULSE_BT_PWR_PRODUCT_NAME &&
                usbDevice.productId == 277 && usbDevice.vendorId == 1409
    }

    fun isAtolImpulse12Rev1VComScanner(usbDevice: UsbDevice): Boolean {
        // Both branches require ATOL_IMPULSE_PRODUCT_NAME; the 6790/29987 pair and the 11734/30730
        // pair are alternatives.
        return usbDevice.productName == ATOL_IMPULSE_PRODUCT_NAME &&
                (
                        (usbDevice.productId == 29987 && usbDevice.vendorId == 6790 && usbDevice.productName != ATOL_2108_PRODUCT_NAME)
                                || (usbDevice.productId == 30730 && usbDevice.vendorId == 11734)
                        )
    }

    fun isAtolImpulse12Rev1HidScanner(usbDevice: UsbDevice): Boolean {
        // Same name requirement, with 10473/899 or 11734/30721 as the accepted pairs.
        return usbDevice.productName == ATOL_IMPULSE_PRODUCT_NAME &&
                (
                        (usbDevice.productId == 899 && usbDevice.vendorId == 10473)
                                || (usbDevice.productId == 30721 && usbDevice.vendorId == 11734)
                        )
    }

    fun isAtolImpulse12Rev2HidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productName == ATOL_IMPULSE_PRODUCT_NAME && usbDevice.productId == 30720 && usbDevice.vendorId == 1550
    }

    fun isAtol2108PlusRev1HidScanner(usbDevice: UsbDevice): Boolean {
        // Accepts any entry of ATOL_2108_PRODUCT_NAMES; the Rev1 and Rev2 HID and VCom variants
        // below differ only in their id pair.
        return ATOL_2108_PRODUCT_NAMES.any { it == usbDevice.productName } && usbDevice.productId == 4107 && usbDevice.vendorId == 7994
    }

    fun isAtol2108PlusRev1VComScanner(usbDevice: UsbDevice): Boolean {
        return ATOL_2108_PRODUCT_NAMES.any { it == usbDevice.productName } && usbDevice.productId == 4105 && usbDevice.vendorId == 7994
    }

    fun isAtol2108PlusRev2HidScanner(usbDevice: UsbDevice): Boolean {
        return ATOL_2108_PRODUCT_NAMES.any { it == usbDevice.productName } && usbDevice.productId == 11 && usbDevice.vendorId == 6353
    }

    fun isAtol2108PlusRev2VComScanner(usbDevice: UsbDevice): Boolean {
        return ATOL_2108_PRODUCT_NAMES.any { it == usbDevice.productName } && usbDevice.productId == 9 && usbDevice.vendorId == 6353
    }

    fun isDbsHc3208VComScanner(usbDevice: UsbDevice): Boolean {
        // Uses the same 6790/29987 pair as the two scanners above, and DBS_PRODUCT_NAME is what
        // sets this one apart.
        return usbDevice.productName == DBS_PRODUCT_NAME && usbDevice.productId == 29987 && usbDevice.vendorId == 6790
    }

    fun isSigmaInternalUsbDevice(usbDevice: UsbDevice): Boolean {
        // && binds tighter than ||, so either the pair 2965/30507 or the pair 1060/60416 makes
        // this true.
        return (usbDevice.productId == 30507 && usbDevice.vendorId == 2965 || (usbDevice.vendorId == 1060) && (usbDevice.productId == 60416))
    }

    fun isSigma8InternalDevice(usbDevice: UsbDevice): Boolean = usbDevice.productId == 60016 && usbDevice.vendorId == 4292

    fun isPhoenixHidScanner(usbDevice: UsbDevice): Boolean {
        // The vendor 7851 also appears in the NewlandHR12 predicates below, and only productId
        // separates them.
        return usbDevice.productId == 3 && usbDevice.vendorId == 7851
    }

    fun isPhoenixVComScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 22096 && usbDevice.vendorId == 9969
    }

    fun isMindeoMD6600VComScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 2 && usbDevice.vendorId == 10205
    }

    fun isMindeoMD6600HidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.productId == 259 && usbDevice.vendorId == 10205
    }

    fun isZebraVComScanner(usbDevice: UsbDevice):Boolean {
        // The HID and VCom variants of each model share the vendor id and differ only by
        // productId.
        return  usbDevice.vendorId == 1504 && usbDevice.productId == 5889
    }

    fun isZebraHidScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 1504 && usbDevice.productId == 4608
    }

    fun isHoneywell1450gHidScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 3233
    }

    fun isHoneywell1450gVcomScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 3242
    }

    fun isHoneywell1452gHidScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 3279
    }

    fun isHoneywell1452gVcomScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 3284
    }

    fun isHoneywell1470gHidScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 4097
    }

    fun isHoneywell1470gVcomScanner(usbDevice: UsbDevice):Boolean {
        return usbDevice.vendorId == 3118 && usbDevice.productId == 4116
    }

    fun isNewlandHR12HidScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.vendorId == 7851 && usbDevice.productId == 32771
    }

    fun isNewlandHR12VcomScanner(usbDevice: UsbDevice): Boolean {
        return usbDevice.vendorId == 7851 && usbDevice.productId == 32774
    }

    /**
     * The 6790/29987 pair also belongs to several scanners. Devices named
     * ATOL_IMPULSE_PRODUCT_NAME, DBS_PRODUCT_NAME or ATOL_2108_PRODUCT_NAME are therefore excluded.
     */
    fun isScalesDevice(device: UsbDevice): Boolean {
        // The name exclusions apply to all four pairs, not only the shared one; a device whose
        // productName is null passes all three.
        return (
                (device.vendorId == 1659 && device.productId == 8963)
                        || (device.vendorId == 6790 && device.productId == 29987)
                        || (device.vendorId == 1155 && device.productId == 22336)
                        || (device.vendorId == 8137 && device.productId == 32931)
                ) && device.productName != ATOL_IMPULSE_PRODUCT_NAME && device.productName != DBS_PRODUCT_NAME &&
                device.productName != ATOL_2108_PRODUCT_NAME
    }

}
