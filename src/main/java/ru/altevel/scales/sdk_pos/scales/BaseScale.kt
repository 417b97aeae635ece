/*
 * Holds the serial I/O shared by scale drivers, with hooks that each model fills in. write sends a
 * command. readStatus and readWeight then poll the port in short reads, append each chunk to a
 * growing array and ask the subclass whether enough has arrived. The subclass checks the bytes
 * with isReady or isCorrect and parses them with getScaleWight. Both polling methods are
 * synchronized on the instance, and read also locks the shared buffer.
 */
package ru.altevel.scales.sdk_pos.scales

import java.io.IOException

import ru.zenlalio.hardware.usbserial.SerialTimeoutException
import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.base.utils.HexDump
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Config.Utils.CopyRange
import ru.altevel.scales.sdk_pos.Config.Utils.Merge
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.Format.Duration
import ru.altevel.scales.sdk_pos.State.ScaleState

abstract class BaseScale(private val usbPort: UsbSerialPort) : Scales {
    /**
     * Guards readBuffer, which every read call reuses.
     */
    private val readBufferLock = Any()

    /**
     * One read returns at most DEFAULT_READ_BUFFER_SIZE bytes.
     */
    private var readBuffer = ByteArray(DEFAULT_READ_BUFFER_SIZE)

    @Throws(Exception::class)
    fun write(bytes: ByteArray): Int {
        timber(this).i("write %s", HexDump.dumpHexString(bytes))
        var count: Int
        try {
            // The timeout is Duration.CONSTANT, value 1000.
            usbPort.write(bytes, Duration.CONSTANT.value())
            count = bytes.size
        } catch (ex: SerialTimeoutException) {
            // A timed-out write reports only the bytes already sent, so callers can compare the
            // count with the command length.
            count = ex.bytesTransferred
        }
        timber(this).i("Count Written $count")
        return count
    }

    @Synchronized
    @Throws(IOException::class, DeviceNotConnectedException::class)
    fun readStatus(): ScaleState {
        timber(this).i("readStatus")
        var result = byteArrayOf()
        var i = 0
        // At most 5 reads of wait 50 each; empty and null reads still use up an attempt.
        while (i < 5) {
            val buffer = read(50)
            timber(this).i("Read ${buffer?.size} bytes> " + HexDump.dumpHexString(buffer))
            if (buffer != null) {
                if (buffer.isEmpty()) {
                    i++
                    continue
                }
                // Bytes from all reads are joined, so a reply split over several reads is still
                // seen whole.
                result = Merge(result, buffer)
                timber(this).i("after merge > " + HexDump.dumpHexString(result))
                if (isReady(result)) {
                    return ScaleState.READY
                }
            }
            i++
        }
        // No accepted status within 5 reads counts as a lost connection.
        throw DeviceNotConnectedException()
    }

    //region "Чтение веса"
    @Synchronized
    @Throws(IOException::class)
    fun readWeight(): Scale? {
        timber(this).i("readWeight")
        var result = byteArrayOf()
        var i = 0
        // Up to 20 reads; chunks add up until isCorrect accepts the joined bytes, and null is
        // returned if none do.
        while (i < 20) {
            val buffer = read(50)
            timber(this).i("partial reading  " + buffer?.size + "  > " + HexDump.dumpHexString(buffer))
            if (buffer != null) {
                if (buffer.isEmpty()) {
                    i++
                    continue
                }
                result = Merge(result, buffer)
                timber(this).i("after merge > " + HexDump.dumpHexString(result))
                if (isCorrect(result)) {
                    val forProcess = CopyRange(result, result.size)
                    timber(this).i("get weight from > " + HexDump.dumpHexString(forProcess))
                    return getScaleWight(forProcess)
                }
            }
            i++
        }
        return null
    }
    //endregion "Чтение веса"

    //region "Общие системные методы"
    @Throws(IOException::class)
    private fun read(waitTime: Int): ByteArray? {
        synchronized(this.readBufferLock) {
            // A negative count makes the method return null; zero gives an empty array that the
            // loops treat as a missed attempt.
            val readCount = usbPort.read(readBuffer, waitTime)
            if (readCount >= 0) {
                // The result is trimmed to the count read, so callers never see leftover buffer
                // bytes.
                val result = ByteArray(readCount)
                System.arraycopy(readBuffer, 0, result, 0, readCount)
                return result
            }
        }
        return null
    }

    //endregion "Общие системные методы"
    abstract fun getScaleWight(byteArray: ByteArray): Scale?

    abstract fun isCorrect(byteArray: ByteArray): Boolean

    /**
     * Called with all bytes joined so far; true ends readStatus with READY.
     */
    abstract fun isReady(byteArray: ByteArray): Boolean
}
