/*
 * Moxy view state for ILoyaltyItemManualDiscountView: each call becomes a command that is
 * recorded, forwarded to attached views, then released. All four commands use
 * OneExecutionStateStrategy. A command issued with no view attached is delivered once on the next
 * attach. A command that has already been delivered is dropped rather than replayed, unlike in the
 * add-discount screen's state.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ILoyaltyItemManualDiscountView$$State` : MvpViewState<ILoyaltyItemManualDiscountView>(),
    ILoyaltyItemManualDiscountView {

    override fun sendResultDiscount() {
        val command = SendResultDiscountCommand()
        // beforeApply queues the command first, so a call made while no view is attached is not
        // lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command queued until a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResultDiscount()
        }
        // afterApply removes the one-shot command, so sendResultDiscount is not sent again to a
        // recreated view.
        viewCommands.afterApply(command)
    }

    inner class SendResultDiscountCommand : ViewCommand<ILoyaltyItemManualDiscountView>(
        "sendResultDiscount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyItemManualDiscountView) {
            view.sendResultDiscount()
        }
    }

    override fun setSum(sum: String?) {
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
     * Carries a nullable sum text to the view exactly as received.
     */
    inner class SetSumCommand(
        val sum: String?
    ) : ViewCommand<ILoyaltyItemManualDiscountView>(
        "setSum",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyItemManualDiscountView) {
            view.setSum(sum)
        }
    }

    override fun setPercent(percent: String?) {
        val command = SetPercentCommand(percent)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPercent(percent)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPercentCommand(
        val percent: String?
    ) : ViewCommand<ILoyaltyItemManualDiscountView>(
        "setPercent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyItemManualDiscountView) {
            view.setPercent(percent)
        }
    }

    /**
     * The flag is forwarded unchanged; with one-shot delivery, a view created later does not learn
     * the mode from this state.
     */
    override fun applyInsertSumModeOn(insertSumModeOn: Boolean) {
        val command = ApplyInsertSumModeOnCommand(insertSumModeOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyInsertSumModeOn(insertSumModeOn)
        }
        viewCommands.afterApply(command)
    }

    inner class ApplyInsertSumModeOnCommand(
        val insertSumModeOn: Boolean
    ) : ViewCommand<ILoyaltyItemManualDiscountView>(
        "applyInsertSumModeOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyItemManualDiscountView) {
            view.applyInsertSumModeOn(insertSumModeOn)
        }
    }
}
