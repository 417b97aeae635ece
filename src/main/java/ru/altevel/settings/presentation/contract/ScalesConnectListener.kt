/*
 * Callback reporting the chosen DeviceCode together with its DeviceBean when scales are selected.
 */
package ru.altevel.settings.presentation.contract

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceCode

interface ScalesConnectListener {

    fun onScalesSelected(selectedDeviceCode: DeviceCode, device: DeviceBean)
}
