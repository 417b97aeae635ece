/*
 * Count and sum for one kind of receipt, with total derived from only some of its payments.
 */
package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

data class ReceiptTotals(val count: Int = 0, val payments: ReceiptPayments = ReceiptPayments(),
                         val sum: BigDecimal = BigDecimal.ZERO) {
    val total get(): BigDecimal = try {
        // Credit and prepaid are left out: cash 100, electronically 50 and credit 30 give 150.
        payments.cash.add(payments.electronically).add(payments.other)
    } catch (exc: Exception) {
        BigDecimal.ZERO
    }
}
