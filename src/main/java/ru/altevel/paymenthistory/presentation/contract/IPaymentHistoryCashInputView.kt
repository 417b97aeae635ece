/*
 * Declares what a presenter can ask of the cash-entry screen, from display text and the next
 * button to the finished-payment screen; the interface-level annotation makes every call a
 * one-shot Moxy command.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IPaymentHistoryCashInputView : MvpView {

    fun setBigText(text: String)
    fun setNextButtonEnabled(enabled: Boolean)
    fun showCashDoneView(itemVM: PaymentHistoryItemVM, cashSum: BigDecimal, cardSum: BigDecimal, comment: String, isCancellation: Boolean, emailOrPhone: String?)
    fun showError(textId: Int)

    fun updatePaymentSum(sum: BigDecimal)
}
