/*
 * Callback receiving the tuned printer DeviceBean when a configuration is saved.
 */
package ru.altevel.settings.presentation.contract

import ru.zenlalio.hardware.domain.model.DeviceBean

interface PrinterConfigListener {

    fun onConfigSave(tunedPrinter: DeviceBean)
}
