/*
 * Records each call made on the orders view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date by replaying the stored commands.
 * Each of the five methods follows the same order: build the command, let the command queue apply
 * its strategy, stop if no view is attached, call the views, then let the queue finish. Every
 * command uses AddToEndSingleStrategy, so the queue holds at most one command per method name, and
 * that one is the latest.
 */
package ru.altevel.order.presentation.sno.contract

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.altevel.order.presentation.sno.ui.model.DividedBySnoOrderPM

class `IDividedBySnoOrdersView$$State` : MvpViewState<IDividedBySnoOrdersView>(), IDividedBySnoOrdersView {

    override fun showCurrentOrders(currentOrders: List<DividedBySnoOrderPM>) {
        val command = ShowCurrentOrdersCommand(currentOrders)
        // The command is queued before the check below, so a call made while no view is attached
        // is still stored and replayed on attach; e.g. a showCurrentOrders call with three orders
        // replaces any earlier list in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showCurrentOrders(currentOrders)
        }

        // Reached only after every attached view got the call; it is skipped when no view was
        // attached.
        viewCommands.afterApply(command)
    }

    override fun startPaymentDialog() {
        val command = StartPaymentDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.startPaymentDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun stopRightButtonProgress() {
        val command = StopRightButtonProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.stopRightButtonProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showMarkingSnoDialog() {
        val command = ShowMarkingSnoDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showMarkingSnoDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list it was built with and passes that same list to each view it is replayed on.
     */
    inner class ShowCurrentOrdersCommand(val currentOrders: List<DividedBySnoOrderPM>)
        : ViewCommand<IDividedBySnoOrdersView>("showCurrentOrders", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDividedBySnoOrdersView) {
            view.showCurrentOrders(currentOrders)
        }
    }

    inner class StartPaymentDialogCommand
        : ViewCommand<IDividedBySnoOrdersView>("startPaymentDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDividedBySnoOrdersView) {
            view.startPaymentDialog()
        }
    }

    inner class CloseCommand
        : ViewCommand<IDividedBySnoOrdersView>("close", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDividedBySnoOrdersView) {
            view.close()
        }
    }

    inner class StopRightButtonProgressCommand
        : ViewCommand<IDividedBySnoOrdersView>("stopRightButtonProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDividedBySnoOrdersView) {
            view.stopRightButtonProgress()
        }
    }

    inner class ShowMarkingSnoDialogCommand
        : ViewCommand<IDividedBySnoOrdersView>("showMarkingSnoDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDividedBySnoOrdersView) {
            view.showMarkingSnoDialog()
        }
    }
}
