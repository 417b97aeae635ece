/*
 * Drives one port: openInterfaces claims interface 0, takes its bulk endpoints, runs a fixed
 * series of one-byte vendor reads and vendor writes, then raises DTR and RTS. setParameters checks
 * its arguments and sends a seven-byte line coding, always to interface 0.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

/**
 * Prolific PL2303 USB-serial adapters (vendor 0x067b): vendor requests set the chip up on open,
 * the line is set with the CDC line coding request on interface 0.
 */
class ProlificSerialDriver(override val device: UsbDevice) : UsbSerialDriver {

    override val ports: List<UsbSerialPort> = listOf(ProlificSerialPort(device))

    private class ProlificSerialPort(device: UsbDevice) : CommonUsbSerialPort(device) {

        override fun openInterfaces(connection: UsbDeviceConnection) {
            val usbInterface = device.getInterface(0)
            claim(connection, usbInterface)
            takeBulkEndpoints(usbInterface)
            // Chip start-up: the status reads must come before the writes that set the chip's
            // working mode.
            vendorRead(0x8484)
            vendorWrite(0x0404, 0)
            vendorRead(0x8484)
            vendorRead(0x8383)
            vendorWrite(0x0404, 1)
            vendorWrite(0, 1)
            vendorWrite(1, 0)
            // The value for this write depends only on whether the device reports the
            // communication class.
            vendorWrite(2, if (device.deviceClass == UsbConstants.USB_CLASS_COMM) 0x24 else 0x44)
            // DTR and RTS on.
            controlOut(CLASS_OUT, SET_CONTROL_LINE_STATE, 0x03, 0)
        }

        // The byte read is discarded; only success matters, and a failed read throws and aborts
        // open.
        private fun vendorRead(value: Int) {
            controlIn(VENDOR_IN, VENDOR_REQUEST, value, 0, 1)
        }

        // There is no data stage: value and index alone carry the setting.
        private fun vendorWrite(value: Int, index: Int) {
            controlOut(VENDOR_OUT, VENDOR_REQUEST, value, index)
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (baudRate <= 0) throw IllegalArgumentException("Invalid baud rate: $baudRate")
            if (dataBits !in 5..8) throw IllegalArgumentException("Invalid data bits: $dataBits")
            // Stop bit constants 1, 3 and 2 become codes 0, 1 and 2; any other value throws before
            // a request is sent.
            val stopBitsCode = when (stopBits) {
                UsbSerialPort.STOPBITS_1 -> 0
                UsbSerialPort.STOPBITS_1_5 -> 1
                UsbSerialPort.STOPBITS_2 -> 2
                else -> throw IllegalArgumentException("Invalid stop bits: $stopBits")
            }
            if (parity !in UsbSerialPort.PARITY_NONE..UsbSerialPort.PARITY_SPACE) {
                throw IllegalArgumentException("Invalid parity: $parity")
            }
            // The baud rate comes first, little-endian, then the stop bit code, parity and data
            // bits: 9600 8N1 gives 80 25 00 00 00 00 08 in hex.
            val lineCoding = byteArrayOf(
                (baudRate and 0xff).toByte(),
                (baudRate shr 8 and 0xff).toByte(),
                (baudRate shr 16 and 0xff).toByte(),
                (baudRate shr 24 and 0xff).toByte(),
                stopBitsCode.toByte(),
                parity.toByte(),
                dataBits.toByte()
            )
            // On a port that is not open, controlOut throws IOException, but only after the
            // argument checks pass.
            controlOut(CLASS_OUT, SET_LINE_CODING, 0, 0, lineCoding)
        }

        companion object {
            private const val VENDOR_REQUEST = 0x01
            private const val SET_LINE_CODING = 0x20
            private const val SET_CONTROL_LINE_STATE = 0x22
        }
    }
}
