/*
 * Chooses and drives the barcode scanner. connect, started from init, maps every device list from
 * deviceManager through processScannerList and publishes the result. USB scanners are activated
 * only after USB permission, through checkPermission and then onPermissionGranted. The active
 * scanner reports reads to onRead, which gates them on the VCOM subscription, normalises the text
 * and emits a ScannerEvent.
 */
package ru.zenlalio.core.manager.impl

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Parcelable
import android.view.KeyEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import ru.zenlalio.hardware.domain.helpers.UsbHelper
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.hardware.domain.usecase.IDeviceManager
import ru.zenlalio.qasl_reader_lib.IScannersManager
import ru.zenlalio.qasl_reader_lib.ScannerEvent
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper
import ru.zenlalio.qasl_reader_lib.description.ScannerDescription
import ru.zenlalio.qasl_reader_lib.description.ScannerType
import ru.zenlalio.qasl_reader_lib.hardware.Scanner
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.zenlalio.qasl_reader_lib.hardware.bluetooth.BtHidScanner
import ru.zenlalio.qasl_reader_lib.hardware.usb.UsbHidScanner
import ru.zenlalio.qasl_reader_lib.hardware.usb.UsbVComScanner
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

private const val ACTION_USB_PERMISSION = "www.leningrad.spb.USB_PERMISSION"
/**
 * Request code of the PendingIntent that carries the USB permission reply to the receiver
 * registered in checkPermission.
 */
private const val USB_PERMISSION_REQUEST_CODE = 202020
private const val DBS_HC_3208_NAME = "DBS HC-3208"
private const val ATOL_IMPULSE_12_NAME = "АТОЛ Impulse 12"
private const val ATOL_IMPULSE_BT_NAME = "АТОЛ Impulse 12 BT (V2)"
private const val ATOL_IMPULSE_12_V2_NAME = "АТОЛ Impulse 12 (V2)"
private const val MINDEO_MD6600_NAME = "Mindeo MD6600-HD"
private const val ATOL_IMPULSE_NAME = "АТОЛ Impulse"
private const val HONEYWELL_1470G_NAME = "Honeywell 1470g"
private const val HONEYWELL_1450G_NAME = "Honeywell 1450g"
private const val ATOL_SB2108_NAME = "АТОЛ SB2108"
private const val ATOL_BT_ADAPTER_NAME = "АТОЛ Bluetooth Adapter"
private const val ATOL_SB1103_NAME = "АТОЛ SB1103"
private const val ATOL_2108_PLUS_NAME = "АТОЛ 2108Plus"
private const val ZEBRA_NAME = "Symbol Zebra"
private const val ATOL_2108_PLUS_REV2_NAME = "АТОЛ SB2108Plus (rev.2)"
private const val ATOL_SB1101PLUS_NAME = "АТОЛ SB1101Plus"
private const val PHOENIX_NAME = "PHOENIX X-01-2D-USB"
private const val HONEYWELL_1452G_NAME = "Honeywell 1452g"
private const val NEWLAND_HR12_NAME = "Newland NLS-HR12"

/**
 * Turns each device list from IDeviceManager into at most one active scanner. Every branch that
 * picks a scanner saves it to preferences and replaces activeScanner; the published list holds
 * that one connected description, or unconnected candidates when the choice is ambiguous.
 */
