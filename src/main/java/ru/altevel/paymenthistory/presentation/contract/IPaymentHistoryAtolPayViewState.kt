/*
 * Records every call to the payment view as a command in Moxy's queue and forwards it to each
 * attached view. Every method follows one order: build the command, call beforeApply so the
 * strategy can queue it, return early if no view is attached, call the method on each view, then
 * call afterApply. A command made while no view is attached stays queued, and Moxy applies it when
 * a view attaches. Each inner command class stores the call's arguments and replays them through
 * apply, under the tag and strategy passed to its constructor, which match the annotations on the
 * view interface.
 */
package ru.altevel.paymenthistory.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks up the view state by the "$$State" suffix
class `IPaymentHistoryAtolPayView$$State` : MvpViewState<IPaymentHistoryAtolPayView>(),
        IPaymentHistoryAtolPayView {

    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier setSum command before queuing
     * this one. After setSum("100") then setSum("250") with no view attached, only "250" is
     * applied when a view attaches.
     */
    override fun setSum(sum: String) {
        val command = SetSumCommand(sum)
        // Queuing comes first so the command is kept even when the early return below skips
        // delivery.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is applied when a view attaches, and
        // afterApply is skipped here.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; the queued command is not applied here.
        for (view in views) {
            view.setSum(sum)
        }

        // For one-shot commands the strategy removes the command here, so a view that attaches
        // later does not get it again; for setSum the command stays queued.
        viewCommands.afterApply(command)
    }

    override fun removeInputText() {
        val command =
                RemoveInputTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeInputText()
        }

        viewCommands.afterApply(command)
    }

    override fun resetPinCode() {
        val command =
                ResetPinCodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetPinCode()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each appended piece of text is its own one-shot command. Calls made with no view attached
     * are queued and delivered in call order, so "1" then "2" arrive as two separate appends.
     */
    override fun appendInputTextPinCode(text: String) {
        val command =
                AppendInputTextPinCodeCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.appendInputTextPinCode(text)
        }

        viewCommands.afterApply(command)
    }

    override fun disableContinueButton() {
        val command =
                DisableContinueButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableContinueButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message may be null and is passed to the view unchanged.
     */
    override fun setProgressState(message: String?) {
        val command =
                SetProgressStateCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressState(message)
        }

        viewCommands.afterApply(command)
    }

    override fun setSuccessState() {
        val command =
                SetSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSuccessState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Message and code travel together in one command, so a view attaching later receives both in
     * a single call.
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

    override fun close() {
        val command =
                CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The retry and cancel lambdas are kept in the queued command while no view is attached, so
     * whatever they capture stays referenced until delivery.
     */
    override fun showPrintError(retry: () -> Unit, cancel: () -> Unit) {
        val command =
                ShowPrintErrorCommand(retry, cancel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPrintError(retry, cancel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other state setters, this is one-shot: the command is dropped after the first view
     * gets it, so a recreated view does not show it again.
     */
    override fun setKassaSuccessState() {
        val command =
                SetKassaSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setKassaSuccessState()
        }

        viewCommands.afterApply(command)
    }

    override fun setTerminalSuccessState() {
        val command =
                SetTerminalSuccessStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTerminalSuccessState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error and icon values are forwarded as given; this class does not check them.
     */
    override fun setTerminalErrorState(error: Int, icon: Int) {
        val command =
                SetTerminalErrorStateCommand(error, icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTerminalErrorState(error, icon)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The pin string is forwarded as is; under the one-shot strategy it is not replayed to a view
     * that attaches later.
     */
    override fun setEnterPinState(pin: String) {
        val command =
                SetEnterPinStateCommand(pin)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEnterPinState(pin)
        }

        viewCommands.afterApply(command)
    }

    override fun setAttachCardState() {
        val command =
                SetAttachCardStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAttachCardState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Set progress state command.
     *
     */
    inner class SetProgressStateCommand(val message: String?) : ViewCommand<IPaymentHistoryAtolPayView>("setProgressState", OneExecutionStateStrategy::class.java) {

        /**
         * Moxy calls this when it replays the queued command to a view that attaches after
         * setProgressState was called.
         */
        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setProgressState(message)
        }
    }

    /**
     * Set success state command.
     *
     */
    inner class SetSuccessStateCommand : ViewCommand<IPaymentHistoryAtolPayView>("setSuccessState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setSuccessState()
        }
    }

    /**
     * Show error state command.
     *
     */
    inner class ShowErrorStateCommand(val message: String, val code: Int) : ViewCommand<IPaymentHistoryAtolPayView>("showErrorState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.showErrorState(message, code)
        }
    }

    /**
     * Close command.
     *
     */
    inner class CloseCommand : ViewCommand<IPaymentHistoryAtolPayView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.close()
        }
    }

    /**
     * The tag string names the command for its strategy; every class here uses its method's name
     * as the tag.
     */
    inner class ShowPrintErrorCommand(val retry: () -> Unit, val cancel: () -> Unit) :
            ViewCommand<IPaymentHistoryAtolPayView>("showPrintError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.showPrintError(retry, cancel)
        }
    }

    inner class SetKassaSuccessStateCommand() :
            ViewCommand<IPaymentHistoryAtolPayView>("setKassaSuccessState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setKassaSuccessState()
        }
    }

    inner class SetTerminalSuccessStateCommand() :
            ViewCommand<IPaymentHistoryAtolPayView>("setTerminalSuccessState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setTerminalSuccessState()
        }
    }

    inner class SetTerminalErrorStateCommand(val error: Int, val icon: Int) :
            ViewCommand<IPaymentHistoryAtolPayView>("setTerminalErrorState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setTerminalErrorState(error, icon)
        }
    }

    inner class SetEnterPinStateCommand(val pin: String) :
            ViewCommand<IPaymentHistoryAtolPayView>("setEnterPinState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setEnterPinState(pin)
        }
    }

    inner class SetAttachCardStateCommand() :
            ViewCommand<IPaymentHistoryAtolPayView>("setAttachCardState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setAttachCardState()
        }
    }

    inner class RemoveInputTextCommand() :
            ViewCommand<IPaymentHistoryAtolPayView>("removeInputText", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.removeInputText()
        }
    }

    inner class ResetPinCodeCommand() :
            ViewCommand<IPaymentHistoryAtolPayView>("resetPinCode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.resetPinCode()
        }
    }

    /**
     * Carries a single piece of text per append; the strategy does not merge several appends into
     * one.
     */
    inner class AppendInputTextPinCodeCommand(val text: String) :
            ViewCommand<IPaymentHistoryAtolPayView>("appendInputTextPinCode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.appendInputTextPinCode(text)
        }
    }


    inner class DisableContinueButtonCommand :
            ViewCommand<IPaymentHistoryAtolPayView>("disableContinueButton", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.disableContinueButton()
        }
    }

    /**
     * The only command here on AddToEndSingleStrategy. The strategy matches its tag "setSum" to
     * remove older setSum commands, so the tag must be the same on every instance.
     */
    inner class SetSumCommand(val sum: String) : ViewCommand<IPaymentHistoryAtolPayView>("setSum", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPaymentHistoryAtolPayView) {
            view.setSum(sum)
        }
    }

}
