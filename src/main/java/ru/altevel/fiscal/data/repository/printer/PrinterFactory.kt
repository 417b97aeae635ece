/*
 * Chooses a ReceiptPrinter implementation for a DeviceBean. The protocol string is checked first,
 * and the connection interface decides only when the protocol matches neither known value.
 * Interfaces other than USB, LAN/Wi-Fi and Bluetooth yield null, so callers must handle a missing
 * printer.
 */
package ru.altevel.fiscal.data.repository.printer

import android.content.Context
import javax.inject.Inject
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceInterface
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils
import ru.altevel.base.di.PerApp
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.dto10.Dto10ReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.nofiscal.BluetoothReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.nofiscal.DebugReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.nofiscal.LanReceiptPrinter
import ru.altevel.fiscal.data.repository.printer.nofiscal.UsbReceiptPrinter

@PerApp
class PrinterFactory @Inject constructor(val context: Context, var receiptPrintUtils: ReceiptPrintUtils) {

    fun createReceiptPrinter(device: DeviceBean): ReceiptPrinter? {
        // Because protocol is checked before iface, an "ATOL_V3_FULL" device always gets
        // Dto10ReceiptPrinter whatever its interface is. The comparison is case-sensitive.
        return when {
            "ATOL_V3_FULL" == device.protocol -> Dto10ReceiptPrinter(context, device, receiptPrintUtils)
            "debug" == device.protocol -> DebugReceiptPrinter(device)
            else -> when (device.iface) {
                // Of the three interface branches, only USB also passes the Android Context.
                DeviceInterface.USB -> UsbReceiptPrinter.createPrinter(context, device, receiptPrintUtils)
                DeviceInterface.LAN_WIFI -> LanReceiptPrinter.createPrinter(device, receiptPrintUtils)
                DeviceInterface.BLUETOOTH -> BluetoothReceiptPrinter.createPrinter(device, receiptPrintUtils)
                else -> null
            }
        }
    }
}
