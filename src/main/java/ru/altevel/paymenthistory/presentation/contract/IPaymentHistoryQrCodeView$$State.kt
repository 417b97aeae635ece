/*
 * Queues each call on IPaymentHistoryQrCodeView as a command and delivers it to attached views. It
 * uses the same sequence as the other view states: beforeApply, an early return when no view is
 * present, a call on each view, then afterApply. Only setSum uses AddToEndSingleStrategy and so
 * remains queued. The progress, success, error and close commands are removed once delivered.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IPaymentHistoryQrCodeView$$State` : MvpViewState<IPaymentHistoryQrCodeView>(), IPaymentHistoryQrCodeView {
    /**
     * Each call replaces the previously queued SetSumCommand. For example, after setSum("100")
     * then setSum("250"), a view attaching later receives only "250".
     */
    override fun setSum(sum: String) {
        val command = SetSumCommand(sum)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSum(sum)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message and code are non-null here, unlike the nullable pair in the final view's
     * showProgress.
     */
    override fun showErrorState(message: String, code: Int) {
        val command = ShowErrorStateCommand(message, code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorState(message, code)
        }

        viewCommands.afterApply(command)
    }

    override fun setSuccessState() {
        val command = SetSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSuccessState()
        }

        viewCommands.afterApply(command)
    }

    override fun setProgressState() {
        val command = SetProgressStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If close is called while no view is attached, the command waits in the queue. The next view
     * to attach is closed, and the command is then dropped.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<IPaymentHistoryQrCodeView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryQrCodeView) {
            view.close()
        }
    }

    inner class SetProgressStateCommand : ViewCommand<IPaymentHistoryQrCodeView>("setProgressState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryQrCodeView) {
            view.setProgressState()
        }
    }

    inner class SetSuccessStateCommand : ViewCommand<IPaymentHistoryQrCodeView>("setSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryQrCodeView) {
            view.setSuccessState()
        }
    }

    /**
     * Stores both arguments, so a delayed delivery shows the same message and code.
     */
    inner class ShowErrorStateCommand(val message: String, val code: Int) : ViewCommand<IPaymentHistoryQrCodeView>("showErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryQrCodeView) {
            view.showErrorState(message, code)
        }
    }

    inner class SetSumCommand(val sum: String) : ViewCommand<IPaymentHistoryQrCodeView>("setSum", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentHistoryQrCodeView) {
            view.setSum(sum)
        }
    }
}
