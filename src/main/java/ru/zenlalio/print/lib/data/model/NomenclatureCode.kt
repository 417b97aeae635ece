/*
 * Holds a product code and packs it into bytes through toByteArray.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

// Codes carrying an MRP are space-padded up to this length
private const val NOMENCLATURE_CODE_MIN_SIZE = 21

public data class NomenclatureCode(
        val gtin: String,
        val serial: String,
        val mrp: String? = null,
        val quantity: BigDecimal? = null,
) {

    public fun toByteArray(): ByteArray {
        val gtinNumber: Long = gtin.toLong()
        // Writes two fixed bytes, then the low six bytes of the GTIN, most significant first. A
        // non-numeric gtin throws NumberFormatException, and bits above the sixth byte are
        // dropped.
        var result = byteArrayOf(0x44, 0x4d, (gtinNumber ushr 5 * 8).toByte(), (gtinNumber ushr 4 * 8).toByte(), (gtinNumber ushr 3 * 8).toByte(), (gtinNumber ushr 2 * 8).toByte(), (gtinNumber ushr 1 * 8).toByte(), (gtinNumber ushr 0 * 8).toByte())
        result += serial.toByteArray()
        mrp?.let {
            result += it.toByteArray()

            // For example, a serial of 7 bytes and an mrp of 4 give 8+7+4=19, so two spaces are
            // appended.
            if (result.size < NOMENCLATURE_CODE_MIN_SIZE) {
                repeat(NOMENCLATURE_CODE_MIN_SIZE - result.size) {
                    result += ' '.code.toByte()
                }
            }
        }
        return result
    }

}
