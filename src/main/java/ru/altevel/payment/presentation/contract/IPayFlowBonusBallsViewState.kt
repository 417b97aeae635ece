/*
 * Relays each bonus-view call from a presenter to every attached view, and records the call in a
 * Moxy command queue. Each method wraps its arguments in a command and hands it to the queue. It
 * then forwards the call and finally tells the queue the command was delivered. The command's
 * strategy decides what stays in the queue: the two setters keep only their newest command for
 * replay on reattach, and the other three are dropped once delivered.
 */
package ru.altevel.payment.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IPayFlowBonusBallsView$$State` : MvpViewState<IPayFlowBonusBallsView>(), IPayFlowBonusBallsView {

    override fun showChoosePaymentScript() {
        val command = ShowChoosePaymentScriptCommand()
        // The command is queued before delivery so that, with no view attached, it waits in the
        // queue for the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps a once-only command pending until a view
        // appears.
        if (hasNotView()) return

        for (view in views) {
            view.showChoosePaymentScript()
        }

        // For once-only commands this removes the entry, so a later reattach does not replay it.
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

    override fun releaseComponent() {
        val command = ReleaseComponentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.releaseComponent()
        }

        viewCommands.afterApply(command)
    }

    override fun updateBonusInfo(maxBonusValue: String, clientName: String, totalBonusBalance: String, appliedBalls: String) {
        // Each call builds a fresh command, and the add-to-end-single strategy removes the queued
        // one of the same kind, so three quick calls leave only the third for replay.
        val command = UpdateBonusInfoCommand(maxBonusValue, clientName, totalBonusBalance, appliedBalls)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateBonusInfo(maxBonusValue, clientName, totalBonusBalance, appliedBalls)
        }

        viewCommands.afterApply(command)
    }

    override fun setAppliedBonusQuantity(value: String) {
        val command = SetAppliedBonusQuantityCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAppliedBonusQuantity(value)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateBonusInfoCommand(val maxBonusValue: String, val clientName: String, val totalBonusBalance: String, val appliedBalls: String) : ViewCommand<IPayFlowBonusBallsView>("updateBonusInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowBonusBallsView) {
            view.updateBonusInfo(maxBonusValue, clientName, totalBonusBalance, appliedBalls)
        }
    }

    inner class SetAppliedBonusQuantityCommand(val value: String) : ViewCommand<IPayFlowBonusBallsView>("setAppliedBonusQuantity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IPayFlowBonusBallsView) {
            view.setAppliedBonusQuantity(value)
        }
    }

    inner class ShowChoosePaymentScriptCommand : ViewCommand<IPayFlowBonusBallsView>("showChoosePaymentScript", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowBonusBallsView) {
            view.showChoosePaymentScript()
        }
    }

    inner class CloseCommand : ViewCommand<IPayFlowBonusBallsView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowBonusBallsView) {
            view.close()
        }
    }

    inner class ReleaseComponentCommand : ViewCommand<IPayFlowBonusBallsView>("releaseComponent", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IPayFlowBonusBallsView) {
            view.releaseComponent()
        }
    }

}
