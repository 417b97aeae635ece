/*
 * Pairs a tax type string with its BigDecimal sum.
 */
package ru.zenlalio.print.lib.data.model

import java.math.BigDecimal

data class Tax(
    val type: String,
    val sum: BigDecimal
)
