/*
 * Declares the cash-input screen's commands: sum updates, text, button state, navigation to the
 * done or combo-card screens, and release. Every method defaults to one-shot delivery.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPayFlowCashInputView : MvpView {
    fun updatePaymentSum(sum: BigDecimal)
    fun setBigText(value: String)
    fun setNextButtonEnabled(enabled: Boolean)
    fun showCashDoneView(script: PaymentScriptPresentationModel, originalSum: BigDecimal, changeSum: BigDecimal)
    fun showComboCardView(script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean)
    fun showComboPaymentDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseComponent()
}
