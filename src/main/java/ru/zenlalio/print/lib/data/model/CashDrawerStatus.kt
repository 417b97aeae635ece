/*
 * Holds cash drawer state, which defaults to closed with a zero sum.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class CashDrawerStatus(
    val cashDrawerOpened: Boolean = false,
    val cashSum: BigDecimal = BigDecimal.ZERO,
)
