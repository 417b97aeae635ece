/*
 * Reads barcodes from a USB virtual COM port rather than from key events. activate closes any open
 * port, opens the first port of the driver found for the device with fixed line parameters, and
 * starts polling on the IO scheduler every 100 ms. On each tick the port is drained into one
 * string, which reaches onRead on the main thread if it isn't blank. A single lock guards reads
 * and closing, so the port can't close mid-read and two reads never share the buffer at once.
 * release stops polling, then closes the port.
 */
package ru.zenlalio.qasl_reader_lib.hardware.usb

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import ru.zenlalio.hardware.usbserial.UsbProber
import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.zenlalio.qasl_reader_lib.hardware.Scanner
import ru.zenlalio.qasl_reader_lib.hardware.ScannerMode
import ru.altevel.base.utils.extensions.RxSchedulersTransformer
import ru.altevel.base.utils.extensions.timber

/**
 * Capacity of the shared receive buffer, so one port read yields at most this many bytes.
 */
private const val DEFAULT_READ_BUFFER_SIZE = 1024

class UsbVComScanner(context: Context) : Scanner(context) {

    private val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    private var serialPort: UsbSerialPort? = null

    private var timer: Disposable? = null

    /**
     * Guards both mReadBuffer and serialPort between the polling thread and close.
     */
    private val mReadBufferLock = Any()

    private var mReadBuffer = ByteArray(DEFAULT_READ_BUFFER_SIZE)


    override fun needKeyEvent(): Boolean = false

    override fun getScannerMode() = ScannerMode.USB_VCOM

    override fun release() {
        timer?.dispose()
        closePort()
    }

    override fun activate(device: UsbDevice) {
        // Disposing the old stream first keeps a single poller running when activate is called
        // again.
        timer?.dispose()
        open(device)
        timer = getTimer()
    }

    private fun closePort() {
        synchronized(mReadBufferLock) {
            try {
                serialPort?.close()
            } catch (e: IOException) {
                timber().e(e)
            }
            serialPort = null
        }
    }

    private fun open(device: UsbDevice) {
        closePort()
        val driver = UsbProber.findDriver(device)
        // The non-null assertion throws if no driver is found for the device.
        val connection = manager.openDevice(driver!!.device)
        // Without a connection, serialPort stays null, and activate still starts
        // polling.
        if (connection == null) {
            timber().d("onConnectionPermissionRequest\n")
            timber().e("UsbDeviceConnection == null")
            return
        }

        // Only the driver's first port is used.
        serialPort = driver.ports.get(0)
        serialPort?.let {
            try {
                it.open(connection)
                it.setParameters(115200, 8, 1, 0);
            } catch (e: IOException) {
                timber().e(e)
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Polls the serial port every 100 ms and reports any non-blank barcode read
    private fun getTimer(): Disposable {
        // onBackpressureLatest drops ticks while a slow drain is still running and keeps only the
        // newest one.
        return Flowable.interval(0, 100, TimeUnit.MILLISECONDS, Schedulers.io()).onBackpressureLatest().map {
            getBarcode()
        }
            .compose(RxSchedulersTransformer.getIOToMainTransformerFlowable())
            .subscribe({ barcode ->
                if (barcode.isNotBlank()) {
                    timber().i("subscribe, barcode = $barcode")
                    onRead(barcode)
                }
            }, { error -> timber().e("subscribe, $error") })
    }

    private fun getBarcode(): String {
        var result = ""
        serialPort?.let {
            while (true) {
                val data = read(200)
                // Ends on null (no port, IOException or negative length) or on an empty read after
                // the 200 ms timeout. For example, reads of "12\r", "34\r" and then an empty one
                // give "1234".
                if (data?.isEmpty() != false) break
                val temp = String(data).replace("\r", "")
                result += temp
                timber().i("COMPORT getBarcode %s", temp)
            }
        }
        return result
    }

    private fun read(timeoutMillis: Int): ByteArray? {
        synchronized(mReadBufferLock) {
            serialPort?.let { port ->
                val len = try { port.read(mReadBuffer, timeoutMillis) } catch (e: IOException) { timber().e(e); return null }
                // A negative length falls through to the null return below.
                if (len >= 0) {
                    val data = ByteArray(len)
                    System.arraycopy(mReadBuffer, 0, data, 0, len)
                    return data
                }
            }
        }
        return null
    }
}
