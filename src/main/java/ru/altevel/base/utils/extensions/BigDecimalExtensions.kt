/*
 * Adds BigDecimal helpers for comparing regardless of scale, checking for zero, and rounding to
 * two decimals with HALF_UP.
 */
package ru.altevel.base.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

fun BigDecimal.percents(percents: BigDecimal):
        BigDecimal {
    // Example: 200 with 15 gives 3000 / 100 = 30.00, always with two decimals.
    return multiply(percents).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
}

fun BigDecimal.equalsSenseScale(value: BigDecimal): Boolean {
    val scale = max(this.scale(), value.scale())
    // Both values go to the larger scale, which only appends zeros, so 1.5 and 1.50 compare equal.
    return setScale(scale) == value.setScale(scale)
}

fun BigDecimal.moreThan(value: BigDecimal) = compareTo(value) > 0

fun BigDecimal.lessThan(value: BigDecimal) = compareTo(value) < 0

fun BigDecimal.isZero(): Boolean = signum() == 0

fun BigDecimal?.isNullOrZero(): Boolean = (this?.signum() ?: 0) == 0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun BigDecimal.setMoneyScale(): BigDecimal = this.setScale(2, RoundingMode.HALF_UP)

fun max(first: BigDecimal, second: BigDecimal) = if (first > second) first else second

fun String.toBigDecimalSafe(): BigDecimal {
    return try {
        toBigDecimal()
    } catch (e: Exception) {
        // Retries with a comma as the decimal separator, so "1,5" becomes 1.50; other bad text
        // gives 0.00.
        replace(",", ".").toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
        .setScale(2, RoundingMode.HALF_UP)
}

fun BigDecimal.toIntUp(): Int {
    // Rounds away from zero, so 2.1 gives 3 and -2.1 gives -3; intValueExact throws outside the
    // Int range.
    return this.setScale(0, RoundingMode.UP).intValueExact()
}
