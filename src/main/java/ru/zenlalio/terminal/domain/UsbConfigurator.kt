/*
 * Configures a USB serial terminal for 9600 baud, 8 data bits, no parity and one stop bit. It
 * finds the device whose name matches terminalId and needs the app to already hold permission for
 * it. It then opens the device, takes its first CDC data interface and sends two control requests,
 * after which the interface is released and the connection closed. When a step fails it logs a
 * warning and returns, and the caller is never told.
 */
package ru.zenlalio.terminal.domain

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import timber.log.Timber

class UsbConfigurator(private val context: Context?) {

    fun setupUsbConnection(terminalId: String) {
        // This debug log runs after the attempt whether or not the configuration succeeded.
        setupUsbConnection(terminalId, BAUD_RATE_9600)
        Timber.tag(javaClass.simpleName).d("===> setupUsbConnection $terminalId")
    }

    private fun setupUsbConnection(terminalId: String, baudRate: Int) {
        val usbManager = context?.getSystemService(Context.USB_SERVICE) as? UsbManager ?: return
        val devices: HashMap<String, UsbDevice>? = usbManager.deviceList

        if (devices.isNullOrEmpty()) return

        // terminalId is compared with UsbDevice.deviceName, so it must be that system device path,
        // not a serial number.
        val usbDevice = devices.values.find { device -> device.deviceName == terminalId }
        if (usbDevice == null || !usbManager.hasPermission(usbDevice)) {
            Timber.tag(javaClass.simpleName).w("Usb device null or hasn't permission!")
            return
        }
        val connection: UsbDeviceConnection? = usbManager.openDevice(usbDevice)
        if (connection == null) {
            Timber.tag(javaClass.simpleName).w("Can't open connection for usb device!")
            return
        }
        val usbInterface = obtainCdcUsbInterface(usbDevice)
        if (usbInterface == null) {
            Timber.tag(javaClass.simpleName).w("Can't obtain CDC interface for usb device!")
            return
        }
        initUsbParams(connection, usbInterface, baudRate)
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun obtainCdcUsbInterface(usbDevice: UsbDevice): UsbInterface? {
        // Only the first CDC data interface is returned, and any later ones are ignored.
        for (i in 0 until usbDevice.interfaceCount) {
            if (usbDevice.getInterface(i).interfaceClass == UsbConstants.USB_CLASS_CDC_DATA) {
                return usbDevice.getInterface(i)
            }
        }
        return null
    }

    private fun initUsbParams(conn: UsbDeviceConnection, usbIf: UsbInterface, baudRate: Int) {
        // If the interface cannot be claimed, no control request is sent.
        if (!conn.claimInterface(usbIf, true)) {
            return
        }

        // The baud rate is packed little-endian into four bytes, then come the three format bytes.
        // For example, 9600 is 0x2580, giving 0x80, 0x25, 0x00, 0x00.
        val lineEncoding = byteArrayOf(
            (baudRate and 0xff).toByte(),
            (baudRate shr 8 and 0xff).toByte(),
            (baudRate shr 16 and 0xff).toByte(),
            (baudRate shr 24 and 0xff).toByte(),
            0x00, //stop bits (1)
            0x00, //parity (none)
            0x08, //data bits (8)
        )

        try {
            // CDC requests: SET_CONTROL_LINE_STATE, then SET_LINE_CODING
            conn.controlTransfer(0x21, 34, 0, 0, null, 0, 0)
            conn.controlTransfer(0x21, 32, 0, 0, lineEncoding, 7, 0)
        } catch (e: Exception) {
            Timber.tag(javaClass.simpleName).e(e)
        } finally {
            // The interface and connection are released even when a transfer throws, so this class
            // keeps no open connection afterward.
            conn.releaseInterface(usbIf)
            conn.close()
        }
    }

    companion object {
        private const val BAUD_RATE_9600 = 9600
    }
}