@Singleton
class ScannersManager(
        private val context: Context,
        private val deviceManager: IDeviceManager,
        private val usbHelper: UsbHelper,
        private val scannerPreferencesHelper: ScannerPreferencesHelper,
        private val subscriptionHelper: SubscriptionHelper
) : IScannersManager, Scanner.ScannerListener {

    /**
     * Keeps the last published list, so currentScanner and late subscribers see the latest result.
     */
    override val scannerListSubject: BehaviorSubject<List<ScannerDescription>> =
        BehaviorSubject.create()

    /**
     * Emits true each time onRead drops a read because the VCOM subscription is off.
     */
    override val vcomEndSubscriptionEvent: PublishProcessor<Boolean> =
        PublishProcessor.create()

    /**
     * Receives each accepted read after Cyrillic letters are mapped and line breaks removed.
     */
    override val scannerEventProcessor: FlowableProcessor<ScannerEvent> =
        PublishProcessor.create()

    /**
     * Replaced only by updateCurrentUsbScanner, updateCurrentBtScanner and the no-device branch of
     * processScannerList, and each of them releases the old one first. Key events and permission
     * grants are sent to it.
     */
    private var activeScanner: Scanner? = null

    private var disableScannerProcessingMainMenu: Boolean = false

    override var verticalOrientationMainScreenLockScanner: Boolean = false

    private val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    override val isScannerProcessingMainMenuDisabled: Boolean
        get() = disableScannerProcessingMainMenu

    /**
     * The flag is only stored and exposed through the getter; tag is used just for the log line.
     */
    override fun setScannerProcessingMainMenuDisabled(
            disabled: Boolean,
            tag: String
    ) {
        disableScannerProcessingMainMenu =
            disabled

        timber().d(
            "setScannerProcessingMainMenuDisabled change to $disabled from: $tag"
        )
    }

    override fun pair(
            scanner:
            ScannerDescription
    ) {

    }

    /**
     * Looks only at the first interface. The result is true when that interface alone has an
     * interrupt IN endpoint, a bulk IN endpoint and a bulk OUT endpoint; any one missing gives
     * false.
     */
    private fun checkSingleInterface(device: UsbDevice): Boolean {
        val intf = device.getInterface(0)
        var bulkin = false
        var bulkout = false
        var intpin = false
        for (i in 0 until intf.endpointCount) {
            val ep = intf.getEndpoint(i)
            if (ep.direction == UsbConstants.USB_DIR_IN && ep.type == UsbConstants.USB_ENDPOINT_XFER_INT) {
                intpin = true
            } else if (ep.direction == UsbConstants.USB_DIR_IN && ep.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                bulkin = true
            } else if (ep.direction == UsbConstants.USB_DIR_OUT && ep.type == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                bulkout = true
            }
        }

        return intpin && bulkin && bulkout
    }

    private fun isInBlackList(device: UsbDevice): Boolean {
        return BlackListVendorId.values().any {
            it.id == device.vendorId
        }
    }

    /**
     * One COMM interface and one CDC_DATA interface anywhere on the device are enough. When either
     * class is absent, the device can still pass if its first interface holds all three endpoint
     * kinds.
     */
    private fun isUsbVComDevice(device: UsbDevice): Boolean {
        var cdc = 0
        var data = 0
        for (i in 0 until device.interfaceCount) {
            if (device.getInterface(i).interfaceClass == UsbConstants.USB_CLASS_COMM) {
                cdc++
            }
            if (device.getInterface(i).interfaceClass == UsbConstants.USB_CLASS_CDC_DATA) {
                data++
            }
        }
        return if (cdc == 0 || data == 0) {
            this.checkSingleInterface(device)
        } else {
            return true
        }
    }

    /**
     * The first matching check wins, so a device that several checks accept gets the earlier name.
     * An unrecognised device falls back to its manufacturer name, or else to its ids, as in
     * "Устройство 1234-5678".
     */
    private fun getDeviceName(usbDevice: UsbDevice): String {
        return if (usbHelper.isAtolSB1101PlusHidScanner(usbDevice) || usbHelper.isAtolSB1101PlusVcomScanner()) {
            "АТОЛ SB1101Plus"
        } else if (usbHelper.isAtolSB1103(usbDevice)) {
            "АТОЛ SB1103"
        } else if (usbHelper.isAtolSB2108HidScanner(usbDevice) || usbHelper.isAtolSB2108VcomScanner(usbDevice)) {
            "АТОЛ SB2108"
        } else if (usbHelper.isAtol2108PlusRev1HidScanner(usbDevice) || usbHelper.isAtol2108PlusRev1VComScanner(usbDevice)) {
            "АТОЛ 2108Plus"
        } else if (usbHelper.isAtol2108PlusRev2HidScanner(usbDevice) || usbHelper.isAtol2108PlusRev2VComScanner(usbDevice)) {
            "АТОЛ SB2108Plus (rev.2)"
        } else if (usbHelper.isAtolImpulse12Rev1HidScanner(usbDevice) || usbHelper.isAtolImpulse12Rev1VComScanner(
                usbDevice
            )
        ) {
            "АТОЛ Impulse 12"
        } else if (usbHelper.isAtolImpulse12Rev2HidScanner(usbDevice)) {
            "АТОЛ Impulse 12 (V2)"
        } else if (usbHelper.isAtolImpulse2HidScanner(usbDevice)) {
            "АТОЛ Impulse"
        } else if (usbHelper.isAtolImpulseBtPwrScanner(usbDevice)) {
            "АТОЛ Impulse 12 BT (V2)"
        } else if (usbHelper.isAtolImpulseBtAdapter(usbDevice)) {
            "АТОЛ Bluetooth Adapter"
        } else if (usbHelper.isPhoenixHidScanner(usbDevice) || usbHelper.isPhoenixVComScanner(usbDevice)) {
            "PHOENIX X-01-2D-USB"
        } else if (usbHelper.isDbsHc3208VComScanner(usbDevice)) {
            "DBS HC-3208"
        } else if (usbHelper.isMindeoMD6600VComScanner(usbDevice) || usbHelper.isMindeoMD6600HidScanner(
                usbDevice
            )
        ) {
            "Mindeo MD6600-HD"
        } else if (usbHelper.isZebraVComScanner(usbDevice) || usbHelper.isZebraHidScanner(
                usbDevice
            )
        ) {
            "Symbol Zebra"
        } else if (usbHelper.isHoneywell1450gHidScanner(usbDevice) || usbHelper.isHoneywell1450gVcomScanner(
                usbDevice
            )
        ) {
            "Honeywell 1450g"
        } else if (usbHelper.isHoneywell1452gHidScanner(usbDevice) || usbHelper.isHoneywell1452gVcomScanner(
                usbDevice
            )
        ) {
            "Honeywell 1452g"
        } else if (usbHelper.isHoneywell1470gHidScanner(usbDevice) || usbHelper.isHoneywell1470gVcomScanner(
                usbDevice
            )
        ) {
            "Honeywell 1470g"
        } else if (usbHelper.isNewlandHR12HidScanner(usbDevice) || usbHelper.isNewlandHR12VcomScanner(
                usbDevice
            )
        ) {
            "Newland NLS-HR12"
        } else {
            usbDevice.manufacturerName
                ?: "Устройство ${usbDevice.vendorId}-${usbDevice.productId}"
        }
    }

    /**
     * Sets only the name, state, mode, type and hidModeOnly; no USB identifiers are filled in.
     */
    private fun createBtScannerDescription(
            name: String,
            scannerMode: ScannerMode,
            scannerType: ScannerType,
            connected: Boolean,
            hidModeOnly: Boolean = false
    ): ScannerDescription {
        val scannerDescription = ScannerDescription()
        scannerDescription.name = name
        scannerDescription.isConnected = connected
        scannerDescription.mode = scannerMode
        scannerDescription.type = scannerType
        scannerDescription.hidModeOnly = hidModeOnly
        return scannerDescription
    }

    /**
     * A null productName is stored as "", the same substitution isTheSameDevice makes, so a saved
     * description and the live device compare equal.
     */
    private fun createUsbScannerDescription(
            usbDevice: UsbDevice,
            scannerMode: ScannerMode,
            scannerType: ScannerType,
            connected: Boolean,
            hidModeOnly: Boolean = false
    ): ScannerDescription {
        val scannerDescription = ScannerDescription()
        scannerDescription.deviceId = usbDevice.deviceId
        scannerDescription.vendorId = usbDevice.vendorId
        scannerDescription.productId = usbDevice.productId
        scannerDescription.productName = usbDevice.productName ?: ""
        scannerDescription.name = getDeviceName(usbDevice)
        scannerDescription.isConnected = connected
        scannerDescription.mode = scannerMode
        scannerDescription.type = scannerType
        scannerDescription.hidModeOnly = hidModeOnly
        return scannerDescription
    }

    /**
     * A saved description is reused only when vendorId, productId, deviceId and productName all
     * agree.
     */
    private fun isTheSameDevice(scanner: ScannerDescription, usbDevice: UsbDevice): Boolean {
        if (usbDevice.vendorId == scanner.vendorId && usbDevice.productId == scanner.productId
            && usbDevice.deviceId == scanner.deviceId && (usbDevice.productName ?: "") == scanner.productName
        ) {
            return true
        }
        return false
    }

    /**
     * The previous scanner is always released first so only one is live. Modes other than USB_HID
     * and USB_VCOM, USB_ADAPTER included, leave activeScanner null.
     */
    private fun updateCurrentUsbScanner(mode: ScannerMode?, usbDevice: UsbDevice?) {
        activeScanner?.release()

        activeScanner = when (mode) {
            ScannerMode.USB_HID -> UsbHidScanner(context)
            ScannerMode.USB_VCOM -> {
                UsbVComScanner(context)
            }
            else -> null
        }
        activeScanner?.setListener(this)
        // Every caller in this class passes a device, so activation always goes through
        // checkPermission. That method activates at once if permission is already held, and
        // otherwise after the user's reply.
        if (usbDevice != null) {
            checkPermission(usbDevice, context, usbManager)
        } else {
            activeScanner?.activate(usbDevice)
        }
    }

    /**
     * Only BT_HID yields a scanner here; it receives the listener, but no activate call is made.
     */
    private fun updateCurrentBtScanner(mode: ScannerMode?) {
        activeScanner?.release()
        activeScanner = when (mode) {
            ScannerMode.BT_HID -> BtHidScanner(context)
            else -> null
        }
        activeScanner?.setListener(this)
    }

    /**
     * Matches on vendor and product id only; a null bean never matches.
     */
    private fun isTheSameDeviceBean(mpos: DeviceBean?, usbDevice: UsbDevice): Boolean {
        if (mpos != null && usbDevice.vendorId == mpos.vendorId && usbDevice.productId == mpos.productId) {
            return true
        }
        return false
    }

    private fun processScannerList(list: List<DeviceBean>): List<ScannerDescription> {
        // The bean typed "mpos" is kept out of the USB candidates below, together with the
        // internal devices that usbHelper reports.
        val mpos = list.firstOrNull {
            it.type == "mpos"
        }

        val usbDevices = usbHelper.getDevices().filterNot {
            usbHelper.isSigmaInternalUsbDevice(it) ||
                isTheSameDeviceBean(mpos, it) ||
                usbHelper.isSigma8InternalDevice(it)
        }

        // Only the first Bluetooth scanner bean is considered.
        val bluetoothDev = list.firstOrNull { bean ->
            bean.type == "scanner" && bean.iface == DeviceInterface.BLUETOOTH
        }

        val impulseBtScannerConnected = bluetoothDev?.deviceCode == DeviceCode.ATOL_BLUETOOTH_SCANNER

        timber().d(
                """
            ---- Start Scanners processing
            list: List<DeviceBean> = $list
            ---
            usbDevices = $usbDevices
            ---
            bluetoothDev = $bluetoothDev
            ---
            impulseBtScannerConnected = $impulseBtScannerConnected
            ----
        """.trimIndent()
        )


        // With no USB candidates the saved preference is not consulted. A Bluetooth scanner is
        // used if present; otherwise the scanner is released and an empty list is published.
        if (usbDevices.isEmpty()) {
            timber().d("usbDevices empty")

            if (bluetoothDev == null) {
                activeScanner?.release()
                activeScanner = null
                timber().d("bluetoothDev == null, return empty scanner list")
                return emptyList()
            }

            return updateAndGetBluetoothScanner(bluetoothDev)
        }

        // A saved description wins over every later rule while the same USB device is still
        // attached. It is returned as saved, without writing the preferences again.
        val saved = scannerPreferencesHelper.getScanner()

        if (saved != null) {
            timber().d("Save in prefs = $saved")

            usbDevices.firstOrNull { usbDevice ->
                isTheSameDevice(saved, usbDevice)
            }?.let { usbDevice ->
                updateCurrentUsbScanner(saved.mode, usbDevice)
                timber().d("usb device same, get from prefs = $saved")
                return listOf(saved)
            }
        }

        // After that the order is any HID scanner, then SB2108 VCOM, Impulse 12 rev1 VCOM,
        // 2108Plus VCOM, and finally unrecognised VCOM-like devices. The first hit is saved and
        // activated.
        val hidDevice = usbDevices.firstOrNull { usbHelper.isUsbHidScanner(it) }
        if (hidDevice != null) {
            return updateAndGetUsbHidScanner(hidDevice, impulseBtScannerConnected)
        }

        val vcomScanner = usbDevices.firstOrNull { usbHelper.isAtolSB2108VcomScanner(it) }
        if (vcomScanner != null) {
            val scannerDesc =
                createUsbScannerDescription(vcomScanner, ScannerMode.USB_VCOM, ScannerType.ATOL_2108, true, false)
            scannerPreferencesHelper.saveScanner(scannerDesc)
            updateCurrentUsbScanner(scannerDesc.mode, vcomScanner)
            timber().d("usb vcom scanner = $scannerDesc")
            return listOf(scannerDesc)
        }

        val impulseVcomScanner = usbDevices
            .firstOrNull { usbHelper.isAtolImpulse12Rev1VComScanner(it) }

        if (impulseVcomScanner != null) {

            val scannerDesc = createUsbScannerDescription(
                impulseVcomScanner, ScannerMode.USB_VCOM,
                ScannerType.ATOL_IMPULSE, true, false
            )

            scannerPreferencesHelper.saveScanner(scannerDesc)
            updateCurrentUsbScanner(scannerDesc.mode, impulseVcomScanner)

            timber().d("usb vcom scanner = $scannerDesc")
            return listOf(scannerDesc)
        }

        val atol2108PlusVcomScanner = usbDevices
            .firstOrNull { usbDevice ->
                usbHelper.isAtol2108PlusRev1VComScanner(usbDevice) ||
                        usbHelper.isAtol2108PlusRev2VComScanner(usbDevice)
            }

        if (atol2108PlusVcomScanner != null) {
            val scannerDesc = createUsbScannerDescription(
                atol2108PlusVcomScanner, ScannerMode.USB_VCOM,
                ScannerType.ATOL_2108_PLUS, true, false
            )

            scannerPreferencesHelper.saveScanner(scannerDesc)
            updateCurrentUsbScanner(scannerDesc.mode, atol2108PlusVcomScanner)

            timber().d("isAtol2108PlusVComScanner = $scannerDesc")
            return listOf(scannerDesc)
        }

        // An unrecognised candidate must not be a scales device, must look like a VCOM device and
        // must not have a blacklisted vendor.
        val unknown = usbDevices
            .filter {
                timber().i("Filter unknown devices: %s", it)
                !usbHelper.isScalesDevice(it) &&
                    isUsbVComDevice(device = it) &&
                    !isInBlackList(device = it)
            }

        // The Bluetooth scanner is taken here only when it is the ATOL one. Any other Bluetooth
        // scanner is passed over whenever USB devices are attached.
        if (unknown.isEmpty() && impulseBtScannerConnected) {
            bluetoothDev?.let {
                timber().d("unknown is empty, impulse connected")
                return updateAndGetBluetoothScanner(it)
            }
        }

        // A single candidate is taken as the scanner and saved as connected.
        if (unknown.size == 1) {
            val usbDevice = unknown.first()
            val scannerDesc =
                createUsbScannerDescription(usbDevice, ScannerMode.USB_VCOM, ScannerType.UNKNOWN, true, false)
            scannerPreferencesHelper.saveScanner(scannerDesc)
            updateCurrentUsbScanner(scannerDesc.mode, usbDevice)
            timber().d("unknown size == 1, scanner = $scannerDesc")
            return listOf(scannerDesc)
        }

        // With zero or several candidates nothing is saved and activeScanner is left as it was;
        // the candidates are returned unconnected, and zero gives an empty list.
        val unknownList = unknown.map { usbDevice ->
            createUsbScannerDescription(usbDevice, ScannerMode.USB_VCOM, ScannerType.UNKNOWN, false, false)
        }

        timber().d("processing finished with unknown scanner: $unknownList")
        return unknownList
    }

    /**
     * Type and mode come from the first matching check, so the order matters for a device that
     * several checks accept. An unmatched HID device becomes UNKNOWN in USB_HID mode.
     */
    private fun updateAndGetUsbHidScanner(usbDevice: UsbDevice, impulseBtScannerConnected: Boolean): List<ScannerDescription> {
        val sType: ScannerType
        val sMode: ScannerMode
        // Passed on as hidModeOnly. It is true when the ATOL Bluetooth scanner is listed or when
        // this device matches isAtolImpulseBtPwrScanner.
        var impulseBt = impulseBtScannerConnected

        when {
            usbHelper.isAtolImpulse12Rev1HidScanner(usbDevice) ||
                usbHelper.isAtolImpulse12Rev2HidScanner(usbDevice) ||
                usbHelper.isAtolImpulse2HidScanner(usbDevice) -> {
                sType = ScannerType.ATOL_IMPULSE
                sMode = ScannerMode.USB_HID
            }
            usbHelper.isAtolImpulseBtPwrScanner(usbDevice) -> {
                sType = ScannerType.ATOL_IMPULSE_BT
                sMode = ScannerMode.USB_HID
                impulseBt = true
            }
            usbHelper.isAtolImpulseBtAdapter(usbDevice) -> {
                sType = ScannerType.ATOL_IMPULSE_BT
                // updateCurrentUsbScanner builds nothing for USB_ADAPTER, so activeScanner ends
                // up null for this device.
                sMode = ScannerMode.USB_ADAPTER
            }
            usbHelper.isAtol2108PlusRev1HidScanner(usbDevice) ||
                usbHelper.isAtol2108PlusRev2HidScanner(usbDevice) -> {
                sType = ScannerType.ATOL_2108_PLUS
                sMode = ScannerMode.USB_HID
            }
            usbHelper.isAtolSB2108HidScanner(usbDevice) -> {
                sType = ScannerType.ATOL_2108
                sMode = ScannerMode.USB_HID
            }
            usbHelper.isAtolSB1101PlusHidScanner(usbDevice) -> {
                sType = ScannerType.ATOL_1101
                sMode = ScannerMode.USB_HID
            }
            else -> {
                sType = ScannerType.UNKNOWN
                sMode = ScannerMode.USB_HID
            }
        }

        val scannerDescription = createUsbScannerDescription(
            usbDevice, sMode, sType, true,
            impulseBt
        )
        scannerPreferencesHelper.saveScanner(scannerDescription)
        updateCurrentUsbScanner(scannerDescription.mode, usbDevice)
        timber().d("usb hid scanner = $scannerDescription")
        return listOf(scannerDescription)
    }

    /**
     * Bluetooth scanners are always stored with hidModeOnly true, so isCurrentScannerVcomAvailable
     * reports false for them. Only the ATOL deviceCode gives a known type.
     */
    private fun updateAndGetBluetoothScanner(bluetoothDev: DeviceBean): List<ScannerDescription> {
        val sType = if (bluetoothDev.deviceCode == DeviceCode.ATOL_BLUETOOTH_SCANNER) {
            ScannerType.ATOL_IMPULSE_BT
        } else {
            ScannerType.UNKNOWN
        }
        val scannerDescription = createBtScannerDescription(
            bluetoothDev.name, ScannerMode.BT_HID, sType, true, true
        )
        scannerPreferencesHelper.saveScanner(scannerDescription)
        updateCurrentBtScanner(scannerDescription.mode)

        timber().d("set bt scanner = $scannerDescription")

        return listOf(scannerDescription)
    }

    /**
     * Holds the device-list subscription made in connect. It is declared above init, so it already
     * exists when connect runs.
     */
    private val devicesUpdateSubscription: CompositeDisposable = CompositeDisposable()

    private fun connect() {
        timber().i("Connecting scanners manager (need to be called once)")
        // onBackpressureBuffer keeps every device list rather than dropping some when processing
        // lags. An error ends the subscription, so later device lists are no longer processed.
        deviceManager
                .deviceListSubject
                .onBackpressureBuffer()
                .map {
                    processScannerList(it)
                }
                .compose(
                    RxSchedulersTransformer
                            .getIOToMainTransformerFlowable()
                )
                .subscribe(
                        {
                            scannerListSubject.onNext(it)
                        },
                        {
                            release()
                            timber().e(it)
                        }
                )
                .addTo(devicesUpdateSubscription)
    }

    /**
     * Without a current scanner, or when that scanner does not want key events, true is returned
     * and the scanner plays no part.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        val scanner =
            activeScanner
        if (scanner != null && scanner.needKeyEvent()) {
            return scanner.onKeyEvent(
                event
            )
        }
        return true
    }

    /**
     * Any subscription state other than ENABLED counts as VCOM being off.
     */
    override fun isVComEnabled(): Boolean {
        return subscriptionHelper
            .getSubscriptionState(Subscription.VCOM_SCANNER) == SubscriptionsState.ENABLED
    }

    override fun onRead(
            scannerData: String,
            scannerMode: ScannerMode
    ) {

        val isVcomScannerEnable =
            isVComEnabled()

        // The gate checks the mode of activeScanner, not the scannerMode argument, so a camera
        // read is dropped too while a non-HID scanner is current and the VCOM subscription is off.
        // With no current scanner every read passes.
        if (!isVcomScannerEnable && activeScanner != null && activeScanner?.scannerMode != ScannerMode.USB_HID) {
            timber().i(
                "onRead return: isVComEnabled=$isVcomScannerEnable, " +
                        "scannerMode=${activeScanner?.scannerMode}"
            )
            // Only the signal is emitted; the dropped scannerData is not passed on.
            vcomEndSubscriptionEvent.onNext(
                true
            )
            return
        }

        // A single Cyrillic character is enough to send the whole string through the mapping.
        val isContainsCyrillics = scannerData.any { char ->
            when (Character.UnicodeBlock.of(char)) {
                Character.UnicodeBlock.CYRILLIC -> {
                    true
                }
                else -> false
            }
        }
        // Line breaks are stripped after mapping, so "123\r\n" is emitted as "123".
        val scannerDataReplaced = (if (isContainsCyrillics) {
            replaceCyrillicToEnglish(scannerData)
        } else {
            scannerData
        }).replace("\n", "").replace("\r", "")
        val scannerEvent = ScannerEvent(scannerDataReplaced, null)
        timber().i("COMPORT Got event from scanner: %s", scannerDataReplaced)
        scannerEventProcessor.onNext(scannerEvent)
    }

    /**
     * Scanner errors are only logged and change no state.
     */
    override fun onError(error: String) {
        timber().i("Got error from scanner: %s", error)
    }

    override fun onBarcodeFromCamera(code: String) {
        onRead(code, ScannerMode.USB_HID)
    }

    /**
     * Without permission, a receiver is registered before requestPermission so that the reply is
     * caught. A denial is only logged, which leaves activeScanner created but not activated.
     */
    private fun checkPermission(
            usbDevice: UsbDevice,
            context: Context,
            usbManager: UsbManager
    ) {

        if (usbManager.hasPermission(usbDevice)) {
            timber().i("checkPermission, hasPermission")
            onPermissionGranted(usbDevice)
        } else {
            timber().i("checkPermission, has NOT permission")
            // The broadcast action here matches the receiver's filter below, which is how the
            // permission reply reaches it.
            val permissionIntent = PendingIntent.getBroadcast(
                    context,
                    USB_PERMISSION_REQUEST_CODE,
                    Intent("www.leningrad.spb.USB_PERMISSION"),
                    0
            )
            val intentUsb =
                    Intent("www.leningrad.spb.USB_PERMISSION")
            context.registerReceiver(object : BroadcastReceiver() {

                override fun onReceive(
                        context: Context,
                        intent: Intent
                ) {
                    timber().i("onReceive")
                    // The receiver unregisters itself on the outer context it was registered on,
                    // so it handles one reply only.
                    this@ScannersManager.context.unregisterReceiver(this)

                    // The typed getParcelableExtra is used only above API level 33; below that,
                    // the older call is cast, and a wrong type gives null. A grant that carries no
                    // device does nothing.
                    val mUsbDevice: UsbDevice? = if (Build.VERSION.SDK_INT > 33) {
                        intent.getParcelableExtra(
                            UsbManager.EXTRA_DEVICE,
                            UsbDevice::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(
                            UsbManager.EXTRA_DEVICE
                        ) as? UsbDevice
                    }

                    if (intent.getBooleanExtra(
                                UsbManager.EXTRA_PERMISSION_GRANTED, false
                        )
                    ) {
                        if (mUsbDevice != null) {
                            timber().i("onPermissionGranted")
                            onPermissionGranted(mUsbDevice)
                        }
                    } else {
                        timber().i("onPermissionNotGranted")
                        onPermissionNotGranted()
                    }
                }
            }, IntentFilter(intentUsb.action))
            usbManager.requestPermission(usbDevice, permissionIntent)
        }
    }

    /**
     * A grant that arrives while activate is still running is ignored rather than queued.
     */
    private var permissionMutex = AtomicBoolean(false)

    /**
     * This init must stay after the property declarations above it. Kotlin runs initialisers in
     * declaration order, and connect needs devicesUpdateSubscription and the subjects to exist.
     */
    init {
        connect()
    }

    private fun onPermissionGranted(
            usbDevice: UsbDevice
    ) {
        if (!permissionMutex.get()) {
            permissionMutex.set(true)
            timber().i("onPermissionGranted\n")
            activeScanner?.activate(usbDevice)
            timber().i("onPermissionGranted finished")
            permissionMutex.set(false)
        }
    }

    private fun onPermissionNotGranted() {
        timber().i("onPermissionNotGranted\n")
    }

    private fun release() {
    }

    /**
     * Returns the first element of the last list. With several unknown candidates that element is
     * unconnected, and before any list is published the result is null.
     */
    override val currentScanner: ScannerDescription? get() {
        return scannerListSubject.value?.firstOrNull()
    }

    /**
     * Reads the saved preference, not activeScanner. With nothing saved, VCOM counts as available.
     */
    private fun isCurrentScannerVcomAvailable(): Boolean {
        val result = scannerPreferencesHelper.getScanner()?.hidModeOnly?.not() ?: true
        timber().d("isCurrentScannerVcomAvailable() = $result")
        return result
    }

    /**
     * True only when the VCOM subscription is on, a scanner is active and not in USB_VCOM mode,
     * and the saved scanner is not limited to HID.
     */
    override fun needToShowVcomMessage(): Boolean {
        if (isVComEnabled()) {
            activeScanner?.let { scanner ->
                if (scanner.scannerMode != ScannerMode.USB_VCOM) {
                    if (isCurrentScannerVcomAvailable()) return true
                }
            }
        }
        return false
    }

    /**
     * A device whose vendorId equals an entry's id is never taken as an unknown VCOM scanner.
     */
    enum class BlackListVendorId(val id : Int) {
        Aktiv(2697)
    }

    companion object {
        /**
         * Replaces each Cyrillic letter with the Latin character at the same index, keeping its
         * case; other characters pass through. Both strings are built in matching order, 28
         * characters each, so the appended "." in the first (index 25) pairs with "/" in the
         * second, and a "." becomes "/" whenever this runs.
         */
        fun replaceCyrillicToEnglish(scannerData: String):String {
            if (scannerData.isEmpty()) return ""
            var str = ""
            /*
                Русские символы и латинские клавиши, на которых они стоят в раскладке
             */
            var cyrillic = "АВГДЕЗИКЛМНОПРСТУФЦЧШЩЫЬЯ"
            cyrillic += "."
            cyrillic += "ЮЙ"
            var latin = "FDULTPBRKVYJGHCNEAWXIOSMZ"
            latin += "/"
            latin += "."
            latin += "Q"
            for (cc in scannerData.indices) {
                var lat = scannerData[cc]
                // uppercaseChar lets a lowercase letter find its entry, and the case is restored
                // from the input character below.
                var c = cyrillic.indexOf(lat.uppercaseChar())
                if (c >= 0) {
                    lat = if (lat.isUpperCase()) {
                        latin[c].uppercaseChar()
                    } else {
                        latin[c].lowercaseChar()
                    }
                }
                str = str + lat
            }
            return str
        }
    }
}
