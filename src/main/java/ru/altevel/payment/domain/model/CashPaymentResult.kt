/*
 * Cash payment result holding change and total sum, both zero by default.
 */
package ru.altevel.payment.domain.model

import java.math.BigDecimal

data class CashPaymentResult(
    val change: BigDecimal = BigDecimal.ZERO,
    val totalSum: BigDecimal = BigDecimal.ZERO
) : PaymentResult
