/*
 * Callback for search results, taking either a whole list per interface or one device at a time.
 */
package ru.zenlalio.hardware.data.search

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceInterface

interface ExploredDevicesReceiver {

    fun onDevicesFound(devices: List<DeviceBean>, iface: DeviceInterface)

    fun onDeviceFound(device: DeviceBean)
}
