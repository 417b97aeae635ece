/*
 * Reads weight from Massa-K scales over the shared serial layer. The weight getter sends a fixed
 * request, fails if it was only partly written and then polls with readWeight until
 * isCorrectHeader accepts the joined bytes. getScaleWight then takes the raw weight, the unit
 * index and the stable flag from fixed offsets. Ready state is reported without any exchange with
 * the device.
 */
package ru.altevel.scales.sdk_pos.scales

import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer

import ru.zenlalio.hardware.usbserial.UsbSerialPort
import ru.altevel.base.utils.extensions.timber
import ru.altevel.scales.sdk_pos.Config.Scale
import ru.altevel.scales.sdk_pos.Config.ScaleResult
import ru.altevel.scales.sdk_pos.Exception.DeviceDataAmountSupportException
import ru.altevel.scales.sdk_pos.Format.DataMesure
import ru.altevel.scales.sdk_pos.State.ScaleState

class MassaKScale(usbPort: UsbSerialPort) : BaseScale(usbPort) {

    /**
     * Always READY; the device is not queried.
     */
    override val state: ScaleState
        get() {
            timber(this).i("MassaK getState")
            return ScaleState.READY
        }

    override val weight: Scale?
        @Throws(IOException::class, DeviceDataAmountSupportException::class)
        get() {
            timber(this).i("MassaK getWeight")
            val countWritten = write(GET_WEIGHT_MASSAK)
            if (countWritten < GET_WEIGHT_MASSAK.size) {
                throw DeviceDataAmountSupportException()
            }
            return readWeight()
        }

    /**
     * Accepts any bytes, so readStatus would return READY after the first non-empty read.
     */
    override fun isReady(byteArray: ByteArray): Boolean {
        return true
    }

    override fun isCorrect(byteArray: ByteArray): Boolean {
        return isCorrectHeader(byteArray)
    }

    override fun getScaleWight(byteArray: ByteArray): Scale {
        timber(this).i("MassaK getScaleWight")
        var dataMesure = DataMesure.KILOGRAM
        var weight = BigDecimal(0.0)
        var isStable = false
        // If the header fails, the result is weight 0 in KILOGRAM, not stable.
        if (isCorrectHeader(byteArray)) {
            val weightByte = ByteArray(4)
            System.arraycopy(byteArray, 6, weightByte, 0, 4)
            // the weight is sent little-endian
            val weightRaw = Integer.reverseBytes(ByteBuffer.wrap(weightByte).int)
            weight = BigDecimal(weightRaw)
            val masIndex = byteArray[10].toInt()
            // Index 0 is MILLIGRAM, 1 GRAM, 2 DEKAGRAM, 3 HECTOGRAM and 4 KILOGRAM; any other
            // value falls back to GRAM.
            dataMesure = when (masIndex) {
                0 -> DataMesure.MILLIGRAM
                1 -> DataMesure.GRAM
                2 -> DataMesure.DEKAGRAM
                3 -> DataMesure.HECTOGRAM
                4 -> DataMesure.KILOGRAM
                else -> DataMesure.GRAM
            }
            // Only the value 1 marks the reading as stable.
            isStable = byteArray[11].toInt() == 1
        }
        return ScaleResult(weight, isStable, dataMesure)
    }

    private fun isCorrectHeader(buffer: ByteArray): Boolean {
        // At least 15 bytes are needed, which also keeps the reads at offsets 6 to 11 inside the
        // array.
        if (buffer.size < 15) {
            timber(this).i("MassaK isCorrect buffer.size < 15"); return false
        }

        if (buffer[0] != 0xf8.toByte()) {
            timber(this).i("MassaK isCorrect buffer[0] != 0xF8"); return false
        }

        if (buffer[1] != 0x55.toByte()) {
            timber(this).i("MassaK isCorrect buffer[1] != 0x55"); return false
        }

        if (buffer[2] != 0xce.toByte()) {
            timber(this).i("MassaK isCorrect buffer[2] != 0xCE"); return false
        }
        // Bytes are signed, so values from 0x80 up are negative and fail this check as well.
        if (buffer[3] < 9) {
            timber(this).i("MassaK isCorrect buffer[3] < 9"); return false
        }
        timber(this).i("MassaK isCorrect Ok")
        return true
    }
}
