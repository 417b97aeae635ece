/*
 * Sets the call order for every driver's port: open, then setParameters, read and write, then
 * close; CommonUsbSerialPort supplies all but setParameters, which each driver writes.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbDeviceConnection
import java.io.IOException

/**
 * One serial port of a USB-serial adapter. Open it with a connection to the adapter, set the line
 * parameters, then read and write bytes with timeouts in milliseconds.
 */
interface UsbSerialPort {

    /**
     * In CommonUsbSerialPort, a second open throws, and a failed open closes the given connection.
     */
    @Throws(IOException::class)
    fun open(connection: UsbDeviceConnection)

    @Throws(IOException::class)
    fun close()

    /**
     * Reads what arrives within the timeout into dest; returns the number of bytes read, 0 when
     * nothing came.
     */
    @Throws(IOException::class)
    fun read(dest: ByteArray, timeoutMillis: Int): Int

    /**
     * Writes all of src; throws SerialTimeoutException when the timeout passes first.
     */
    @Throws(IOException::class)
    fun write(src: ByteArray, timeoutMillis: Int): Int

    /**
     * Sets the baud rate, data bits (5 to 8), stop bits (STOPBITS_*) and parity (PARITY_*).
     */
    @Throws(IOException::class)
    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)

    companion object {
        // The stop bit values are out of order, with 1.5 being 3, so drivers map them one by one.
        const val STOPBITS_1 = 1
        const val STOPBITS_1_5 = 3
        const val STOPBITS_2 = 2

        // Parity values run from 0 to 4 without gaps, so drivers check them with one range.
        const val PARITY_NONE = 0
        const val PARITY_ODD = 1
        const val PARITY_EVEN = 2
        const val PARITY_MARK = 3
        const val PARITY_SPACE = 4
    }
}
