/*
 * Moxy view state for ILoyaltyManualDiscountView with mixed strategies. sendResultDiscount and
 * applyInsertSumModeOn are one-shot: they are queued while no view is attached and dropped once
 * delivered. setSum and setPercent use AddToEndStrategy, so every call is kept and replayed in
 * order to a newly attached view. The fields end up with the last values set.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

open class `ILoyaltyManualDiscountView$$State` : MvpViewState<ILoyaltyManualDiscountView>(),
    ILoyaltyManualDiscountView {

    /**
     * A null discount is forwarded unchanged. Delivery happens once, so a view that attaches after
     * delivery does not receive the result again.
     */
    override fun sendResultDiscount(discount: DiscountPresentationModel?) {
        val command = SendResultDiscountCommand(discount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResultDiscount(discount)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultDiscountCommand(
        val discount: DiscountPresentationModel?
    ) : ViewCommand<ILoyaltyManualDiscountView>(
        "sendResultDiscount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyManualDiscountView) {
            view.sendResultDiscount(discount)
        }
    }

    /**
     * Every setSum call adds a command, so the queue grows with each edit and replay re-enters all
     * of them up to the latest.
     */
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
     * Unlike the one-shot commands in this class, this one stays queued after being applied.
     */
    inner class SetSumCommand(
        val sum: String?
    ) : ViewCommand<ILoyaltyManualDiscountView>(
        "setSum",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyManualDiscountView) {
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
    ) : ViewCommand<ILoyaltyManualDiscountView>(
        "setPercent",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyManualDiscountView) {
            view.setPercent(percent)
        }
    }

    /**
     * The insert-sum mode is not replayed after delivery, while the sum and percent texts are. A
     * reattached view may therefore show the texts without the mode that was set.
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
    ) : ViewCommand<ILoyaltyManualDiscountView>(
        "applyInsertSumModeOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ILoyaltyManualDiscountView) {
            view.applyInsertSumModeOn(insertSumModeOn)
        }
    }
}
