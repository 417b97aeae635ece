/*
 * Drives a second scale type through the same BaseScale reads, but its replies are binary instead
 * of text. One fixed command is written before the status is read and another before the weight is
 * read. Replies are recognised as a 12-byte frame that starts with 0x02 followed by 0x0B.
 * getScaleWight cuts that frame out and reads from it a status byte, a 16-bit little-endian raw
 * weight and two 16-bit values that choose the divisor. It returns the weight in kilograms.
 */
package ru.altevel.scales.sdk_pos.scales

import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Config.ScaleResult
import ru.altevel.scales.sdk_pos.Exception.DeviceDataAmountSupportException
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.Format.DataMesure
import ru.altevel.scales.sdk_pos.State.ScaleState

/**
 * Length of one weight frame, and also the smallest buffer the frame search will try.
 */
private const val MIN_PACKET_SIZE: Int = 12

val PRE_GET_WEIGHT_SHTRIH: ByteArray = byteArrayOf(
    0x02, 0x02, 0xE8.toByte(), 0x00, 0xEA.toByte()
)

val GET_WEIGHT_SHTRIH: ByteArray = byteArrayOf(
    0x02, 0x05, 0x3A, 0x30, 0x30, 0x33, 0x30, 0x3C
)

class ShtrihSlimScales(usbPort: UsbSerialPort) : BaseScale(usbPort) {

    // Unlike the weight getter, this getter does not check the count of bytes written, so the
    // result comes only from readStatus.
    @get:Throws(IOException::class, DeviceNotConnectedException::class)
    override val state: ScaleState get() {
        write(PRE_GET_WEIGHT_SHTRIH)
        return readStatus()
    }

    // Every reply counts as ready.
    override fun isReady(byteArray: ByteArray): Boolean {
        return true
    }

    @get:Throws(IOException::class, DeviceDataAmountSupportException::class)
    override val weight: Scale? get() {
        val countBytes = write(GET_WEIGHT_SHTRIH)

        if (countBytes < GET_WEIGHT_SHTRIH.size) throw DeviceDataAmountSupportException()

        return readWeight()
    }

    override fun isCorrect(byteArray: ByteArray): Boolean {
        timber().d("in Checker Sthrih")
        val packageOffset = findValidPackageOffset(byteArray)
        return packageOffset >= 0
    }


    override fun getScaleWight(byteArray: ByteArray): Scale? {
        timber().i("in scales Sthrih")

        // Returns null when no frame start is found. After this, validPacket begins at the frame,
        // so the indices below are relative to it and startPos is 0.
        val validPacket = getValidPacket(byteArray) ?: return null

        val startPos = findValidPackageOffset(validPacket)
        timber().i(String(validPacket))
        timber().i(startPos.toString())

        val status = validPacket[2]

        val div = bytes2Int(validPacket[6], validPacket[7]).toDouble()

        // Each value is scaled down by 1000. For example, raw 15000 gives 15.0.
        val int1 = bytes2Int(validPacket[8], validPacket[9]) / 1000.0f
        val int2 = bytes2Int(validPacket[10], validPacket[11]) / 1000.0f

        // The divisor is 10000 only for the pair 30.0 and 0.1, and 1000 otherwise. For example,
        // raw weight 1500 with the pair 15.0 and 0.04 gives 1.5 kg.
        val division = when {
            int1 == 15.0f && int2 == 0.04f -> 1000.0f
            int1 == 30.0f && int2 == 0.1f -> 10000.0f
            else -> 1000.0f
        }

        timber().i("$int1, $int2")

        val result = BigDecimal(div / division)

        timber().i("Outcome > %s", result)

        // The reading is stable only when the status byte equals 6.
        val isStable = status.toInt() == 6

        return ScaleResult(result, isStable, DataMesure.KILOGRAM)
    }

    // Returns the first index holding 0x02 followed by 0x0B where 12 bytes still fit, or -1 if
    // there is none.
    private fun findValidPackageOffset(byteArray: ByteArray): Int {
        if (byteArray.size < MIN_PACKET_SIZE) return -1
        val lastStartPos: Int = byteArray.size - MIN_PACKET_SIZE
        for (i in 0..lastStartPos) {
            if (byteArray[i] != 0x02.toByte()) continue
            if (byteArray[i + 1] != 0x0B.toByte()) continue

            return i
        }

        return -1
    }

    private fun getValidPacket(byteArray: ByteArray): ByteArray? {
        val startPos = findValidPackageOffset(byteArray)

        if (startPos >= 0) {
            return byteArray.copyOfRange(startPos, startPos + MIN_PACKET_SIZE)
        }

        return null
    }

    // Puts val1 and then val2 into the low two bytes of a zeroed little-endian buffer, so the
    // result is unsigned, from 0 to 65535. For example, 0x10 and 0x27 give 0x2710, which is 10000.
    private fun bytes2Int(val1: Byte, val2: Byte): Int {
        val bb: ByteBuffer = ByteBuffer.allocate(4)
        bb.order(ByteOrder.LITTLE_ENDIAN)
        bb.put(val1)
        bb.put(val2)

        return bb.getInt(0)
    }

}
