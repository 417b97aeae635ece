/*
 * Moxy view state for IAtolPayView, which presenters call instead of the real view. Each override
 * wraps its arguments in a ViewCommand, hands it to viewCommands.beforeApply, forwards the call to
 * every attached view, then calls afterApply. The strategy on each command decides what stays
 * queued for views that attach later. Every command uses OneExecutionStateStrategy except
 * SetSumCommand, which uses AddToEndSingleStrategy.
 */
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
     * Only setSum keeps its latest value: after setSum("100") then setSum("250") the queue holds
     * just the "250" command, and it is replayed to each view that attaches.
     */
    override fun setSum(sum: String) {
        val command = SetSumCommand(sum)
        // beforeApply runs before the view check, so a call made while no view is attached still
        // enters the queue.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // it is applied there.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly rather than through the command object.
        views.forEach { it.setSum(sum) }

        // afterApply lets the strategy keep or drop the command now that it has reached the views.
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, each appended character is queued as its own command and replayed
     * once, in call order, on the next attach.
     */
    override fun appendInputTextPinCode(text: String) {
        val command = AppendInputTextPinCodeCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.appendInputTextPinCode(text) }

        viewCommands.afterApply(command)
    }

    /**
     * Like appendInputTextPinCode, a reset issued while detached is replayed once, in its place
     * among the other queued commands.
     */
    override fun resetPinCode() {
        val command = ResetPinCodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.resetPinCode() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued in call order with the append and reset commands.
     */
    override fun removeInputText() {
        val command = RemoveInputTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.removeInputText() }

        viewCommands.afterApply(command)
    }

    /**
     * isRefund travels inside the command, so a replay shows the same refund or payment variant
     * that was asked for.
     */
    override fun setAttachCardState(isRefund: Boolean) {
        val command = SetAttachCardStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setAttachCardState(isRefund) }

        viewCommands.afterApply(command)
    }

    /**
     * The pin string is held in the command until it has been applied once.
     */
    override fun setEnterPinState(pin: String, isRefund: Boolean) {
        val command = SetEnterPinStateCommand(pin, isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setEnterPinState(pin, isRefund) }

        viewCommands.afterApply(command)
    }

    /**
     * Both Int values are passed on unchanged.
     */
    override fun setTerminalErrorState(error: Int, icon: Int) {
        val command = SetTerminalErrorStateCommand(error, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setTerminalErrorState(error, icon) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the other one-shot state changes when no view is attached.
     */
    override fun setTerminalSuccessState() {
        val command = SetTerminalSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setTerminalSuccessState() }

        viewCommands.afterApply(command)
    }

    /**
     * isRefund is stored in the command for a later replay.
     */
    override fun setKassaSuccessState(isRefund: Boolean) {
        val command = SetKassaSuccessStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setKassaSuccessState(isRefund) }

        viewCommands.afterApply(command)
    }

    /**
     * The retry and cancel lambdas are captured in the command, so a dialog requested while
     * detached keeps those callbacks until it is shown.
     */
    override fun showPrintError(retry: () -> Unit, cancel: () -> Unit) {
        val command = ShowPrintErrorCommand(retry, cancel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPrintError(retry, cancel) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached, so the button is disabled once a view attaches.
     */
    override fun disableContinueButton() {
        val command = DisableContinueButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.disableContinueButton() }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so the command carries no data.
     */
    override fun showCardRefund() {
        val command = ShowCardRefundCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCardRefund() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued while detached and shown once on the next attach, not again on later ones.
     */
    override fun showSnackBar(resId: Int, isError: Boolean) {
        val command = ShowSnackBarCommand(resId, isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackBar(resId, isError) }

        viewCommands.afterApply(command)
    }

    /**
     * The PAYMENT default from IBaseDoneView applies only at call sites; the command stores
     * whatever operation arrives.
     */
    override fun setSuccessState(operation: TerminalOperation) {
        val command = SetSuccessStateCommand(operation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setSuccessState(operation) }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited from IBaseDoneView; here it is queued with the one-shot strategy like the screen's
     * own methods.
     */
    override fun setProgressState(isRefund: Boolean) {
        val command = SetProgressStateCommand(isRefund)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setProgressState(isRefund) }

        viewCommands.afterApply(command)
    }

    /**
     * The error pair, whose Int part may be null, is stored as given.
     */
    override fun showErrorState(error: Pair<String, Int?>, showRefundButton: Boolean) {
        val command = ShowErrorStateCommand(error, showRefundButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorState(error, showRefundButton) }

        viewCommands.afterApply(command)
    }

    /**
     * IBaseDoneView gives this method an empty body, but the state still queues and forwards it,
     * so the attached view's own version decides what happens.
     */
    override fun showProgress(code: Int?, progressMessage: String?, posTerminalType: ReaderType) {
        val command = ShowProgressCommand(code, progressMessage, posTerminalType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(code, progressMessage, posTerminalType) }

        viewCommands.afterApply(command)
    }

    /**
     * Same as showProgress: the empty default in IBaseDoneView is bypassed and the call reaches
     * the view.
     */
    override fun setInterruptState() {
        val command = SetInterruptStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setInterruptState() }

        viewCommands.afterApply(command)
    }

    /**
     * A close issued while no view is attached is applied once to the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-forward order as close.
     */
    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.releaseComponent() }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class is inner, and its string tag is the method name, which the strategy uses
     * to identify commands of the same kind.
     */
    inner class ReleaseComponentCommand : ViewCommand<IAtolPayView>("releaseComponent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.releaseComponent()
        }
    }

    /**
     * Calls close again on the view when the queue is replayed.
     */
    inner class CloseCommand : ViewCommand<IAtolPayView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.close()
        }
    }

    /**
     * Carries no data; apply only repeats the call.
     */
    inner class SetInterruptStateCommand : ViewCommand<IAtolPayView>("setInterruptState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setInterruptState()
        }
    }

    /**
     * The nullable code and message are passed through without checks.
     */
    inner class ShowProgressCommand(val code: Int?, val progressMessage: String?, val posTerminalType: ReaderType) : ViewCommand<IAtolPayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showProgress(code, progressMessage, posTerminalType)
        }
    }

    /**
     * Holds the error pair and the refund-button flag for replay.
     */
    inner class ShowErrorStateCommand(val error: Pair<String, Int?>, val showRefundButton: Boolean) : ViewCommand<IAtolPayView>("showErrorState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.showErrorState(error, showRefundButton)
        }
    }

    inner class SetProgressStateCommand(val isRefund: Boolean) : ViewCommand<IAtolPayView>("setProgressState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setProgressState(isRefund)
        }
    }

    /**
     * Replays the exact operation value passed to setSuccessState.
     */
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

    /**
     * Keeps the retry and cancel lambdas alive as long as the command is queued.
     */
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

    /**
     * The pin value lives in this command until it is applied.
     */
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

    /**
     * One command per appended character.
     */
    inner class AppendInputTextPinCodeCommand(val text: String) : ViewCommand<IAtolPayView>("appendInputTextPinCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.appendInputTextPinCode(text)
        }
    }

    /**
     * The only command with AddToEndSingleStrategy; a new "setSum" command replaces the queued one
     * with the same tag.
     */
    inner class SetSumCommand(val sum: String) : ViewCommand<IAtolPayView>("setSum", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IAtolPayView) {
            view.setSum(sum)
        }
    }
}
