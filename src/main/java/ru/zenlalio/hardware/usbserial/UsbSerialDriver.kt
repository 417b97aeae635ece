/*
 * Pairs an adapter's UsbDevice with its ports; each driver here builds a one-port list once, at
 * construction.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbDevice

/**
 * A driver for one USB-serial adapter: the USB device and its serial ports.
 */
interface UsbSerialDriver {
    val device: UsbDevice
    val ports: List<UsbSerialPort>
}
