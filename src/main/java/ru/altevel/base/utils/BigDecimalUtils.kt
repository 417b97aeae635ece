/*
 * Null-tolerant BigDecimal helpers and a Russian-locale parser for user-typed amounts.
 */
package ru.altevel.base.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object BigDecimalUtils {

    /**
     * Dots become commas and spaces vanish before a ru DecimalFormat parses to BigDecimal, so "1
     * 234.567" with 2 digits becomes "1234,567" and then 1234.57. Blank input gives ZERO.
     */
    fun parseString(str: String, digitsAfterDot: Int): BigDecimal {

        if (str.isBlank())
            return BigDecimal.ZERO

        return NumberFormat.getInstance(Locale("ru"))
                .run {this as DecimalFormat }
                .apply { isParseBigDecimal = true }
                .parseObject(str.replace('.', ',').replace(" ", ""))
                .let { it as BigDecimal }
                .setScale(digitsAfterDot, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun nullSafeCompare(one: BigDecimal?, other: BigDecimal?): Int = when {
        one == null -> when (other) {
            null -> 0
            else -> -1
        }
        other == null -> 1
        else -> one.compareTo(other)
    }

    @JvmStatic
    fun nullSafeAdd(one: BigDecimal?, other: BigDecimal?): BigDecimal? = when {
        one == null -> other
        other == null -> one
        else -> one.add(other)
    }

}
