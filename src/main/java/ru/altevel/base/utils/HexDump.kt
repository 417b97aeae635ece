/*
 * Formats bytes as uppercase hex, either as one continuous string or as a dump with a hex offset
 * for each row of 16 and a printable column after the bytes.
 */
package ru.altevel.base.utils

/**
 * Hex dumps of byte arrays for logs.
 */
object HexDump {

    /**
     * Indexed by a nibble, 0 to 15.
     */
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    /**
     * Rows of 16 bytes: the offset, the bytes in hex, then the printable characters
     * ("0x00000000 48 65 6C 6C 6F  Hello"). A null array gives "null".
     */
    @JvmStatic
    fun dumpHexString(array: ByteArray?): String {
        if (array == null) return "null"
        return dumpHexString(array, 0, array.size)
    }

    @JvmStatic
    fun dumpHexString(array: ByteArray, offset: Int, length: Int): String {
        val result = StringBuilder()
        // Holds the bytes of the current row until its printable column is written.
        val line = ByteArray(16)
        var lineIndex = 0
        // Each row starts with the index of its first byte as eight hex digits, from
        // toHexString(Int).
        result.append("\n0x").append(toHexString(offset))
        for (i in offset until offset + length) {
            // A full row is closed only when the next byte arrives, so the last row is always
            // finished after the loop.
            if (lineIndex == 16) {
                appendPrintable(result, line, 16)
                result.append("\n0x").append(toHexString(i))
                lineIndex = 0
            }
            val b = array[i]
            result.append(' ')
            // toInt() sign-extends, so the shifted value is masked: byte -1 becomes 0xFFFFFFFF,
            // and both nibbles give F.
            result.append(HEX_DIGITS[(b.toInt() ushr 4) and 0x0F])
            result.append(HEX_DIGITS[b.toInt() and 0x0F])
            line[lineIndex++] = b
        }
        // Pads each missing byte with three spaces so the printable column lines up: a last row of
        // 5 bytes gets 11 pads. With length 0 the row is all padding.
        if (lineIndex != 16) {
            repeat(16 - lineIndex) { result.append("   ") }
        }
        appendPrintable(result, line, lineIndex)
        return result.toString()
    }

    private fun appendPrintable(result: StringBuilder, line: ByteArray, count: Int) {
        result.append("  ")
        for (j in 0 until count) {
            val c = line[j].toInt()
            // Only 0x20 to 0x7E print as themselves; bytes from 0x80 up turn negative in toInt()
            // and show as a dot.
            result.append(if (c in 0x20..0x7E) c.toChar() else '.')
        }
    }

    @JvmStatic
    fun toHexString(b: Byte): String = toHexString(byteArrayOf(b))

    @JvmStatic
    fun toHexString(array: ByteArray): String = toHexString(array, 0, array.size)

    @JvmStatic
    fun toHexString(array: ByteArray, offset: Int, length: Int): String {
        val buf = CharArray(length * 2)
        var bufIndex = 0
        for (i in offset until offset + length) {
            val b = array[i].toInt()
            buf[bufIndex++] = HEX_DIGITS[(b ushr 4) and 0x0F]
            buf[bufIndex++] = HEX_DIGITS[b and 0x0F]
        }
        return String(buf)
    }

    /**
     * Big-endian: 0x1234 gives 00001234.
     */
    @JvmStatic
    fun toHexString(i: Int): String = toHexString(
        byteArrayOf((i shr 24).toByte(), (i shr 16).toByte(), (i shr 8).toByte(), i.toByte())
    )
}
