/*
 * Keeps the app's list of known hardware devices and publishes it. Bluetooth and USB explorers are
 * created at construction. On each search they are given this manager as their receiver, so their
 * results come back through onDeviceFound and onDevicesFound. Printers and terminals entered by
 * address join the same list through onDeviceFound. Each publishing path emits a copied snapshot
 * on deviceListSubject, whose latest value a new subscriber receives first.
 */
package ru.zenlalio.hardware.domain.usecase

import android.content.Context
import io.reactivex.processors.BehaviorProcessor
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import ru.zenlalio.hardware.data.search.BluetoothExplorer
import ru.zenlalio.hardware.data.search.DeviceExplorer
import ru.zenlalio.hardware.data.search.UsbExplorer
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.altevel.base.utils.extensions.timber

class DeviceManager(private val context: Context): IDeviceManager {

    override val deviceListSubject: BehaviorProcessor<List<DeviceBean>> = BehaviorProcessor.create()
    private val explorers: MutableList<DeviceExplorer> = mutableListOf()

    // Known devices, without duplicates
    private val devices: MutableList<DeviceBean> = Collections.synchronizedList(mutableListOf<DeviceBean>())

    /**
     * These counters supply the numbers in generated names. They are pre-incremented, so the first
     * printer is labelled with 1, and a number is never reused, even when the device is then
     * rejected as a duplicate.
     */
    private var printerIndex: Int = 0
    private var terminalIndex: Int = 0

    init {
        setupExplorers()
    }

    /**
     * Called when we have found some devices
     *
     * @param device
     */
    override fun onDeviceFound(device: DeviceBean) {
        timber().d("===> ${device!!.name} ${device.knownReadableAddress}")
        // Publishes only when the device was new; a duplicate leaves both the list and subscribers
        // untouched.
        if (addDeviceToList(device)) {
            publishDeviceList()
        }
    }

    override fun onDevicesFound(devices: List<DeviceBean>, iface: DeviceInterface) {
        // Walks backwards so that removeAt does not shift the indexes still to be visited. Every
        // known device of this interface is dropped, so the incoming list replaces that
        // interface's entries.
        var i: Int = this.devices.size - 1
        if (i >= 0) {
            do {
                var knownDevice: DeviceBean =  this.devices.get(i)
                if (knownDevice.iface === iface) {
                    this.devices.removeAt(i)
                }
                i--
            } while (i >= 0)
        }

        // Incoming devices are added without the isKnownDevice check that addDeviceToList applies;
        // only null entries are skipped.
        for (deviceBean: DeviceBean? in devices!!) {
            if (deviceBean != null) {
                this.devices.add(deviceBean)
            }
        }

        publishDeviceList()
    }

    /**
     * Initializes all supported device explorers
     */
    private fun setupExplorers() {
        explorers.add(BluetoothExplorer())
        explorers.add(UsbExplorer())
    }

    /**
     * Notifies the subscribers that the device list has been changed
     */
    private fun publishDeviceList() {
        // Copies under the list's own lock, so the emitted list does not change when devices is
        // modified later.
        deviceListSubject.onNext(synchronized(devices) { devices.toList() })
    }

    /**
     * We need to detect devices from all the supported device explorers.
     */
    override fun searchDevices() {
        for (explorer in explorers) {
            // Each explorer reports back through this manager. The publish after the loop emits
            // the current list whether or not anything has been found yet.
            explorer.searchDevices(this, context)
        }
        publishDeviceList()
    }

    override fun updateDevices() {
        for (explorer in explorers) {
            explorer.updateDevices()
        }
        publishDeviceList()
    }

    /**
     * Adds device to the devicelist if it is unique
     *
     * @param device
     * @return true if device has been added, otherwise false
     */
    override fun addDeviceToList(device: DeviceBean?): Boolean {
        if (device == null) {
            return false
        }

        // Uniqueness is decided by DeviceBean.isSameDevice against every known device.
        if (isKnownDevice(device)) {
            return false
        }

        devices.add(device)
        return true
    }

    private fun isKnownDevice(device: DeviceBean): Boolean {
        for (knownDevice in devices) {
            if (knownDevice.isSameDevice(device)) {
                return true
            }
        }
        return false
    }

    override fun cancelSearch() {
        for (explorer in explorers) {
            explorer.cancelSearch()
        }
    }

    override fun addPrinter(address: String, port: Int) {
        try {
            // Resolves the host name or literal. On UnknownHostException the error is logged and
            // no printer is created or counted.
            val inetAddress = InetAddress.getByName(address)
            val printer = DeviceBean.newInstance().apply {
                ip_address = inetAddress.hostAddress.orEmpty()
                this.port = port.toString()
                iface = DeviceInterface.LAN_WIFI
                deviceId = id.toString()
                codePage = 17
                protocol = "ESC/P (нефискальный)" //TODO: Hardcode
                type = "printer"
                beltWidth = 42
                name = "$PRINTER_LABEL${++printerIndex}"
            }

            onDeviceFound(printer)
        } catch (e: UnknownHostException) {
            timber().e(e)
        }
    }

    override fun addTerminal(address: String, port: Int) {
        try {
            // Same flow as addPrinter, but the number comes from a separate counter, so printer
            // and terminal numbering are independent.
            val inetAddress = InetAddress.getByName(address)
            val terminal = DeviceBean.newInstance().apply {
                ip_address = inetAddress.hostAddress.orEmpty()
                this.port = port.toString()
                iface = DeviceInterface.LAN_WIFI
                deviceId = ""
                deviceCode = DeviceCode.VERIFONE
                protocol = "driver"
                type = "mpos"
                name = "$TERMINAL_LABEL${++terminalIndex}"
            }

            onDeviceFound(terminal)
        } catch (e: UnknownHostException) {
            timber().e(e)
        }
    }

    companion object {
        private const val PRINTER_LABEL = "Принтер чеков №"
        private const val TERMINAL_LABEL = "Терминал №"
    }
}
