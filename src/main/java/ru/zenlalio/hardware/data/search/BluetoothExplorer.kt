/*
 * Reports bonded Bluetooth devices as DeviceBean lists to an ExploredDevicesReceiver.
 * searchDevices must come first: it stores the receiver and context, registers a BluetoothReceiver
 * whose on and off callbacks trigger a refresh or an empty list, and starts a poll. The poll reads
 * the bonded set once a second and keeps the first non-empty one. mapBluetoothDevices turns each
 * device into a bean, either from the dictionary or from a guess based on its class. cancelSearch
 * unregisters the receiver, drops pending polls and forgets the receiver and context.
 */
package ru.zenlalio.hardware.data.search

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.timber

/**
 * Seconds between reads of the bonded-device set.
 */
private const val BLUETOOTH_POLL_INTERVAL: Long = 1L

/**
 * Number of interval ticks taken, so reads happen at 0, 1, 2, 3 and 4 seconds; if all five are
 * empty, firstOrError fails with NoSuchElementException, which the error handler only logs.
 */
private const val BLUETOOTH_POLL_TIMEOUT: Long = 5L

class BluetoothExplorer : DeviceExplorer, BluetoothReceiver.BluetoothListener {

    private var devicesReceiver: ExploredDevicesReceiver? = null
    private var context: Context? = null
    private var stateReceiver: BluetoothReceiver? = null
    private val compositeDisposable = CompositeDisposable()

    override fun searchDevices(receiver: ExploredDevicesReceiver, context: Context) {
        devicesReceiver = receiver
        this.context = context

        registerStateReceiver()
        updateBluetoothDevices()
    }

    override fun updateDevices() {
        updateBluetoothDevices()
    }

    override fun onBluetoothOn() {
        timber().d("onBluetoothOn")
        updateBluetoothDevices()
    }

    override fun onBluetoothOff() {
        // Reports an empty Bluetooth list rather than leaving the last result in place.
        devicesReceiver!!.onDevicesFound(ArrayList(), DeviceInterface.BLUETOOTH)
    }

    private fun registerStateReceiver() {
        stateReceiver = BluetoothReceiver(this)
        // The filter comes from the receiver itself, and cancelSearch unregisters it through the
        // stored reference.
        context!!.registerReceiver(stateReceiver, stateReceiver!!.filter)
    }

    /**
     * Each call starts a separate poll in the composite, so calls from updateDevices and
     * onBluetoothOn can each deliver a result. A missing default adapter fails the Single, and
     * that error is only logged.
     */
    private fun updateBluetoothDevices() {
        Single.fromCallable {
            BluetoothAdapter.getDefaultAdapter()
                ?: throw NullPointerException("BluetoothAdapter is null")
        }
            .flatMap { adapter ->
                Observable.interval(
                    0L,
                    BLUETOOTH_POLL_INTERVAL,
                    TimeUnit.SECONDS,
                    Schedulers.io(),
                )
                    .take(BLUETOOTH_POLL_TIMEOUT)
                    .map { adapter.bondedDevices }
                    .filter { it.isNotEmpty() }
                    .firstOrError()
            }
            .map { mapBluetoothDevices(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                timber().d("devices = $it")
                // Delivered on an IO thread, not the main thread.
                devicesReceiver!!.onDevicesFound(it, DeviceInterface.BLUETOOTH)
            }, {
                timber().e(it)
            }).addTo(compositeDisposable)
    }

    /**
     * A name match in DeviceDictionary supplies protocol, type, code, belt width and name. Without
     * a match, a keyboard-class device becomes a driver scanner and any other device an
     * ATOL_V3_FULL fiscal device, named by its Bluetooth name. An empty set gives an empty list.
     */
    fun mapBluetoothDevices(pairedDevices: Set<BluetoothDevice>): List<DeviceBean> {
        val devices: MutableList<DeviceBean> = ArrayList()
        timber().d("paired devices = $pairedDevices")
        for (it in pairedDevices) {
            val bean = DeviceBean.newInstance()
            bean.mac_address = it.address
            bean.iface = DeviceInterface.BLUETOOTH
            val deviceDictionary = DeviceDictionary.getDeviceByName(it.name, DeviceInterface.BLUETOOTH)
            if (deviceDictionary == null) {
                if (isKbd(it)) {
                    bean.protocol = "driver"
                    bean.type = "scanner"
                } else {
                    bean.protocol = "ATOL_V3_FULL"
                    bean.type = "fiscal"
                }
                bean.name = it.name
            } else {
                bean.protocol = deviceDictionary.protocol
                bean.type = deviceDictionary.deviceType
                bean.deviceCode = deviceDictionary.id
                bean.beltWidth = deviceDictionary.beltWidth
                bean.name = deviceDictionary.name
            }
            timber().d("found --->$bean")
            devices.add(bean)
        }
        return devices
    }

    override fun cancelSearch() {
        // The null checks keep a cancel before searchDevices, or a second cancel, from
        // unregistering a receiver that was never registered.
        if (context != null && stateReceiver != null) {
            context!!.unregisterReceiver(stateReceiver)
            stateReceiver = null
        }
        // Stops in-flight polls while leaving the composite usable for a later searchDevices.
        compositeDisposable.clear()
        devicesReceiver = null
        context = null
    }

    fun isKbd(device: BluetoothDevice): Boolean {
        // The 0x5C0 mask keeps the major bits plus the keyboard and pointing bits, so plain
        // keyboard 0x540 matches, while keyboard-plus-pointing gives 0x5C0 and does not.
        val bluetoothClass = device.bluetoothClass
        // Peripheral major class with the keyboard bits set
        return bluetoothClass.majorDeviceClass == 0x500 && (bluetoothClass.deviceClass and 0x5C0) == 0x540
    }
}
