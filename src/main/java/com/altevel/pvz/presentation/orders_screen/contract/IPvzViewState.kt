/*
 * Carries IPvzView calls from the presenter to attached views through Moxy. Each method wraps its
 * arguments in a command and lets the command queue apply the command's strategy. It then calls
 * every attached view. beforeApply runs before the view check, so a call made while no view is
 * attached still waits in the queue and is replayed when a view attaches.
 */
package com.altevel.pvz.presentation.orders_screen.contract

import com.altevel.pvz.domain.model.PvzOrderVM
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Forwards each call to the attached views and records it as a command to replay on later
 * attaches, except openOrderItemsScreen, which reaches a view only once.
 */
class `IPvzView$$State` : MvpViewState<IPvzView>(), IPvzView {

    override fun showEmptyScreen() {
        val command = ShowEmptyScreenCommand()
        // AddToEndStrategy appends, so show and hide commands build up in the queue and replay in
        // the order they were made.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in views) {
            controller.showEmptyScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun hideEmptyScreen() {
        val command = HideEmptyScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in views) {
            controller.hideEmptyScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun updateOrders(orders: List<PvzOrderVM>) {
        val command = UpdateOrdersCommand(orders)
        // AddToEndSingleStrategy drops any earlier updateOrders command first, so a view that
        // attaches later gets only the newest list.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in views) {
            controller.updateOrders(orders)
        }
        viewCommands.afterApply(command)
    }

    override fun openOrderItemsScreen(order: PvzOrderVM) {
        val command = OpenOrderItemsScreenCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (controller in views) {
            controller.openOrderItemsScreen(order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The order is held so the navigation can still reach a view that attaches after the call was
     * made.
     */
    inner class OpenOrderItemsScreenCommand(
        val order: PvzOrderVM
    ) : ViewCommand<IPvzView>("openOrderItemsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(controller: IPvzView) {
            controller.openOrderItemsScreen(order)
        }
    }

    inner class UpdateOrdersCommand(
        val orders: List<PvzOrderVM>
    ) : ViewCommand<IPvzView>("updateOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(controller: IPvzView) {
            controller.updateOrders(orders)
        }
    }

    inner class HideEmptyScreenCommand :
        ViewCommand<IPvzView>("hideEmptyScreen", AddToEndStrategy::class.java) {
        override fun apply(controller: IPvzView) {
            controller.hideEmptyScreen()
        }
    }

    inner class ShowEmptyScreenCommand :
        ViewCommand<IPvzView>("showEmptyScreen", AddToEndStrategy::class.java) {
        override fun apply(controller: IPvzView) {
            controller.showEmptyScreen()
        }
    }
}
