/*
 * Picks a USB serial driver by exact vendor and product ID match: two specific pairs get the
 * Prolific or CH34x driver, and every other device falls back to CDC ACM.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbDevice
import kotlin.jvm.JvmStatic

class UsbProber {
    companion object {
        @JvmStatic
        fun findDriver(usbDevice: UsbDevice): UsbSerialDriver {
            return when {
                usbDevice.vendorId == 0x067b && usbDevice.productId == 0x2303 -> ProlificSerialDriver(usbDevice)
                usbDevice.vendorId == 0x1a86 && usbDevice.productId == 0x7523 -> Ch34xSerialDriver(usbDevice)
                else -> CdcAcmSerialDriver(usbDevice)
            }
        }
    }
}
