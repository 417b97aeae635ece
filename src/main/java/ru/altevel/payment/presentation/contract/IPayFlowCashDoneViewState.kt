/*
 * Relays cash-completion view calls from a presenter to attached views, and records each call in a
 * Moxy command queue. Each method builds a command from its arguments and queues it, then stops if
 * no view is attached. Otherwise it calls every view and marks the command delivered. Of the
 * eleven commands, nine keep only their newest instance and are replayed in the order last issued
 * when a view attaches. close and releaseComponent are delivered once and then dropped.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation

class `IPayFlowCashDoneView$$State` : MvpViewState<IPayFlowCashDoneView>(),
    IPayFlowCashDoneView {

    /**
     * Amount strings pass through as given, so setting the total to "500" and then "520" leaves
     * only the "520" command for replay.
     */
    override fun setTotalPaymentAmount(totalSum: String) {
        val command = SetTotalPaymentAmountCommand(totalSum)
        viewCommands.beforeApply(command)

        // An early return skips afterApply, but the command is still queued, so a view attached
        // later receives it.
        if (hasNotView()) return

        for (view in views) {
            view.setTotalPaymentAmount(totalSum)
        }

        // Marks delivery. For this add-to-end-single command it changes nothing, so the value
        // stays available for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Kept separately from the total amount, since each command class is replaced only by its own
     * kind.
     */
    override fun setTotalChangeAmount(changeAmount: String) {
        val command = SetTotalChangeAmountCommand(changeAmount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTotalChangeAmount(changeAmount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The details and done messages are separate command kinds, so setting one never removes the
     * other from the queue.
     */
    override fun setPaymentDetailsMessage(resId: Int) {
        val command = SetPaymentDetailsMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentDetailsMessage(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun setPaymentDoneMessage(resId: Int) {
        val command = SetPaymentDoneMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPaymentDoneMessage(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Success, progress, error and interrupt states all coexist in the queue. A view attached
     * after progress and then success replays progress first and then success, so it ends on
     * success.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        val command = SetSuccessStateCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSuccessState(operation)
        }

        viewCommands.afterApply(command)
    }

    override fun setProgressState(isRefund: Boolean) {
        val command = SetProgressStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressState(isRefund)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error pair is stored as given, including a null second element, and replayed with the
     * same refund-button flag.
     */
    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        val command = ShowErrorStateCommand(error, showRefundButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorState(error, showRefundButton)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null code or message passes through unchanged to each view and to any replay.
     */
    override fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) {
        val command = ShowProgressCommand(code, progressMessage, posTerminalType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(code, progressMessage, posTerminalType)
        }

        viewCommands.afterApply(command)
    }

    override fun setInterruptState() {
        val command = SetInterruptStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setInterruptState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, this command waits in the queue and is dropped after its first
     * delivery. Otherwise afterApply removes it at once.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.releaseComponent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class captures its arguments as fields and replays the same call through apply.
     */
    inner class SetTotalPaymentAmountCommand(val totalSum: String) : ViewCommand<IPayFlowCashDoneView>("setTotalPaymentAmount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setTotalPaymentAmount(totalSum)
        }
    }

    inner class SetTotalChangeAmountCommand(val changeAmount: String) : ViewCommand<IPayFlowCashDoneView>("setTotalChangeAmount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setTotalChangeAmount(changeAmount)
        }
    }

    inner class SetPaymentDetailsMessageCommand(val resId: Int) : ViewCommand<IPayFlowCashDoneView>("setPaymentDetailsMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setPaymentDetailsMessage(resId)
        }
    }

    inner class SetPaymentDoneMessageCommand(val resId: Int) : ViewCommand<IPayFlowCashDoneView>("setPaymentDoneMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setPaymentDoneMessage(resId)
        }
    }

    inner class SetSuccessStateCommand(val operation: TerminalOperation) : ViewCommand<IPayFlowCashDoneView>("setSuccessState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setSuccessState(operation)
        }
    }

    inner class SetProgressStateCommand(val isRefund: Boolean) : ViewCommand<IPayFlowCashDoneView>("setProgressState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setProgressState(isRefund)
        }
    }

    /**
     * Holds the exact pair instance passed in, so replay reuses that instance rather than a copy.
     */
    inner class ShowErrorStateCommand(val error: Pair<String, Int?>, val showRefundButton: Boolean) : ViewCommand<IPayFlowCashDoneView>("showErrorState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    inner class ShowProgressCommand(val code: Int?, val progressMessage: String?, val posTerminalType: ReaderType) : ViewCommand<IPayFlowCashDoneView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    inner class SetInterruptStateCommand : ViewCommand<IPayFlowCashDoneView>("setInterruptState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.setInterruptState()
        }
    }

    inner class CloseCommand : ViewCommand<IPayFlowCashDoneView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.close()
        }
    }

    /**
     * Uses the once-only strategy, so a reattached view is not told to release again after a
     * release has been delivered.
     */
    inner class ReleaseComponentCommand : ViewCommand<IPayFlowCashDoneView>("releaseComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowCashDoneView) {
            view.releaseComponent()
        }
    }
}
