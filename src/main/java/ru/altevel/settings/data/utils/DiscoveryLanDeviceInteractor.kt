/*
 * Scans the local network for hosts that accept connections on a terminal or printer port, and
 * registers each found address with the device manager as it is emitted.
 */
package ru.altevel.settings.data.utils

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenlalio.hardware.domain.usecase.IDeviceManager

/**
 * These ports are passed both to the port probe and to the device registration, so each device is
 * added with the port it answered on.
 */
const val TERMINAL_PORT = 27015
const val PRINTER_PORT = 9100

class DiscoveryLanDeviceInteractor @Inject constructor(
        private val deviceManager: IDeviceManager,
        private val lanDiscoveryManager: LanDiscoveryManager) {

    fun discoverTerminals(): Observable<String> {
        return lanDiscoveryManager.discoverDevices(TERMINAL_PORT).doOnNext { deviceManager.addTerminal(it, TERMINAL_PORT) }
    }

    fun discoverPrinters(): Observable<String> {
        return lanDiscoveryManager.discoverDevices(PRINTER_PORT).doOnNext { deviceManager.addPrinter(it, PRINTER_PORT) }
    }

}
