/*
 * USB receipt printer that plugs into AbstractReceiptPrinter. It builds its transmitter from the
 * Context given at creation and passes the device's deviceId as connection details. It reports no
 * provider and does not print formatted checks. Instances come only from createPrinter, because
 * the constructor is private.
 */
package ru.altevel.fiscal.data.repository.printer.nofiscal

import android.content.Context

import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.print.lib.service.ITransmitter
import ru.zenlalio.print.lib.service.TransmitterProvider
import ru.zenlalio.print.lib.service.impl.android.UsbTransmitterInterface
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils

class UsbReceiptPrinter private constructor(
    private val mContext: Context,
    device: DeviceBean,
    utils: ReceiptPrintUtils
) : AbstractReceiptPrinter(device, utils) {

    /**
     * Each call creates a new UsbTransmitterInterface rather than reusing an earlier one.
     */
    override fun getTransmitter(): ITransmitter =
        UsbTransmitterInterface(mContext)

    override fun getConnectionDetails(): Any? =
        device.deviceId

    override fun getProvider(): TransmitterProvider? =
        null

    override fun isProvider(): Boolean =
        false

    override fun printFormattedCheck(checkText: String) {
        // nothing
    }

    companion object {

        fun createPrinter(
            context: Context,
            device: DeviceBean,
            utils: ReceiptPrintUtils
        ): UsbReceiptPrinter = UsbReceiptPrinter(context, device, utils)

    }

}
