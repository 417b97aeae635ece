/*
 * Declares the device-manager operations, on top of receiving explorer results and exposing the
 * device-list stream through the two inherited interfaces.
 */
package ru.zenlalio.hardware.domain.usecase

import ru.zenlalio.hardware.IDeviceListSubjectProvider
import ru.zenlalio.hardware.data.search.ExploredDevicesReceiver
import ru.zenlalio.hardware.domain.model.DeviceBean

interface IDeviceManager : ExploredDevicesReceiver, IDeviceListSubjectProvider {
    fun searchDevices()
    fun updateDevices()
    fun addDeviceToList(device: DeviceBean?): Boolean
    fun cancelSearch()
    fun addPrinter(address: String, port: Int)
    fun addTerminal(address: String, port: Int)
}
