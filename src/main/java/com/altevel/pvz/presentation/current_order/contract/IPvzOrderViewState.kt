/*
 * Records and forwards every IPvzOrderView call, including the IBaseView toast, loading and
 * dismiss calls, as a Moxy view command. Each override wraps its arguments in a command object and
 * hands it to viewCommands.beforeApply so the queue's strategy can store it. It then calls the
 * same method on every attached view and lets afterApply finish the strategy. Moxy replays the
 * commands kept in the queue to a view that attaches or reattaches, so the strategy chosen for
 * each command decides whether a call survives a detach.
 */
package com.altevel.pvz.presentation.current_order.contract

import com.altevel.pvz.domain.model.PvzItemVM

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.base.presentation.ui.toasts.ToastType

class `IPvzOrderView$$State` : MvpViewState<IPvzOrderView>(),
    IPvzOrderView {
    /**
     * beforeApply must run before the early return below: with no view attached the command is
     * still queued and reaches the view once one attaches.
     */
    override fun showOrder(items: List<PvzItemVM>) {
        val command =
            ShowOrderCommand(
                items
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showOrder(items)
        }

        // For AddToEndStrategy afterApply leaves the command queued, so the item list is redrawn
        // on every later reattach.
        viewCommands.afterApply(command)
    }

    override fun setupOrderNumber(number: String) {
        val command =
            SetupOrderNumberCommand(
                number
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.setupOrderNumber(number)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy like the other order-screen commands, so each showPayment call
     * stays in the queue and is delivered again to a view that reattaches.
     */
    override fun showPayment() {
        val command =
            ShowPaymentCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun setupCountAndPrice(
        count: Int,
        price: BigDecimal
    ) {
        val command =
            SetupCountAndPriceCommand(
                count,
                price
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.setupCountAndPrice(count, price)
        }

        viewCommands.afterApply(command)
    }

    override fun showCancelOrder() {
        val command =
            ShowCancelOrderCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showCancelOrder()
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int, type: ToastType) {
        val command =
            ShowToastCommand(
                messageId,
                type
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showToast(messageId, type)
        }

        // With OneExecutionStateStrategy afterApply removes the command from the queue, so a toast
        // is shown once; when no view was attached the return above skips this step and the toast
        // waits queued for the next view to attach.
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String, type: ToastType) {
        val command =
            ShowToast1Command(
                message,
                type
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showToast(message, type)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two showLoadingIndicator overloads, like the two showToast overloads, map to separate
     * command classes that share one tag, because each command class holds its own argument types.
     */
    override fun showLoadingIndicator(title: String, message: String) {
        val command =
            ShowLoadingIndicatorCommand(
                title,
                message
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showLoadingIndicator(title,
                message)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingIndicator(titleId: Int, messageId: Int) {
        val command =
            ShowLoadingIndicator1Command(
                titleId,
                messageId
            )
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.showLoadingIndicator(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingIndicator() {
        val command =
            HideLoadingIndicatorCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.hideLoadingIndicator()
        }

        viewCommands.afterApply(command)
    }

    override fun dismiss() {
        val command =
            DismissCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return

        for(v in views) {
            v.dismiss()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and replays them through apply when the view
     * state restores a view; the string is the command's tag and the class is the strategy that
     * beforeApply and afterApply use.
     */
    inner class DismissCommand : ViewCommand<IPvzOrderView>("dismiss",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.dismiss()
        }
    }

    inner class HideLoadingIndicatorCommand
        : ViewCommand<IPvzOrderView>("hideLoadingIndicator",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.hideLoadingIndicator()
        }
    }

    /**
     * Carries Int ids for title and message, while ShowLoadingIndicatorCommand carries the strings
     * themselves.
     */
    inner class ShowLoadingIndicator1Command(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<IPvzOrderView>("showLoadingIndicator",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showLoadingIndicator(titleId, messageId)
        }
    }

    inner class ShowLoadingIndicatorCommand(
        val title: String,
        val message: String
    ) : ViewCommand<IPvzOrderView>("showLoadingIndicator",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showLoadingIndicator(title, message)
        }
    }

    inner class ShowToast1Command(
        val message: String,
        val type: ToastType
    ) : ViewCommand<IPvzOrderView>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showToast(message, type)
        }
    }

    inner class ShowToastCommand(
        val messageId: Int,
        val type: ToastType
    ) : ViewCommand<IPvzOrderView>("showToast",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showToast(messageId, type)
        }
    }

    /**
     * Unlike the toast commands this keeps AddToEndStrategy, so showCancelOrder is run again on
     * every view that later attaches.
     */
    inner class ShowCancelOrderCommand
        : ViewCommand<IPvzOrderView>("showCancelOrder",
        AddToEndStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showCancelOrder()
        }
    }

    /**
     * Count and price are applied together, so a restored view gets both values from the same
     * call.
     */
    inner class SetupCountAndPriceCommand(
        val count: Int,
        val price: BigDecimal
    ) : ViewCommand<IPvzOrderView>("setupCountAndPrice",
        AddToEndStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.setupCountAndPrice(count, price)
        }
    }

    inner class ShowPaymentCommand
        : ViewCommand<IPvzOrderView>("showPayment",
        AddToEndStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showPayment()
        }
    }

    inner class SetupOrderNumberCommand(
        val number: String
    ) : ViewCommand<IPvzOrderView>("setupOrderNumber",
        AddToEndStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.setupOrderNumber(number)
        }
    }

    /**
     * A later showOrder call adds a second ShowOrderCommand rather than replacing this one, so a
     * restoring view draws each queued list in turn.
     */
    inner class ShowOrderCommand(
        val items: List<PvzItemVM>
    ) : ViewCommand<IPvzOrderView>("showOrder",
        AddToEndStrategy::class.java) {
        override fun apply(view: IPvzOrderView) {
            view.showOrder(items)
        }
    }
}
