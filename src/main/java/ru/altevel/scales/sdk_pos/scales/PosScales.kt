/*
 * Drives a scale over a USB serial port with a framed text protocol: single-byte commands are
 * written, and the reply is read back through BaseScale's readStatus and readWeight. The overrides
 * isReady, isCorrect and getScaleWight supply the protocol's checks: a reply with an ACK byte
 * counts as ready, and a weight frame is found by fixed control bytes at known offsets. The frame
 * is parsed into a signed BigDecimal weight, a stability flag and a unit, each taken from a fixed
 * position after the frame start that findValidPackageOffset returns.
 */
package ru.altevel.scales.sdk_pos.scales

import java.io.IOException
import java.math.BigDecimal
import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Config.ScaleResult
import ru.altevel.scales.sdk_pos.Exception.DeviceDataAmountSupportException
import ru.altevel.scales.sdk_pos.Exception.DeviceNotConnectedException
import ru.altevel.scales.sdk_pos.Format.DataMesure
import ru.altevel.scales.sdk_pos.State.ScaleState

/**
 * Offsets within one weight frame, counted from its SOH byte. Byte 12 is neither checked nor read,
 * and a whole frame needs EOT_OFFSET + 1 = 15 bytes.
 */
private const val ETX_OFFSET = 13
private const val SOH_OFFSET = 0
private const val STX_OFFSET = 1
private const val STA_OFFSET = 2
private const val SIGN_OFFSET = 3
private const val WEIGHT_OFFSET = 4
private const val WEIGHT_LEN = 6
private const val UNIT_OFFSET = 10
private const val UNIT_LENGTH = 2
private const val EOT_OFFSET = 14
private const val MIN_PACKET_SIZE: Int = EOT_OFFSET + 1

private const val UNIT_KG = "kg"
private const val UNIT_G = "g"

/**
 * STA at the status offset marks a stable reading. SIGN, a space, at the sign offset marks a
 * positive weight, and any other byte there makes it negative.
 */
private const val STA: Byte = 0x53
private const val ETX: Byte = 0x03
private const val SIGN: Byte = 0x20
private const val EOT: Byte = 0x04
private const val SOH: Byte = 0x01
private const val STX: Byte = 0x02

//Command to get status
val ENQ: ByteArray = byteArrayOf(0x05)


//Command to get weight
val GET_WEIGHT: ByteArray = byteArrayOf(0x11)

val ACK: Byte = 0x06

/**
 *  Impl Marta Scale
 */
open class PosScales(usbPort: UsbSerialPort) : BaseScale(usbPort) {


    /**
     * Sends ENQ and then reads the status. A write of zero or fewer bytes, or a
     * DeviceNotConnectedException from readStatus, is returned as DISCONNECTED instead of being
     * thrown. Other exceptions are not caught here.
     */
    @get:Throws(IOException::class)
    override val state: ScaleState get() {
        val countBytes = write(ENQ)
        timber().d("getState write count $countBytes")

        if (countBytes <= 0) return ScaleState.DISCONNECTED

        try {
            return readStatus()
        } catch (e: DeviceNotConnectedException) {
            return ScaleState.DISCONNECTED
        }
    }

    /**
     * True when ACK appears anywhere in the buffer, not only at its start.
     */
    override fun isReady(byteArray: ByteArray): Boolean {
        return byteArray.contains(ACK)
    }


    /**
     * Throws DeviceDataAmountSupportException when the port reports fewer bytes written than the
     * command holds, so readWeight runs only after a full write.
     */
    @get:Throws(IOException::class, DeviceDataAmountSupportException::class)
    override val weight: Scale? get() {
        val countBytes = write(GET_WEIGHT)

        if (countBytes < GET_WEIGHT.size) throw DeviceDataAmountSupportException()

        return readWeight()
    }

    override fun isCorrect(byteArray: ByteArray): Boolean {
        val packageOffset = findValidPackageOffset(byteArray)
        return packageOffset >= 0
    }

    /**
     * Returns the first index i where a 15-byte frame fits and has SOH at i, STX at i+1, ETX at
     * i+13 and EOT at i+14, or -1 if there is none. For example, a 20-byte buffer is tried at
     * starts 0 to 5, and a buffer under 15 bytes returns -1 at once.
     */
    private fun findValidPackageOffset(byteArray: ByteArray): Int {
        if (byteArray.size < MIN_PACKET_SIZE) return -1

        val lastStartPos: Int = byteArray.size - MIN_PACKET_SIZE
        for (i in 0..lastStartPos) {
            if (byteArray[i + SOH_OFFSET] != SOH) {
                timber().d("Don't find SOH")
                continue
            }
            if (byteArray[i + STX_OFFSET] != STX) {
                timber().d("Don't find STX")
                continue
            }
            if (byteArray[i + ETX_OFFSET] != ETX) {
                timber().d("Don't find ETX")
                continue
            }
            if (byteArray[i + EOT_OFFSET] != EOT) {
                timber().d("Don't find EOT")
                continue
            }

            return i
        }

        return -1
    }

    override fun getScaleWight(byteArray: ByteArray): Scale? {
        // Starts negative and becomes positive only when the sign byte is a space.
        var weightSign = BigDecimal(-1)
        timber().d("in scale Marta")

        val offset = findValidPackageOffset(byteArray)

        val isStable = byteArray[offset + STA_OFFSET] == STA
        timber().i("Is stable $isStable")

        if (byteArray[offset + SIGN_OFFSET] == SIGN) weightSign = BigDecimal(1)

        timber().i("sign $weightSign")

        // Six bytes at offsets 4 to 9 are decoded with the default charset and trimmed. For
        // example, "  12.5" becomes 12.5, which is then multiplied by the sign.
        val weightString =
            String(byteArray, offset + WEIGHT_OFFSET, WEIGHT_LEN).trim()
        timber().i("Try to parse  weight($weightString)")

        // An unparsable weight raises NumberFormatException, which is a subclass of
        // IllegalArgumentException. So a bad number and an unknown unit both produce a null
        // result.
        return try {
            val weight = BigDecimal(weightString).multiply(weightSign)


            // The unit bytes are trimmed, so "g " matches UNIT_G and "kg" matches UNIT_KG. Any
            // other text throws.
            val unitString = String(byteArray, offset + UNIT_OFFSET, UNIT_LENGTH).trim()
            timber().i("Try to parse unit (${unitString})")
            val unit = if (unitString == UNIT_G) DataMesure.GRAM
            else if (unitString == UNIT_KG) DataMesure.KILOGRAM
            else throw  IllegalArgumentException("Can't parse $unitString")

            timber().i("parse unit (${unit})")
            return ScaleResult(weight, isStable, unit)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
