/*
 * Holds a shift's number, cash drawer, income and outcome operations and receipts, deriving a net
 * total from receipt payments.
 */
package ru.altevel.fiscal.domain.model

import java.math.BigDecimal

data class ShiftTotals(
    val cashDrawer: CashDrawer? = CashDrawer(),
    val income: CashOperations? = CashOperations(),
    val outcome: CashOperations? = CashOperations(),
    val receipts: Receipts = Receipts(),
    val shiftNumber: Int = 0
) {
    /**
     * Adds cash and electronic payments of sell and buyReturn receipts, and subtracts those of
     * sellReturn and buy receipts.
     */
    val total: BigDecimal
        get() = receipts
            .sell
            .payments.cash
            .add(receipts.sell.payments.electronically)
            .add(receipts.buyReturn.payments.cash)
            .add(receipts.buyReturn.payments.electronically)
            .subtract(receipts.sellReturn.payments.cash)
            .subtract(receipts.sellReturn.payments.electronically)
            .subtract(receipts.buy.payments.cash)
            .subtract(receipts.buy.payments.electronically)
}
