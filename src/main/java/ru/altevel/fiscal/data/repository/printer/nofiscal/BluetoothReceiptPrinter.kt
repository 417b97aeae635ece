/*
 * Connects a non-fiscal receipt printer over Bluetooth, and instances can only be built through
 * createPrinter. Its transmitter uses the device's MAC address and the protocol type derived in
 * the base class, with no provider or connection details, while formatted check text is discarded.
 */
package ru.altevel.fiscal.data.repository.printer.nofiscal

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.service.ITransmitter
import ru.zenlalio.print.lib.service.TransmitterProvider
import ru.zenlalio.print.lib.service.impl.android.BluetoothTransmitterInterface
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils

class BluetoothReceiptPrinter private constructor(device: DeviceBean, utils: ReceiptPrintUtils) :
        AbstractReceiptPrinter(device, utils) {

    /**
     * A new transmitter is built on every call, from the current device's MAC address.
     */
    override fun getTransmitter(): ITransmitter
        = BluetoothTransmitterInterface(device.mac_address, protocolType)
    override fun getProvider(): TransmitterProvider?
        = null

    override fun getConnectionDetails(): Any? = null

    override fun isProvider(): Boolean
        = false

    /**
     * Accepts formatted check text and does nothing with it.
     */
    override fun printFormattedCheck(checkText: String) {

    }

    companion object {
        fun createPrinter(device: DeviceBean, utils: ReceiptPrintUtils): BluetoothReceiptPrinter {
            return BluetoothReceiptPrinter(device, utils)
        }
    }
}
