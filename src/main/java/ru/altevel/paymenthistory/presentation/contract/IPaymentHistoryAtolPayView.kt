/*
 * Declares the calls a presenter makes on the payment screen, from progress, success and error
 * states through PIN entry to the sum. By default each call is delivered once and then dropped
 * from Moxy's queue.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IPaymentHistoryAtolPayView : MvpView {

    fun setProgressState(message: String?)

    fun setSuccessState()

    fun showErrorState(message: String, code: Int)

    fun close()

    fun showPrintError(retry: () -> Unit, cancel: () -> Unit)

    fun setKassaSuccessState()

    fun setTerminalSuccessState()

    fun setTerminalErrorState(error: Int, icon: Int)

    fun setEnterPinState(pin: String)

    fun setAttachCardState()

    fun removeInputText()

    fun resetPinCode()

    fun appendInputTextPinCode(text: String)

    fun disableContinueButton()

    /**
     * Overrides the default so that the last sum stays queued and is replayed to a view that
     * attaches again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSum(sum: String)

}
