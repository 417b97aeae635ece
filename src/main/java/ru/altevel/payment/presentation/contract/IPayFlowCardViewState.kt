/*
 * Relays card-payment view calls from a presenter to attached views, and records each call in a
 * Moxy command queue for replay. Each method wraps its arguments in a command and queues it, then
 * returns early if no view is attached. Otherwise it forwards the call to each view and marks the
 * command delivered. Six of the eight commands keep only their latest instance, so a reattached
 * view receives the newest sum, progress, error, success and interrupt calls in the order they
 * were last issued. close and releaseComponent run once.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation

class `IPayFlowCardView$$State` : MvpViewState<IPayFlowCardView>(),
    IPayFlowCardView {

    /**
     * If the sum is set to 100.00 and then to 150.50, the queue ends up holding only the 150.50
     * command, so a recreated view shows 150.50.
     */
    override fun updatePaymentSum(sum: BigDecimal) {
        val command = UpdatePaymentSumCommand(sum)
        viewCommands.beforeApply(command)

        // Leaving before afterApply keeps the command queued, and for the add-to-end-single
        // commands this makes no difference, since afterApply does nothing for them.
        if (hasNotView()) return

        for (view in views) {
            view.updatePaymentSum(sum)
        }

        viewCommands.afterApply(command)
    }

    override fun setSuccessState(operation: TerminalOperation) {
        val command = SetSuccessStateCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSuccessState(operation)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress, error, success and interrupt states are separate command kinds, so each one
     * survives in the queue. If progress is set and an error follows, a reattached view replays
     * progress first and then the error.
     */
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
     * The pair and the flag are stored as passed, and replay hands the same instances back to the
     * view.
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
     * A null code or message is kept as null and replayed unchanged.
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

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Runs only on delivery. If no view is attached, the command waits once in the queue and is
     * removed after its first delivery.
     */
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
     * Inner classes capture the call's arguments as fields, and apply reissues the original call
     * on whichever view the queue replays to.
     */
    inner class UpdatePaymentSumCommand(val sum: BigDecimal) :
        ViewCommand<IPayFlowCardView>(
            "updatePaymentSum",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.updatePaymentSum(sum)
        }
    }

    inner class SetSuccessStateCommand(val operation: TerminalOperation) :
        ViewCommand<IPayFlowCardView>(
            "setSuccessState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.setSuccessState(operation)
        }
    }

    inner class SetProgressStateCommand(val isRefund: Boolean) :
        ViewCommand<IPayFlowCardView>(
            "setProgressState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.setProgressState(isRefund)
        }
    }

    inner class ShowErrorStateCommand(val error: Pair<String, Int?>, val showRefundButton: Boolean) :
        ViewCommand<IPayFlowCardView>(
            "showErrorState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    inner class ShowProgressCommand(
        val code: Int?,
        val progressMessage: String?,
        val posTerminalType: ReaderType
    ) : ViewCommand<IPayFlowCardView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IPayFlowCardView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    inner class SetInterruptStateCommand :
        ViewCommand<IPayFlowCardView>(
            "setInterruptState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.setInterruptState()
        }
    }

    /**
     * This uses the once-only strategy, unlike the state commands above, so a close that was
     * already delivered is not replayed to a later view.
     */
    inner class CloseCommand :
        ViewCommand<IPayFlowCardView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowCardView) {
            view.close()
        }
    }

    inner class ReleaseComponentCommand :
        ViewCommand<IPayFlowCardView>(
            "releaseComponent",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: IPayFlowCardView) {
            view.releaseComponent()
        }
    }
}
