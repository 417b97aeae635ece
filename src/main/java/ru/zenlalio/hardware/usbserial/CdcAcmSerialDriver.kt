/*
 * Wraps a CDC ACM device as one serial port. Opening scans the interfaces, claims the
 * communication and data interfaces, takes the bulk endpoints from the data interface and raises
 * the modem lines; setParameters then sends a seven-byte line coding. Both requests go to the
 * interface id saved during open, so setParameters needs an open port.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface

/**
 * Standard USB CDC ACM devices (virtual COM ports of scanners, scales, printers): a communication
 * interface for line control and a data interface with the bulk endpoints, or a single interface
 * holding both.
 */
class CdcAcmSerialDriver(override val device: UsbDevice) : UsbSerialDriver {

    override val ports: List<UsbSerialPort> = listOf(CdcAcmSerialPort(device))

    private class CdcAcmSerialPort(device: UsbDevice) : CommonUsbSerialPort(device) {

        // Interface id that the class requests target; it stays 0 until openInterfaces sets it.
        private var controlIndex = 0

        override fun openInterfaces(connection: UsbDeviceConnection) {
            var control: UsbInterface? = null
            var data: UsbInterface? = null
            for (i in 0 until device.interfaceCount) {
                val usbInterface = device.getInterface(i)
                when (usbInterface.interfaceClass) {
                    // Only the first interface of each class is kept.
                    UsbConstants.USB_CLASS_COMM -> if (control == null) control = usbInterface
                    UsbConstants.USB_CLASS_CDC_DATA -> if (data == null) data = usbInterface
                }
            }
            if (data == null) {
                // Devices with one interface carry the bulk endpoints next to the interrupt one.
                data = device.getInterface(0)
            }
            if (control != null) {
                claim(connection, control)
                controlIndex = control.id
            } else {
                // Without a communication interface, the class requests go to the data interface's
                // id.
                controlIndex = data.id
            }
            // If this claim fails, the close call in open releases the control interface that was
            // already claimed.
            claim(connection, data)
            takeBulkEndpoints(data)
            // DTR and RTS on: many devices only send while the host is marked ready.
            controlOut(CLASS_OUT, SET_CONTROL_LINE_STATE, 0x03, controlIndex)
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (baudRate <= 0) throw IllegalArgumentException("Invalid baud rate: $baudRate")
            if (dataBits !in 5..8) throw IllegalArgumentException("Invalid data bits: $dataBits")
            // The STOPBITS constants are 1, 3 and 2, so they are mapped to the codes 0, 1 and 2
            // rather than sent unchanged.
            val stopBitsCode = when (stopBits) {
                UsbSerialPort.STOPBITS_1 -> 0
                UsbSerialPort.STOPBITS_1_5 -> 1
                UsbSerialPort.STOPBITS_2 -> 2
                else -> throw IllegalArgumentException("Invalid stop bits: $stopBits")
            }
            // Parity values 0 to 4 go into the line coding unchanged.
            if (parity !in UsbSerialPort.PARITY_NONE..UsbSerialPort.PARITY_SPACE) {
                throw IllegalArgumentException("Invalid parity: $parity")
            }
            // Line coding: baud rate (4 bytes little-endian), stop bits, parity, data bits.
            val lineCoding = byteArrayOf(
                (baudRate and 0xff).toByte(),
                (baudRate shr 8 and 0xff).toByte(),
                (baudRate shr 16 and 0xff).toByte(),
                (baudRate shr 24 and 0xff).toByte(),
                stopBitsCode.toByte(),
                parity.toByte(),
                dataBits.toByte()
            )
            // For 9600 baud, 8 data bits, 1 stop bit and no parity, the bytes are 80 25 00 00 00
            // 00 08 in hex; all checks run first, so bad arguments never reach the device.
            controlOut(CLASS_OUT, SET_LINE_CODING, 0, controlIndex, lineCoding)
        }

        companion object {
            private const val SET_LINE_CODING = 0x20
            private const val SET_CONTROL_LINE_STATE = 0x22
        }
    }
}
