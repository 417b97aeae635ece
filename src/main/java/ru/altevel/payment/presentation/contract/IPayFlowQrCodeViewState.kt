/*
 * Moxy view state for the QR-code payment screen that records every call as a command, so a view
 * attaching later, or again after recreation, is rebuilt by replaying them. Each method wraps its
 * arguments in a command, lets the command's strategy update the queue, forwards the call to all
 * attached views, then lets the strategy finish. Display calls keep only the newest command of
 * each kind, while close and releaseComponent run once and are then dropped.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation
import ru.altevel.base.presentation.ui.utils.Money

// Moxy resolves the view state by the "$$State" class name
class `IPayFlowQrCodeView$$State` : MvpViewState<IPayFlowQrCodeView>(), IPayFlowQrCodeView {

    /**
     * Stored command for replay; apply passes the saved total to a view that attaches after the
     * call was made.
     */
    inner class UpdatePaymentSumCommand(val totalSum: Money?) :
        ViewCommand<IPayFlowQrCodeView>(
            "updatePaymentSum",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.updatePaymentSum(totalSum)
        }
    }

    override fun updatePaymentSum(money: Money?) {
        val command = UpdatePaymentSumCommand(money)
        // Queue the command before touching views: the add-to-end-single strategy removes an
        // earlier sum command and appends this one, so calling with 100 then 250 leaves only 250
        // to replay.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and is delivered when a view attaches;
        // afterApply is skipped then.
        if (hasNotView()) return

        views.forEach { view -> view.updatePaymentSum(money) }

        // Lets the strategy react once the views have run; for add-to-end-single this leaves the
        // queue unchanged.
        viewCommands.afterApply(command)
    }

    inner class SetQrCodeStateCommand(val code: String?) :
        ViewCommand<IPayFlowQrCodeView>(
            "setQrCodeState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.setQrCodeState(code)
        }
    }

    override fun setQrCodeState(code: String?) {
        val command = SetQrCodeStateCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setQrCodeState(code) }

        viewCommands.afterApply(command)
    }

    /**
     * setSuccessState and the commands after it implement calls inherited from the parent view
     * contract, since IPayFlowQrCodeView itself declares only two methods.
     */
    inner class SetSuccessStateCommand(val operation: TerminalOperation) :
        ViewCommand<IPayFlowQrCodeView>(
            "setSuccessState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.setSuccessState(operation)
        }
    }

    override fun setSuccessState(operation: TerminalOperation) {
        val command = SetSuccessStateCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setSuccessState(operation) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command kind is its own class, so a progress command and an error command can both stay
     * queued and replay in the order they were issued; only repeats of the same kind replace each
     * other.
     */
    inner class SetProgressStateCommand(val isRefund: Boolean) :
        ViewCommand<IPayFlowQrCodeView>(
            "setProgressState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.setProgressState(isRefund)
        }
    }

    override fun setProgressState(isRefund: Boolean) {
        val command = SetProgressStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProgressState(isRefund) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the error pair together with the refund-button flag so both are restored on replay.
     */
    inner class ShowErrorStateCommand(val error: Pair<String, Int?>, val showRefundButton: Boolean) :
        ViewCommand<IPayFlowQrCodeView>(
            "showErrorState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        val command = ShowErrorStateCommand(error, showRefundButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorState(error, showRefundButton) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val code: Int?, val progressMessage: String?, val posTerminalType: ReaderType) :
        ViewCommand<IPayFlowQrCodeView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    override fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) {
        val command = ShowProgressCommand(code, progressMessage, posTerminalType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(code, progressMessage, posTerminalType) }

        viewCommands.afterApply(command)
    }

    inner class SetInterruptStateCommand :
        ViewCommand<IPayFlowQrCodeView>(
            "setInterruptState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.setInterruptState()
        }
    }

    override fun setInterruptState() {
        val command = SetInterruptStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setInterruptState() }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution strategy: the command is kept only until it has been applied to a view, so a
     * later attach does not close the screen again.
     */
    inner class CloseCommand :
        ViewCommand<IPayFlowQrCodeView>(
            "close",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        // If no view is attached, the close command waits in the queue and fires on the next
        // attach, then is removed.
        if (hasNotView()) return

        views.forEach { view -> view.close() }

        // For the one-execution strategy this removes the command from the queue after the views
        // have closed.
        viewCommands.afterApply(command)
    }

    /**
     * Runs once like close, so a recreated view does not release its component a second time on
     * replay.
     */
    inner class ReleaseComponentCommand :
        ViewCommand<IPayFlowQrCodeView>(
            "releaseComponent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: IPayFlowQrCodeView) {
            view.releaseComponent()
        }
    }

    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.releaseComponent() }

        viewCommands.afterApply(command)
    }
}
