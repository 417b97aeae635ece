/*
 * Shift totals: amount and count for payments, reversals and refunds, with amounts kept as
 * BigDecimal.
 */
package ru.zenlalio.terminal.domain.model

import java.math.BigDecimal

data class Report(
    val payAmount: BigDecimal,
    val payCount: Int,
    val reversalAmount: BigDecimal,
    val reversalCount: Int,
    val refundAmount: BigDecimal,
    val refundCount: Int
)
