/*
 * Declares the cash-payment completion view, which adds paid and change amounts as text and two
 * messages chosen by integer identifier.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(
    (AddToEndSingleStrategy::class)
)
interface IPayFlowCashDoneView : IBaseDoneView {
    fun setTotalPaymentAmount(totalSum: String)
    fun setTotalChangeAmount(changeAmount: String)
    fun setPaymentDetailsMessage(resId: Int)
    fun setPaymentDoneMessage(resId: Int)
}
