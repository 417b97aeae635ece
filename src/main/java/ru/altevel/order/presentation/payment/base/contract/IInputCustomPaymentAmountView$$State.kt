/*
 * Moxy view state for the custom payment amount screen. It implements the view interface, so a
 * presenter can call it whether or not a real view is attached. Each call wraps its arguments in a
 * command and hands it to the command queue, whose strategy decides whether the command is kept
 * for replay. The call is then forwarded to every attached view, and the delivery is reported back
 * to the queue. The nested command classes hold the stored arguments and call the same view method
 * again when Moxy replays the queue to a newly attached or recreated view.
 */
package ru.altevel.order.presentation.payment.base.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IInputCustomPaymentAmountView$$State`
    : MvpViewState<IInputCustomPaymentAmountView>(), IInputCustomPaymentAmountView {

    override fun setTitleRes(titleRes: Int) {
        val command = SetTitleResCommand(titleRes)
        // The command goes to the queue before the view check, so a call made while no view is
        // attached is still remembered, per its strategy, and applied when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, so afterApply is never called for this
        // command.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTitleRes(titleRes)
        }

        // Reported only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun setAmountToPaidTitleRes(titleRes: Int) {
        val command = SetAmountToPaidTitleResCommand(titleRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAmountToPaidTitleRes(titleRes)
        }

        viewCommands.afterApply(command)
    }

    override fun setAmountPurchase(amount: String) {
        val command = SetAmountPurchaseCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAmountPurchase(amount)
        }

        viewCommands.afterApply(command)
    }

    override fun setAmountToPaid(amount: String) {
        val command = SetAmountToPaidCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAmountToPaid(amount)
        }

        viewCommands.afterApply(command)
    }

    override fun setApplyEnable(enable: Boolean) {
        val command = SetApplyEnableCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setApplyEnable(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun setProgress(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    // Close uses SingleStateStrategy, which clears every queued command before keeping this one,
    // so a view that attaches after closing gets only the close call.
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

    // showError uses SkipStrategy, so the message is never queued: if no view is attached it is
    // lost, and it is not shown again after recreation.
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    // Carries the possibly null message unchanged to the view.
    inner class ShowErrorCommand(val message: String?)
        : ViewCommand<IInputCustomPaymentAmountView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.showError(message)
        }
    }

    inner class CloseCommand
        : ViewCommand<IInputCustomPaymentAmountView>("close", SingleStateStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.close()
        }
    }

    // Commands with AddToEndSingleStrategy replace an earlier queued command of the same kind, so
    // only the latest progress, enable flag, amount or title is replayed.
    inner class SetProgressCommand(val progress: Boolean)
        : ViewCommand<IInputCustomPaymentAmountView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setProgress(progress)
        }
    }

    inner class SetApplyEnableCommand(val enable: Boolean)
        : ViewCommand<IInputCustomPaymentAmountView>("setApplyEnable", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setApplyEnable(enable)
        }
    }

    inner class SetAmountToPaidCommand(val amount: String)
        : ViewCommand<IInputCustomPaymentAmountView>("setAmountToPaid", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setAmountToPaid(amount)
        }
    }

    inner class SetAmountPurchaseCommand(val amount: String)
        : ViewCommand<IInputCustomPaymentAmountView>("setAmountPurchase", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setAmountPurchase(amount)
        }
    }

    inner class SetAmountToPaidTitleResCommand(val titleRes: Int)
        : ViewCommand<IInputCustomPaymentAmountView>("setAmountToPaidTitleRes", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setAmountToPaidTitleRes(titleRes)
        }
    }

    inner class SetTitleResCommand(val titleRes: Int)
        : ViewCommand<IInputCustomPaymentAmountView>("setTitleRes", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IInputCustomPaymentAmountView) {
            view.setTitleRes(titleRes)
        }
    }
}
