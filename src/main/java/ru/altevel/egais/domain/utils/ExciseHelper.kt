/*
 * Treats a stamp as an excise code only when its trimmed length equals one of two constants.
 */
package ru.altevel.egais.domain.utils

object ExciseHelper {

    private const val DATA_MATRIX_TYPE = 150
    private const val PDF_417_TYPE = 68

    @JvmStatic
    fun isExciseType(stamp: String): Boolean {
        val length = stamp.trim().length
        return length == PDF_417_TYPE || length == DATA_MATRIX_TYPE
    }
}
