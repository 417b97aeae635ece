package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.model.TerminalOperation

/**
 * View state реализация для [IAtolPayView]
 */
class `IAtolPayView$$State` : MvpViewState<IAtolPayView>(), IAtolPayView {
    /**
     * Every method follows the same steps. Build a command holding the arguments, queue it,
     * deliver it to each attached view, then let the strategy decide whether it stays queued. A
     * queued command is replayed to a view that attaches later. A one-execution command is dropped
     * once delivered. An add-to-end-single command stays in the queue, and a newer one with the
     * same tag replaces it.
     */
    override fun setSum(sum: String) {
        val command = SetSumCommand(sum)
        // Queueing comes before the view check, so a call made while no view is attached is kept
        // and delivered once a view attaches.
        mViewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so a one-execution command is not dropped before
        // anyone has seen it.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not only the first.
        mViews.forEach { it.setSum(sum) }

        // This must follow delivery, because for a one-execution command it removes the command
        // from the queue.
        mViewCommands.afterApply(command)
    }

    override fun appendInputTextPinCode(text: String) {
        val command = AppendInputTextPinCodeCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.appendInputTextPinCode(text) }

        mViewCommands.afterApply(command)
    }

    override fun resetPinCode() {
        val command = ResetPinCodeCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.resetPinCode() }

        mViewCommands.afterApply(command)
    }

    override fun removeInputText() {
        val command = RemoveInputTextCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.removeInputText() }

        mViewCommands.afterApply(command)
    }

    override fun setAttachCardState(isRefund: Boolean) {
        val command = SetAttachCardStateCommand(isRefund)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setAttachCardState(isRefund) }

        mViewCommands.afterApply(command)
    }

    /**
     * The pin string is held in the command and stays in the queue until a view receives it.
     */
    override fun setEnterPinState(pin: String, isRefund: Boolean) {
        val command = SetEnterPinStateCommand(pin, isRefund)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setEnterPinState(pin, isRefund) }

        mViewCommands.afterApply(command)
    }

    override fun setTerminalErrorState(error: Int, icon: Int) {
        val command = SetTerminalErrorStateCommand(error, icon)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setTerminalErrorState(error, icon) }

        mViewCommands.afterApply(command)
    }

    override fun setTerminalSuccessState() {
        val command = SetTerminalSuccessStateCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setTerminalSuccessState() }

        mViewCommands.afterApply(command)
    }

    override fun setKassaSuccessState(isRefund: Boolean) {
        val command = SetKassaSuccessStateCommand(isRefund)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setKassaSuccessState(isRefund) }

        mViewCommands.afterApply(command)
    }

    /**
     * Both lambdas are stored in the command. They, and whatever they capture, stay referenced
     * while the command is queued.
     */
    override fun showPrintError(retry: () -> Unit, cancel: () -> Unit) {
        val command = ShowPrintErrorCommand(retry, cancel)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showPrintError(retry, cancel) }

        mViewCommands.afterApply(command)
    }

    override fun disableContinueButton() {
        val command = DisableContinueButtonCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.disableContinueButton() }

        mViewCommands.afterApply(command)
    }

    override fun showCardRefund() {
        val command = ShowCardRefundCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showCardRefund() }

        mViewCommands.afterApply(command)
    }

    override fun showSnackBar(resId: Int, isError: Boolean) {
        val command = ShowSnackBarCommand(resId, isError)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showSnackBar(resId, isError) }

        mViewCommands.afterApply(command)
    }

    /**
     * Default argument values declared in IBaseDoneView are applied by the caller, so the command
     * stores already-resolved values.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        val command = SetSuccessStateCommand(operation)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setSuccessState(operation) }

        mViewCommands.afterApply(command)
    }

    override fun setProgressState(isRefund: Boolean) {
        val command = SetProgressStateCommand(isRefund)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setProgressState(isRefund) }

        mViewCommands.afterApply(command)
    }

    override fun showErrorState(error: Pair<String, Int>, showRefundButton: Boolean) {
        val command = ShowErrorStateCommand(error, showRefundButton)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showErrorState(error, showRefundButton) }

        mViewCommands.afterApply(command)
    }

    override fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) {
        val command = ShowProgressCommand(code, progressMessage, posTerminalType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProgress(code, progressMessage, posTerminalType) }

        mViewCommands.afterApply(command)
    }

    /**
     * The interface gives this method and showProgress empty bodies, but they are overridden here
     * so the calls still pass through the queue.
     */
    override fun setInterruptState() {
        val command = SetInterruptStateCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setInterruptState() }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.close() }

        mViewCommands.afterApply(command)
    }

    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.releaseComponent() }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command replays by calling the same view method with its stored arguments. The tag
     * string repeats the method name.
     */
    inner class ReleaseComponentCommand : ViewCommand<IAtolPayView>("releaseComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.releaseComponent()
        }
    }

    inner class CloseCommand : ViewCommand<IAtolPayView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.close()
        }
    }

    inner class SetInterruptStateCommand : ViewCommand<IAtolPayView>("setInterruptState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setInterruptState()
        }
    }

    inner class ShowProgressCommand(val code: Int?, val progressMessage: String?, val posTerminalType: ReaderType) : ViewCommand<IAtolPayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    inner class ShowErrorStateCommand(val error: Pair<String, Int>, val showRefundButton: Boolean) : ViewCommand<IAtolPayView>("showErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    inner class SetProgressStateCommand(val isRefund: Boolean) : ViewCommand<IAtolPayView>("setProgressState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setProgressState(isRefund)
        }
    }

    inner class SetSuccessStateCommand(val operation: TerminalOperation) : ViewCommand<IAtolPayView>("setSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setSuccessState(operation)
        }
    }

    inner class ShowSnackBarCommand(val resId: Int, val isError: Boolean) : ViewCommand<IAtolPayView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showSnackBar(resId, isError)
        }
    }

    inner class ShowCardRefundCommand : ViewCommand<IAtolPayView>("showCardRefund", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showCardRefund()
        }
    }

    inner class DisableContinueButtonCommand : ViewCommand<IAtolPayView>("disableContinueButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.disableContinueButton()
        }
    }

    inner class ShowPrintErrorCommand(val retry: () -> Unit, val cancel: () -> Unit) : ViewCommand<IAtolPayView>("showPrintError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showPrintError(retry, cancel)
        }
    }

    inner class SetKassaSuccessStateCommand(val isRefund: Boolean) : ViewCommand<IAtolPayView>("setKassaSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setKassaSuccessState(isRefund)
        }
    }

    inner class SetTerminalSuccessStateCommand : ViewCommand<IAtolPayView>("setTerminalSuccessState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setTerminalSuccessState()
        }
    }

    inner class SetTerminalErrorStateCommand(val error: Int, val icon: Int) : ViewCommand<IAtolPayView>("setTerminalErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setTerminalErrorState(error, icon)
        }
    }

    inner class SetEnterPinStateCommand(val pin: String, val isRefund: Boolean) : ViewCommand<IAtolPayView>("setEnterPinState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setEnterPinState(pin, isRefund)
        }
    }

    inner class SetAttachCardStateCommand(val isRefund: Boolean) : ViewCommand<IAtolPayView>("setAttachCardState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setAttachCardState(isRefund)
        }
    }

    inner class RemoveInputTextCommand : ViewCommand<IAtolPayView>("removeInputText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.removeInputText()
        }
    }

    inner class ResetPinCodeCommand : ViewCommand<IAtolPayView>("resetPinCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.resetPinCode()
        }
    }

    inner class AppendInputTextPinCodeCommand(val text: String) : ViewCommand<IAtolPayView>("appendInputTextPinCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.appendInputTextPinCode(text)
        }
    }

    /**
     * The tag "setSum" must stay unique. The add-to-end-single strategy finds the earlier command
     * by this tag and removes it, so only the latest sum is replayed. For example, setSum("100")
     * then setSum("250") leaves only "250" queued.
     */
    inner class SetSumCommand(val sum: String) : ViewCommand<IAtolPayView>("setSum", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setSum(sum)
        }
    }
}
