/*
 * Carries a payment operation's total sum as a PaymentResult, defaulting to zero.
 */
package ru.altevel.payment.domain.model

import java.math.BigDecimal

data class OperationPaymentResult(
        var totalSum: BigDecimal? = BigDecimal.ZERO
) : PaymentResult
