package ru.altevel.loyalty.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every command here uses OneExecutionStateStrategy. It is queued in beforeApply and dropped in
 * afterApply once delivered.
 */
open class `ILoyaltyItemManualDiscountView$$State` : MvpViewState<ILoyaltyItemManualDiscountView>(),
    ILoyaltyItemManualDiscountView {

    override fun sendResultDiscount() {
        val command = SendResultDiscountCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued and runs when a view attaches, then is
        // dropped.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.sendResultDiscount()
        }
        // Removes the command so sendResultDiscount is not sent again to a view that reattaches.
        mViewCommands.afterApply(command)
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setSum(sum)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null sum is queued and passed through unchanged.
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
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setPercent(percent)
        }
        mViewCommands.afterApply(command)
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

    override fun applyInsertSumModeOn(insertSumModeOn: Boolean) {
        val command = ApplyInsertSumModeOnCommand(insertSumModeOn)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.applyInsertSumModeOn(insertSumModeOn)
        }
        mViewCommands.afterApply(command)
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
