/*
 * Gives every driver's port one lifecycle: open stores the connection and calls the subclass's
 * openInterfaces, which uses claim, takeBulkEndpoints, controlOut and controlIn to set the chip
 * up. A non-null connection marks the port open, and close releases each claimed interface, closes
 * the connection and clears the endpoints. read and write each hold their own lock around bulk
 * transfers.
 */
package ru.zenlalio.hardware.usbserial

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import java.io.IOException

/**
 * Bulk-transfer plumbing shared by the serial port drivers: the subclass claims its interfaces and
 * picks the endpoints in openInterfaces, then reads and writes go through the bulk endpoints.
 */
abstract class CommonUsbSerialPort(protected val device: UsbDevice) : UsbSerialPort {

    /**
     * Non-null from the start of open until close; each transfer checks it and throws IOException
     * when it is null.
     */
    protected var connection: UsbDeviceConnection? = null
    protected var readEndpoint: UsbEndpoint? = null
    protected var writeEndpoint: UsbEndpoint? = null
    /**
     * Interfaces claimed since open, so close releases exactly those.
     */
    private val claimed = mutableListOf<UsbInterface>()
    /**
     * Separate locks let a read and a write run at once, while two reads, or two writes, never
     * overlap.
     */
    private val readLock = Any()
    private val writeLock = Any()

    @Throws(IOException::class)
    override fun open(connection: UsbDeviceConnection) {
        if (this.connection != null) throw IOException("Already open")
        this.connection = connection
        try {
            openInterfaces(connection)
            if (readEndpoint == null || writeEndpoint == null) throw IOException("No bulk endpoints found")
        } catch (e: Exception) {
            close()
            throw if (e is IOException) e else IOException(e.message, e)
        }
    }

    /** Claims the adapter's interfaces, sets readEndpoint and writeEndpoint and initialises the chip. */
    @Throws(IOException::class)
    protected abstract fun openInterfaces(connection: UsbDeviceConnection)

    @Throws(IOException::class)
    protected fun claim(connection: UsbDeviceConnection, usbInterface: UsbInterface) {
        // Passing true forces the claim, detaching a kernel driver that holds the interface.
        if (!connection.claimInterface(usbInterface, true)) {
            throw IOException("Could not claim interface ${usbInterface.id}")
        }
        claimed += usbInterface
    }

    /** Takes the bulk IN and OUT endpoints of the interface. */
    protected fun takeBulkEndpoints(usbInterface: UsbInterface) {
        // A later bulk endpoint of the same direction replaces an earlier one, and other types are
        // skipped; the fields are not cleared first, and if either stays null, open throws.
        for (i in 0 until usbInterface.endpointCount) {
            val endpoint = usbInterface.getEndpoint(i)
            if (endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
            if (endpoint.direction == UsbConstants.USB_DIR_IN) {
                readEndpoint = endpoint
            } else {
                writeEndpoint = endpoint
            }
        }
    }

    @Throws(IOException::class)
    protected fun controlOut(requestType: Int, request: Int, value: Int, index: Int, data: ByteArray? = null) {
        val conn = connection ?: throw IOException("Port not open")
        // A null data array makes a zero-length transfer; only a negative result counts as
        // failure.
        val result = conn.controlTransfer(requestType, request, value, index, data, data?.size ?: 0, CONTROL_TIMEOUT)
        if (result < 0) throw IOException("Control request 0x${Integer.toHexString(request)} failed: $result")
    }

    @Throws(IOException::class)
    protected fun controlIn(requestType: Int, request: Int, value: Int, index: Int, length: Int): ByteArray {
        val conn = connection ?: throw IOException("Port not open")
        val buffer = ByteArray(length)
        val result = conn.controlTransfer(requestType, request, value, index, buffer, length, CONTROL_TIMEOUT)
        if (result < 0) throw IOException("Control request 0x${Integer.toHexString(request)} failed: $result")
        // The buffer comes back at full length, whatever count the transfer returned.
        return buffer
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing an unopened or already closed port does nothing.
        val conn = connection ?: return
        for (usbInterface in claimed) {
            conn.releaseInterface(usbInterface)
        }
        claimed.clear()
        conn.close()
        connection = null
        readEndpoint = null
        writeEndpoint = null
    }

    @Throws(IOException::class)
    override fun read(dest: ByteArray, timeoutMillis: Int): Int {
        val conn = connection ?: throw IOException("Port not open")
        synchronized(readLock) {
            val count = conn.bulkTransfer(readEndpoint, dest, dest.size, timeoutMillis)
            // A timeout gives a negative count; it means nothing arrived.
            return filterRead(dest, maxOf(count, 0))
        }
    }

    /** Removes chip status bytes from what was read, if the chip adds any; returns the data length. */
    protected open fun filterRead(buffer: ByteArray, count: Int): Int = count

    @Throws(IOException::class)
    override fun write(src: ByteArray, timeoutMillis: Int): Int {
        val conn = connection ?: throw IOException("Port not open")
        val endpoint = writeEndpoint ?: throw IOException("Port not open")
        // The deadline is fixed before waiting for writeLock, so that wait counts against the
        // timeout; with timeoutMillis 0 or less no deadline applies, and bulkTransfer gets 0,
        // which waits without limit.
        val deadline = System.currentTimeMillis() + timeoutMillis
        var offset = 0
        synchronized(writeLock) {
            while (offset < src.size) {
                val left = (deadline - System.currentTimeMillis()).toInt()
                if (timeoutMillis > 0 && left <= 0) {
                    throw SerialTimeoutException("Write timed out", offset)
                }
                // Chunks hold at most 64 packets: with 64-byte packets, 10000 bytes go out as
                // 4096, 4096 and 1808 when each transfer takes a full chunk.
                val length = minOf(src.size - offset, endpoint.maxPacketSize.coerceAtLeast(1) * 64)
                // An array that fits in one chunk is sent without a copy.
                val chunk = if (offset == 0 && length == src.size) src else src.copyOfRange(offset, offset + length)
                val written = conn.bulkTransfer(endpoint, chunk, length, if (timeoutMillis > 0) left else 0)
                // A short write moves offset by what went out, and the rest is sent next; zero or
                // less ends the write, as a timeout once the deadline has passed and as
                // IOException otherwise.
                if (written <= 0) {
                    if (timeoutMillis > 0 && System.currentTimeMillis() >= deadline) {
                        throw SerialTimeoutException("Write timed out", offset)
                    }
                    throw IOException("Write failed after $offset of ${src.size} bytes")
                }
                offset += written
            }
        }
        // Equals src.size on success and 0 for an empty array.
        return offset
    }

    companion object {
        const val CONTROL_TIMEOUT = 5000

        /** Host-to-device class request to an interface. */
        const val CLASS_OUT = UsbConstants.USB_TYPE_CLASS or 0x01
        /** Host-to-device vendor request to the device. */
        const val VENDOR_OUT = UsbConstants.USB_TYPE_VENDOR or UsbConstants.USB_DIR_OUT
        /** Device-to-host vendor request from the device. */
        const val VENDOR_IN = UsbConstants.USB_TYPE_VENDOR or UsbConstants.USB_DIR_IN
    }
}
