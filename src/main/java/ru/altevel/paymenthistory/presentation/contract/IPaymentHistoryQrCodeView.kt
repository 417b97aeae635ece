/*
 * Declares the calls a presenter makes on the QR code view. setSum overrides the default
 * OneExecutionStateStrategy, so the latest sum is kept for a view that attaches later.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPaymentHistoryQrCodeView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSum(sum : String)
    fun showErrorState(message : String, code : Int)
    fun setSuccessState()
    fun setProgressState()
    fun close()
}
