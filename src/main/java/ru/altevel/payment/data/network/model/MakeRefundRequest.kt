/*
 * Requests a refund of the given amount on one transaction, with the amount kept exact as a
 * BigDecimal.
 */
package ru.altevel.payment.data.network.model

import java.math.BigDecimal

data class MakeRefundRequest(val amount: BigDecimal, val transactionId: String)
