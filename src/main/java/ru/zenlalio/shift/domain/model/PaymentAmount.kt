/*
 * Payment split into cash, card, account, credit and advance sums, each defaulting to zero; only
 * credit and advance stay mutable.
 */
package ru.zenlalio.shift.domain.model

import java.math.BigDecimal
import ru.altevel.maindata.payment.TransactionMethod

data class PaymentAmount(
    val cashSum: BigDecimal = BigDecimal.ZERO,
    val cardSum: BigDecimal = BigDecimal.ZERO,
    val account: BigDecimal = BigDecimal.ZERO,
    var credit: BigDecimal = BigDecimal.ZERO,
    var advance: BigDecimal = BigDecimal.ZERO,
    val transactionMethod: TransactionMethod
)
