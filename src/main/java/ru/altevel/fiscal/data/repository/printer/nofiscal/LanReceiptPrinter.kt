/*
 * Network receipt printer that plugs into AbstractReceiptPrinter. It supplies a LAN transmitter
 * for the device's IP address and port, and returns no connection details and no provider.
 * Instances come only from createPrinter, because the constructor is private. Formatted checks are
 * not printed.
 */
package ru.altevel.fiscal.data.repository.printer.nofiscal

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.service.ITransmitter
import ru.zenlalio.print.lib.service.TransmitterProvider
import ru.zenlalio.print.lib.service.impl.android.LanTransmitterInterface
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils

class LanReceiptPrinter private constructor(device: DeviceBean, utils: ReceiptPrintUtils) : AbstractReceiptPrinter(device, utils) {

    /**
     * port is a getter, so the device port is re-read and re-parsed each time a transmitter is
     * requested.
     */
    override fun getTransmitter(): ITransmitter =
        LanTransmitterInterface.getInstance(device.ip_address, port, false)

    override fun getConnectionDetails(): Any? =
        null

    override fun getProvider(): TransmitterProvider? =
        null

    // Falls back to the default port when none is set or it cannot be parsed
    private val port: Int
        get() = try {
            // Example: "9200" gives 9200; an empty or null port gives 9100; "abc" throws in toInt
            // and the catch returns 9100.
            if (!device.port.isNullOrEmpty()) device.port.toInt() else PORT
        } catch (ignore: Exception) {
            PORT
        }

    override fun isProvider(): Boolean =
        false

    override fun printFormattedCheck(checkText: String) {
        // nothing
    }

    companion object {

        private const val PORT = 9100

        fun createPrinter(
            device: DeviceBean,
            utils: ReceiptPrintUtils
        ): LanReceiptPrinter = LanReceiptPrinter(device, utils)

    }

}
