/*
 * Overwrites a shift's stored totals with totals read from the fiscal device, then saves the shift
 * through the use case. Payments are copied per receipt kind (sell, sell return, buy, buy return)
 * and per payment type into the incomes and outcomes fields. The net cash and card figures are
 * derived as sell minus buy.
 */
package ru.zenlalio.shift.domain.usecase

import java.math.BigDecimal
import ru.zenlalio.shift.data.db.model.Shift
import ru.altevel.fiscal.domain.model.ShiftTotals

internal class CorrectShiftTotalsAction(
    private val shift: Shift,
    private val shiftUseCase: ShiftUseCase
) : (ShiftTotals) -> Unit {
    override fun invoke(totals: ShiftTotals) {
        // Cash-in and collections totals change only when the device reports income or outcome. A
        // null value leaves the stored value as it was.
        totals.income?.run { shift.cashInTotal = sum }
        totals.outcome?.run { shift.collectionsTotal = sum }
        shift.incomesCash = totals.receipts.sell.payments.cash
        shift.incomesCard = totals.receipts.sell.payments.electronically
        shift.incomesAdvance = totals.receipts.sell.payments.prepaid
        shift.incomesCredit = totals.receipts.sell.payments.credit
        shift.incomesRefundCash = totals.receipts.sellReturn.payments.cash
        shift.incomesRefundCard = totals.receipts.sellReturn.payments.electronically
        shift.incomesRefundAdvance = totals.receipts.sellReturn.payments.prepaid
        shift.incomesRefundCredit = totals.receipts.sellReturn.payments.credit
        shift.outcomesCash = totals.receipts.buy.payments.cash
        shift.outcomesCard = totals.receipts.buy.payments.electronically
        shift.outcomesAdvance = totals.receipts.buy.payments.prepaid
        shift.outcomesCredit = totals.receipts.buy.payments.credit
        shift.outcomesRefundCash = totals.receipts.buyReturn.payments.cash
        shift.outcomesRefundCard = totals.receipts.buyReturn.payments.electronically
        shift.outcomesRefundAdvance = totals.receipts.buyReturn.payments.prepaid
        shift.outcomesRefundCredit = totals.receipts.buyReturn.payments.credit
        shift.total = totals.total
        // A missing cash drawer is stored as a zero register balance.
        shift.registerCash = totals.cashDrawer?.sum ?: BigDecimal.ZERO
        // Net cash receipts are sell cash minus buy cash. For example, 1500 sold and 200 bought
        // gives 1300. Refunds follow the same rule with the return receipts, and the card figures
        // do too.
        shift.cashReceiptsTotal =
            totals.receipts.sell.payments.cash - totals.receipts.buy.payments.cash
        shift.cashRefundsTotal =
            totals.receipts.sellReturn.payments.cash - totals.receipts.buyReturn.payments.cash
        shift.cardReceiptsTotal = totals.receipts.sell.payments.electronically -
                totals.receipts.buy.payments.electronically
        shift.cardRefundsTotal = totals.receipts.sellReturn.payments.electronically -
                totals.receipts.buyReturn.payments.electronically
        // The shift is persisted only after every field above is set.
        shiftUseCase.updateShift(shift)
    }
}
