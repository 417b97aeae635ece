/*
 * Sits between the room orders presenter and its views. Each view method records a command in
 * viewCommands. If any view is attached, it then calls the same method on every view and lets the
 * strategy tidy the queue. Commands left in the queue are what Moxy replays to a view that
 * attaches later. The order list commands use AddToEndStrategy, while the two dialog commands run
 * only once.
 */
package ru.altevel.tables.presentation.contract

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.tables.presentation.model.OrderReplacementViewModel
import ru.altevel.tables.presentation.model.RoomOrderVM

class `IRoomOrdersFragmentView$$State` : MvpViewState<IRoomOrdersFragmentView>(), IRoomOrdersFragmentView {

    /**
     * Keeps the list reference as given, with no copy made here, so a replay passes whatever that
     * list holds at replay time.
     */
    inner class SetOrdersCommand internal constructor(@JvmField val boards: List<RoomOrderVM>) :
        ViewCommand<IRoomOrdersFragmentView>("setOrders", AddToEndStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.setOrders(boards)
        }
    }

    override fun setOrders(boards: List<RoomOrderVM>) {
        val command = SetOrdersCommand(boards)
        // Recorded before the no-view check, so the command is queued even when nothing is
        // attached and is replayed on attach.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here, so afterApply is not called for this
        // command.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOrders(boards)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateOrdersCommand internal constructor(@JvmField val order: RoomOrderVM) :
        ViewCommand<IRoomOrdersFragmentView>("updateOrders", AddToEndStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.updateOrders(order)
        }
    }

    /**
     * Under AddToEndStrategy every update stays queued, so a newly attached view receives
     * setOrders and then each later update, in call order.
     */
    override fun updateOrders(order: RoomOrderVM) {
        val command = UpdateOrdersCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateOrders(order)
        }

        viewCommands.afterApply(command)
    }

    inner class DeleteOrderInRoomByOrderIdCommand internal constructor(@JvmField val orderId: UUID) :
        ViewCommand<IRoomOrdersFragmentView>("deleteOrderInRoomByOrderId", AddToEndStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.deleteOrderInRoomByOrderId(orderId)
        }
    }

    /**
     * Deletions also stay queued and replay after the earlier set and update commands, in the
     * order they were made.
     */
    override fun deleteOrderInRoomByOrderId(orderId: UUID) {
        val command = DeleteOrderInRoomByOrderIdCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.deleteOrderInRoomByOrderId(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class CheckThisIsOrderReplacementCommand internal constructor(@JvmField val orderId: UUID) :
        ViewCommand<IRoomOrdersFragmentView>("checkThisIsOrderReplacement", AddToEndStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.checkThisIsOrderReplacement(orderId)
        }
    }

    /**
     * Kept in the queue like the list commands, so the check runs again on each view that
     * attaches.
     */
    override fun checkThisIsOrderReplacement(orderId: UUID) {
        val command = CheckThisIsOrderReplacementCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkThisIsOrderReplacement(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDivideWindowCommand internal constructor() :
        ViewCommand<IRoomOrdersFragmentView>("showDivideWindow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.showDivideWindow()
        }
    }

    /**
     * Under OneExecutionStateStrategy, a command made with no view attached waits in the queue.
     * Once it has been applied to a view, afterApply removes it, so reattaching does not reopen
     * the window.
     */
    override fun showDivideWindow() {
        val command = ShowDivideWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDivideWindow()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowReplacementDialogCommand internal constructor(@JvmField val orderReplacementViewModel: OrderReplacementViewModel) :
        ViewCommand<IRoomOrdersFragmentView>("showReplacementDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IRoomOrdersFragmentView) {
            view.showReplacementDialog(orderReplacementViewModel)
        }
    }

    override fun showReplacementDialog(orderReplacementViewModel: OrderReplacementViewModel) {
        // Follows the same one-shot rule: the dialog model stays queued only until the dialog has
        // been shown once.
        val command = ShowReplacementDialogCommand(orderReplacementViewModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showReplacementDialog(orderReplacementViewModel)
        }

        viewCommands.afterApply(command)
    }
}
