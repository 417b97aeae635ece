/*
 * Mutable record of a balance change: fiscal and card flags with optional amounts.
 */
package ru.zenlalio.shift.domain.model

import java.math.BigDecimal

data class BalanceOperationDetails(
    var isFiscal: Boolean = false,
    var isCardPayment: Boolean = false,
    var before: BigDecimal? = null,
    var after: BigDecimal? = null,
    var difference: BigDecimal? = null,
)
