/*
 * Reports a partial write: write passes the offset it reached, and init stores it in the inherited
 * bytesTransferred field.
 */
package ru.zenlalio.hardware.usbserial

import java.io.InterruptedIOException

/**
 * A write to a serial port did not finish in time; bytesTransferred tells how much went out.
 */
class SerialTimeoutException(message: String, transferred: Int) : InterruptedIOException(message) {
    init {
        bytesTransferred = transferred
    }
}
