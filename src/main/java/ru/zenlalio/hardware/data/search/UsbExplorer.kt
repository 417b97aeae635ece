/*
 * Scans the USB devices currently attached through the system UsbManager, keeps those whose USB
 * class and dictionary entries allow them, and reports them to an ExploredDevicesReceiver as
 * DeviceBean objects. searchDevices stores the receiver and context, registers a UsbReceiver for
 * attach and detach broadcasts, then runs a first scan on the calling thread. Each later broadcast
 * reruns the scan on the IO scheduler. Every scan delivers the full current list rather than
 * changes. cancelSearch unregisters the broadcast receiver and clears the stored receiver and
 * context.
 */
package ru.zenlalio.hardware.data.search

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.hardware.domain.model.DeviceDictionary.UsbDeviceInfo
import ru.zenlalio.hardware.domain.model.DeviceInterface
import timber.log.Timber

class UsbExplorer : DeviceExplorer, UsbReceiver.UsbListener {

    /**
     * Set by searchDevices and cleared by cancelSearch; each scan reports to it only while it is
     * set.
     */
    private var devicesReceiver: ExploredDevicesReceiver? = null
    private var usbStateReceiver: UsbReceiver? = null
    /**
     * Used both to register the broadcast receiver and to obtain the UsbManager, so it must be set
     * before either happens.
     */
    private var context: Context? = null

    override fun searchDevices(receiver: ExploredDevicesReceiver, context: Context) {
        this.devicesReceiver = receiver
        this.context = context
        registerUsbReceiver()
        updateUsbDevices()
    }

    /**
     * Does nothing; rescans come only from attach and detach broadcasts through onUsbStateChange.
     */
    override fun updateDevices() {}

    /**
     * Moves the scan onto the IO scheduler. Errors are only logged, and the subscription is not
     * kept, so it cannot be cancelled.
     */
    override fun onUsbStateChange() {
        Completable
            .fromAction { updateUsbDevices() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.tag(this.javaClass.simpleName).e(it) })
    }

    override fun cancelSearch() {
        // Unregisters only when both a context and a receiver are held. Nulling the receiver stops
        // a second call from unregistering it again.
        context?.let { ctx ->
            usbStateReceiver?.let {
                ctx.unregisterReceiver(it)
                usbStateReceiver = null
            }
        }
        devicesReceiver = null
        context = null
    }

    private fun registerUsbReceiver() {
        usbStateReceiver = UsbReceiver(this)
        // The receiver is registered before the first scan in searchDevices.
        context?.registerReceiver(usbStateReceiver, usbStateReceiver!!.getFilter())
    }

    private fun updateUsbDevices() {
        // If the manager or its device list is null, no callback is made at all, not even with an
        // empty list.
        getUsbManager()?.deviceList?.let {
            val found = ArrayList<DeviceBean>()
            it.values.forEach { device ->
                Timber.tag(this.javaClass.simpleName).d("--> device $device")
                // The device's string form is the text that dictionary name templates are searched
                // for as substrings.
                val goodTemplate = device.toString()

                if (isSupportedDevice(device)) {
                    val result = DeviceBean.newInstance()
                    result.iface = DeviceInterface.USB
                    result.deviceId = device.deviceName
                    result.vendorId = device.vendorId
                    result.productId = device.productId

                    // The first entry in USB_DEVICES whose template occurs in the text wins, so
                    // list order settles overlaps. The loop also stops there when getDeviceByID
                    // returns null, leaving the fields unset.
                    for (usbDeviceId in DeviceDictionary.USB_DEVICES) {
                        val usbTemplate = DeviceDictionary.getDeviceNameTemplate(usbDeviceId)
                        if (usbTemplate != null && goodTemplate.contains(usbTemplate)) {
                            val foundDevice = DeviceDictionary.getDeviceByID(usbDeviceId)
                            foundDevice?.let {
                                result.name = foundDevice.name
                                result.protocol = foundDevice.protocol
                                result.type = foundDevice.deviceType
                                result.deviceCode = foundDevice.id
                                result.beltWidth = foundDevice.beltWidth
                            }
                            break
                        }
                    }

                    // If matching left deviceCode at UNKNOWN, the name and type come from the
                    // product name and id pair, or from the ids alone.
                    if (result.deviceCode == DeviceCode.UNKNOWN) {
                        // Fallback naming for devices not found in the dictionary
                        if (device.productName == "Dokivision" &&
                            device.productId == 29987 && device.vendorId == 6790
                        ) {
                            result.name = "ATOL Impulse"
                            result.type = "scanner"
                        } else if (device.productName == "USB Barcode Scanner HID" &&
                            device.productId == 29987 && device.vendorId == 6790
                        ) {
                            result.name = "DBS Scanner"
                            result.type = "scanner"
                        } else {
                            // For example, vendor 1234 and product 5678 give the suffix
                            // "1234-5678".
                            result.name = ("Устройство ${device.vendorId}-${device.productId}")
                            result.type = "unknown"
                        }
                    }
                    Timber.tag(this.javaClass.simpleName).d("---> acceptable device\n$result")
                    found.add(result)
                }
            }
            // The whole list is sent on each scan, possibly empty, so a detached device shows up
            // only as its absence.
            devicesReceiver?.onDevicesFound(found, DeviceInterface.USB)
        }
    }

    /**
     * Devices of per-interface, comm or misc class are accepted unless listed as unsupported.
     * Vendor-specific devices are accepted only if listed as supported. Every other class is
     * rejected. Lookups compare UsbDeviceInfo values with equals.
     */
    private fun isSupportedDevice(device: UsbDevice): Boolean {
        val devClass: Int = device.deviceClass
        val devInfo = UsbDeviceInfo(device)
        var result = false
        when (devClass) {
            UsbConstants.USB_CLASS_PER_INTERFACE,
            UsbConstants.USB_CLASS_COMM,
            UsbConstants.USB_CLASS_MISC -> result = !DeviceDictionary.unsupportedUsbDeicesInfo.contains(devInfo)
            UsbConstants.USB_CLASS_VENDOR_SPEC -> result = DeviceDictionary.supportedUsbDeicesInfo.contains(devInfo)
            else -> {}
        }
        return result
    }

    private fun getUsbManager(): UsbManager? = context?.getSystemService(Context.USB_SERVICE) as UsbManager

}
