/*
 * A caller implements this callback to receive a device that is handed over for adding.
 */
package ru.altevel.settings.presentation.contract

import ru.zenlalio.hardware.domain.model.DeviceBean

interface DeviceAddingListener {
    fun onAddDevice(device: DeviceBean)
}
