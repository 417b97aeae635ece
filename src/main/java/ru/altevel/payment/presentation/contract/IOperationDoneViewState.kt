/*
 * Moxy view state for IOperationDoneView. updatePaymentSum and the done-screen methods inherited
 * from IBaseDoneView are each recorded as a command in viewCommands, forwarded to every attached
 * view, then finished by the command's strategy. Close and releaseComponent are one-execution. All
 * the others keep only their latest call, so a reattached view gets the latest sum, state, error
 * and progress in the order of their last calls.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.presentation.ui.utils.Money

class `IOperationDoneView$$State` : MvpViewState<IOperationDoneView>(), IOperationDoneView {

    override fun updatePaymentSum(totalSum: Money) {
        // The Money value is stored in the command, so a view attaching later is shown only the
        // most recent sum.
        val command = UpdatePaymentSumCommand(totalSum)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePaymentSum(totalSum)
        }
        viewCommands.afterApply(command)
    }

    override fun setSuccessState(operation: TerminalOperation) {
        // Success, progress, error and interrupt states are separate command kinds, so the queue
        // can hold one of each, and on replay they run in the order of their last calls. For
        // example, setProgressState, showErrorState, setProgressState replays the error first and
        // the progress last.
        val command = SetSuccessStateCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSuccessState(operation)
        }
        viewCommands.afterApply(command)
    }

    override fun setProgressState(isRefund: Boolean) {
        val command = SetProgressStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressState(isRefund)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        // The error pair and the refund-button flag are stored together in one command, so they
        // are replayed as the pair they were sent with.
        val command = ShowErrorStateCommand(error, showRefundButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorState(error, showRefundButton)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) {
        // code and progressMessage may be null and are stored and forwarded as given; only the
        // latest showProgress call is kept.
        val command = ShowProgressCommand(code, progressMessage, posTerminalType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
        viewCommands.afterApply(command)
    }

    override fun setInterruptState() {
        // Interrupt takes no argument, so repeated calls leave one queued command, which is
        // replayed on every attach.
        val command = SetInterruptStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setInterruptState()
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        // Close runs once: it is queued if no view is attached and removed after delivery, so a
        // recreated screen is not closed again.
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

    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.releaseComponent()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class fixes its strategy here, independent of the annotations on the
     * interfaces.
     */
    inner class UpdatePaymentSumCommand(
        val totalSum: Money
    ) : ViewCommand<IOperationDoneView>("updatePaymentSum", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.updatePaymentSum(totalSum)
        }
    }

    inner class SetSuccessStateCommand(
        val operation: TerminalOperation
    ) : ViewCommand<IOperationDoneView>("setSuccessState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.setSuccessState(operation)
        }
    }

    inner class SetProgressStateCommand(
        val isRefund: Boolean
    ) : ViewCommand<IOperationDoneView>("setProgressState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.setProgressState(isRefund)
        }
    }

    inner class ShowErrorStateCommand(
        val error: Pair<String, Int?>,
        val showRefundButton: Boolean
    ) : ViewCommand<IOperationDoneView>("showErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    inner class ShowProgressCommand(
        val code: Int?,
        val progressMessage: String?,
        val posTerminalType: ReaderType
    ) : ViewCommand<IOperationDoneView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    inner class SetInterruptStateCommand : ViewCommand<IOperationDoneView>("setInterruptState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.setInterruptState()
        }
    }

    inner class CloseCommand : ViewCommand<IOperationDoneView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.close()
        }
    }

    /**
     * Release is one-execution, matching close, so it reaches a view once per call.
     */
    inner class ReleaseComponentCommand : ViewCommand<IOperationDoneView>("releaseComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IOperationDoneView) {
            view.releaseComponent()
        }
    }
}
