/*
 * Declares the payment-script choice screen. Methods default to one-shot delivery, but the script
 * list and two transient UI calls override it, which changes replay on reattach.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPayFlowChooseScriptView : MvpView {
    /**
     * Overrides the default so the latest list is kept and given to every view that attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPaymentScripts(data: List<PaymentScriptPresentationModel>, isFiscalDevice: Boolean)
    /**
     * Both skip-strategy calls reach only views attached at the moment of the call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun configureElectronicReceiptButton(details: ElectronicReceiptVM)
    @StateStrategyType(SkipStrategy::class)
    fun showSnackBar(messageId: Int, isError: Boolean)
    fun showCardPaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal, isSigma5Pay: Boolean)
    fun showCashPaymentScreen(script: PaymentScriptPresentationModel)
    fun showOperatingPaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal)
    fun showQrCodePaymentScreen(script: PaymentScriptPresentationModel, sum: BigDecimal)
    fun showElectronicReceipt(receipt: ElectronicReceiptVM)
    fun showPaymentLock(model: SubscriptionStateModel.Disabled)
    fun showSubscriptionExpiredMessage(title: Int, text: Int, showPayButton: Boolean)
    fun setProgressViewShown(shown: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseComponent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToSubscriptions()
}
