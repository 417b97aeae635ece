/*
 * Drives one port with vendor requests only. openInterfaces claims the last interface, takes its
 * bulk endpoints, sends the init request, applies 9600 baud 8N1 through setParameters and then
 * raises DTR and RTS, in that order. setParameters writes two baud registers and then one LCR
 * value, each with a register write request.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import java.io.IOException

/**
 * WCH CH340/CH341 USB-serial adapters (vendor 0x1a86), driven by the chip's vendor requests: reset
 * on open, baud rate through the prescaler and divisor registers, line control through the LCR
 * register.
 */
class Ch34xSerialDriver(override val device: UsbDevice) : UsbSerialDriver {

    override val ports: List<UsbSerialPort> = listOf(Ch34xSerialPort(device))

    private class Ch34xSerialPort(device: UsbDevice) : CommonUsbSerialPort(device) {

        override fun openInterfaces(connection: UsbDeviceConnection) {
            // Only the last interface is claimed.
            val usbInterface = device.getInterface(device.interfaceCount - 1)
            claim(connection, usbInterface)
            takeBulkEndpoints(usbInterface)
            controlOut(VENDOR_OUT, REQUEST_SERIAL_INIT, 0, 0)
            // Until the caller sets parameters, the port runs at 9600 baud, 8 data bits, 1 stop
            // bit and no parity; the modem request after this sends 0x60 inverted and masked to a
            // byte, which is 0x9f.
            setParameters(DEFAULT_BAUD_RATE, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            // DTR and RTS on; the chip takes the modem lines inverted.
            controlOut(VENDOR_OUT, REQUEST_MODEM_CONTROL, (MODEM_DTR or MODEM_RTS).inv() and 0xff, 0)
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            if (baudRate <= 0) throw IllegalArgumentException("Invalid baud rate: $baudRate")
            // The baud rate is the base clock divided by a prescaler (8 to the power 3 - divisor)
            // and a 16-bit factor counted down from 0x10000.
            var factor = BAUD_BASE / baudRate
            var divisor = 3
            // Each pass divides the factor by 8 and lowers the divisor; for 9600 baud, 1532620800
            // / 9600 = 159648 exceeds 0xfff0, so one pass gives 19956 with divisor 2.
            while (factor > 0xfff0 && divisor > 0) {
                factor = factor shr 3
                divisor--
            }
            // After three passes the divisor is 0; a rate of 1 still leaves 2993400 here, so very
            // low rates throw IOException rather than IllegalArgumentException.
            if (factor > 0xfff0) throw IOException("Unsupported baud rate: $baudRate")
            factor = 0x10000 - factor
            // Continuing 9600 baud: 0x10000 - 19956 = 45580 (0xb20c), so this register gets 0xb202
            // and the low register gets 0x0c.
            writeRegister(REG_PRESCALER_DIVISOR, (factor and 0xff00) or divisor)
            writeRegister(REG_FACTOR_LOW, factor and 0xff)

            // The baud registers are already written when this runs, so an invalid data bits,
            // parity or stop bits argument throws after the rate has changed.
            var lcr = LCR_ENABLE_RX or LCR_ENABLE_TX
            lcr = lcr or when (dataBits) {
                5 -> LCR_CS5
                6 -> LCR_CS6
                7 -> LCR_CS7
                8 -> LCR_CS8
                else -> throw IllegalArgumentException("Invalid data bits: $dataBits")
            }
            lcr = lcr or when (parity) {
                UsbSerialPort.PARITY_NONE -> 0
                UsbSerialPort.PARITY_ODD -> LCR_ENABLE_PAR
                UsbSerialPort.PARITY_EVEN -> LCR_ENABLE_PAR or LCR_PAR_EVEN
                UsbSerialPort.PARITY_MARK -> LCR_ENABLE_PAR or LCR_MARK_SPACE
                UsbSerialPort.PARITY_SPACE -> LCR_ENABLE_PAR or LCR_MARK_SPACE or LCR_PAR_EVEN
                else -> throw IllegalArgumentException("Invalid parity: $parity")
            }
            // There is no 1.5 stop bit code here, so STOPBITS_1_5 throws IllegalArgumentException.
            lcr = lcr or when (stopBits) {
                UsbSerialPort.STOPBITS_1 -> 0
                UsbSerialPort.STOPBITS_2 -> LCR_STOP_BITS_2
                else -> throw IllegalArgumentException("Unsupported stop bits: $stopBits")
            }
            writeRegister(REG_LCR, lcr)
        }

        // The register address travels as the request value and the data as the index.
        private fun writeRegister(register: Int, value: Int) {
            controlOut(VENDOR_OUT, REQUEST_WRITE_REGISTER, register, value)
        }

        companion object {
            private const val DEFAULT_BAUD_RATE = 9600
            private const val BAUD_BASE = 1532620800

            private const val REQUEST_WRITE_REGISTER = 0x9a
            private const val REQUEST_SERIAL_INIT = 0xa1
            private const val REQUEST_MODEM_CONTROL = 0xa4

            private const val REG_PRESCALER_DIVISOR = 0x1312
            private const val REG_FACTOR_LOW = 0x0f2c
            private const val REG_LCR = 0x2518

            private const val LCR_ENABLE_RX = 0x80
            private const val LCR_ENABLE_TX = 0x40
            private const val LCR_MARK_SPACE = 0x20
            private const val LCR_PAR_EVEN = 0x10
            private const val LCR_ENABLE_PAR = 0x08
            private const val LCR_STOP_BITS_2 = 0x04
            private const val LCR_CS8 = 0x03
            private const val LCR_CS7 = 0x02
            private const val LCR_CS6 = 0x01
            private const val LCR_CS5 = 0x00

            private const val MODEM_DTR = 0x20
            private const val MODEM_RTS = 0x40
        }
    }
}
