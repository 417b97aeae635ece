/*
 * Connects the app to a USB serial scale and hands weight and state queries to a scale driver.
 * Call init with a Context first, then select a ScaleType, then connect with a device; state and
 * weight work only after a successful connect and throw again once close runs. connect asks the
 * system for USB permission and throws until it is granted. It then opens the first serial port of
 * the probed driver and builds the driver class that matches the selected type. The chosen type
 * also sets the serial baud rate. All state lives in the shared instance.
 */
package ru.altevel.scales.sdk_pos.Physical

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager

import java.io.IOException

import ru.zenlalio.hardware.usbserial.Ch34xSerialDriver
import ru.zenlalio.hardware.usbserial.UsbProber
import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Exception.DeviceNoPermissionException
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.Exception.EmptySelectedScaleException
import ru.altevel.scales.sdk_pos.Exception.InitializationException
import ru.altevel.scales.sdk_pos.State.ScaleState
import ru.altevel.scales.sdk_pos.model.ScaleType
import ru.altevel.scales.sdk_pos.scales.MassaKScale
import ru.altevel.scales.sdk_pos.scales.MercuryScales
import ru.altevel.scales.sdk_pos.scales.PosScales
import ru.altevel.scales.sdk_pos.scales.Scales
import ru.altevel.scales.sdk_pos.scales.ShtrihSlimScales

class DeviceConnector {
    /**
     * Set by init; connect throws InitializationException while this is still null.
     */
    private var context: Context? = null
    /**
     * Open serial port from the last connect; close clears it.
     */
    private var usbPort: UsbSerialPort? = null
    /**
     * Driver that state and weight delegate to; it stays null until a connect opens a port for a
     * selected type.
     */
    private var scales: Scales? = null
    /**
     * Set only by select; read by connect and createUsbPort, and kept across close.
     */
    private var scaleType: ScaleType? = null

    companion object {
        val instance = DeviceConnector()
    }

    fun init(context: Context) {
        timber(this).i("init")
        this.context = context
    }

    @Throws(DeviceNoPermissionException::class, IOException::class)
    fun connect(usbDevice: UsbDevice) {
        timber(this).i("connect%s", usbDevice)
        if (context == null) throw InitializationException()
        val usbManager = context!!.getSystemService(Context.USB_SERVICE) as UsbManager?
            ?: throw NullPointerException("the USB Manager is either busy or disabled in the POS system")

        // Without permission, the system is asked to show its grant request, and the call fails at
        // once; the caller must call connect again after the user agrees.
        if (!usbManager.hasPermission(usbDevice)) {
            timber(this).d("Has No Permission")
            val permissionIntent =
                PendingIntent.getBroadcast(context, 0, Intent("com.android.example.USB_PERMISSION"), 0)
            usbManager.requestPermission(usbDevice, permissionIntent)
            throw DeviceNoPermissionException()
        }

        timber(this).i("Has Permission")
        // Null here means no driver, no connection or a failed open; scales is then left as it
        // was.
        usbPort = createUsbPort(usbDevice, usbManager)
        if (usbPort != null) {
            when (scaleType) {
                ScaleType.CAS, ScaleType.ATOL_MARTA -> scales = PosScales(usbPort!!)
                ScaleType.MERCURY -> scales = MercuryScales(usbPort!!)
                ScaleType.SHTRIH_SLIM -> scales = ShtrihSlimScales(usbPort!!)
                ScaleType.MASSA_K -> scales = MassaKScale(usbPort!!)
                else -> {}
            }
        }
    }

    @Throws(EmptySelectedScaleException::class)
    fun select(scaleType: ScaleType?) {
        timber(this).i("select %s", scaleType)
        if (scaleType == null || scaleType == ScaleType.UNKNOWN) {
            throw EmptySelectedScaleException()
        }
        this.scaleType = scaleType
    }

    val state: ScaleState
        @Throws(Exception::class)
        get() {
            // Null means no successful connect since start or since close.
            if (scales == null) {
                throw EmptySelectedScaleException()
            }
            try {
                return scales!!.state
            } catch (e: IOException) {
                throw DeviceNotConnectedException()
            }
        }

    val weight: Scale?
        @Throws(Exception::class)
        get() {
            if (scales == null) {
                throw EmptySelectedScaleException()
            }
            try {
                return scales!!.weight
            } catch (e: IOException) {
                throw DeviceNotConnectedException()
            }
        }

    /**
     * Port close errors are only logged; finally drops the port and driver either way, so state
     * and weight throw EmptySelectedScaleException until the next connect.
     */
    fun close() {
        try {
            if (usbPort != null) {
                usbPort!!.close()
                usbPort = null
            }
        } catch (e: IOException) {
            timber(this).i(e)
        } finally {
            usbPort = null
            scales = null
        }
    }

    @Throws(IOException::class)
    private fun createUsbPort(device: UsbDevice, usbManager: UsbManager): UsbSerialPort? {
        // No matching serial driver for the device yields null, not an exception.
        val usbSerialDriver = UsbProber.findDriver(device)

        if (usbSerialDriver == null) {
            timber(this).e("List of serial drivers is empty!!!")
            return null
        }

        var connection: UsbDeviceConnection? = null
        try {
            // A null connection also yields null; connect then leaves the driver unset.
            connection = usbManager.openDevice(usbSerialDriver.device)
            if (connection == null) {
                timber(this).d("onConnectionPermissionRequest\n")
                timber(this).e("UsbDeviceConnection == null")
                return null
            }
            // Only the first port of the driver is used.
            val usbSerialPort = usbSerialDriver.ports[0]
            try {
                usbSerialPort.open(connection)
                // Massa-K scales on a CH34x adapter run at a lower baud rate
                usbSerialPort.setParameters(
                    if (scaleType == ScaleType.MASSA_K) {
                        // Example: MASSA_K on a Ch34xSerialDriver opens at 4800; MASSA_K on any
                        // other driver, and every other type, opens at 9600. The remaining three
                        // arguments are the same for all types.
                        when (usbSerialDriver) {
                            is Ch34xSerialDriver -> 4800
                            else -> 9600
                        }
                    } else {
                        9600
                    },
                    8,
                    1,
                    0
                )
                return usbSerialPort
            } catch (e: IOException) {
                timber(this).e(e)
                // On a failed open or setup the port is closed and the method falls through to
                // return null.
                usbSerialPort.close()
            }
        } catch (ex: IllegalArgumentException) {
            timber(this).e("UsbDeviceConnection == null")
        }

        return null
    }
}
