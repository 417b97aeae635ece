/*
 * Declares the calls a presenter makes on the refund result view for cash and card refunds. The
 * interface-level OneExecutionStateStrategy applies to every method, so each call is delivered
 * once and not replayed.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryFinalView : MvpView {
    fun setRefundCashProgressState(sum : BigDecimal)
    fun setRefundCashSuccessState()
    fun setRefundCashErrorState(message : String? = null)
    fun showProgress(message : String?, code : Int?)
    fun setRefundCardProgressState(sum : BigDecimal, needToShowCardStartView : Boolean)
    fun setRefundCardSuccessState()
    fun setRefundCardErrorState(error : String?)
    fun closeFlow()
}
