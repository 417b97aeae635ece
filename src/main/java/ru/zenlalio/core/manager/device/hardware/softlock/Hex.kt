/*
 * Converts between byte arrays and uppercase two-digit hex text, either packed together or with a
 * separator between bytes. getHex formats one byte, and both toString variants join its output.
 * decode and decodeWithSpace reverse them through toDigit, reading two characters per byte.
 */
package ru.zenlalio.core.manager.device.hardware.softlock

import java.util.Locale

class Hex {

    companion object {

        /**
         * A negative byte is shifted by 256 to its unsigned value, so -1 becomes 255 and then
         * "FF". A one-digit result is zero-padded, so 10 gives "0A".
         */
        fun getHex(b: Byte): String {
            val result = when {
                b >= 0 -> Integer.toHexString(b.toInt()).uppercase(Locale.getDefault())
                else -> Integer.toHexString(b + 256).uppercase(Locale.getDefault())
            }
            return if (result.length == 1) "0$result" else result
        }

        fun toString(bytes: ByteArray?): String {
            if (bytes == null) return ""
            return buildString {
                bytes.forEach {
                    append(getHex(it))
                }
            }
        }

        /**
         * A space goes between bytes but not after the last one, so [1, -1] gives "01 FF", and
         * null gives "".
         */
        fun toStringWithSpace(bytes: ByteArray?): String {
            if (bytes == null) return ""
            return buildString {
                bytes.forEachIndexed { index, byte ->
                    append(getHex(byte))
                    //пока не дошли до конца - добавляем пробел.
                    if (index < bytes.size - 1) append(" ")
                }
            }
        }

        private fun toDigit(hexChar: Char): Int {
            return Character.digit(hexChar, 16)
        }

        @JvmStatic
        fun decode(dataString: String): ByteArray {
            // Transforms hex string to byte array
            val data = dataString.toCharArray()
            // Two characters make one byte, so "0AFF" becomes [10, -1]. The input needs an even
            // length, because each step also reads data[i + 1].
            val out = ByteArray(data.size / 2)
            var i = 0
            var j = 0
            while (i < data.size) {
                out[j] = (
                    (toDigit(data[i]) shl 4)
                        or (toDigit(data[i + 1]))
                    ).toByte()
                i += 2
                j++
            }
            return out
        }

        fun decodeWithSpace(dataString: String): ByteArray {
            // Transforms space-separated hex string to byte array
            val data = dataString.toCharArray()
            // Each byte takes three characters except the last, hence (size + 1) / 3: "01 FF" has
            // 5 characters and gives 2 bytes. The character at every third position is skipped
            // without being checked.
            val out = ByteArray((data.size + 1) / 3)
            var i = 0
            var j = 0
            while (i < data.size) {
                out[j] = (
                    (toDigit(data[i]) shl 4)
                        or (toDigit(data[i + 1]))
                    ).toByte()
                j++
                i += 3
            }
            return out
        }
    }
}
