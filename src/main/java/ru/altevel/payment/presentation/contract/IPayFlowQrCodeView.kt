/*
 * Screen contract for paying by QR code: adds showing a QR code and the payment total to the
 * inherited calls, each kept as the latest state.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.ui.utils.Money

@StateStrategyType(AddToEndSingleStrategy::class)
interface IPayFlowQrCodeView : IBaseDoneView {

    fun setQrCodeState(code: String?)

    fun updatePaymentSum(totalSum: Money?)
}
