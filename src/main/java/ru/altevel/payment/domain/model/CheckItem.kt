/*
 * One receipt line; positionSum is stored as given, not computed from price and count.
 */
package ru.altevel.payment.domain.model

import java.math.BigDecimal

data class CheckItem(
    val positionName: String,
    val positionPrice: BigDecimal,
    val positionCount: BigDecimal,
    val positionSum: BigDecimal,
    val positionDescription: String? = null
)
