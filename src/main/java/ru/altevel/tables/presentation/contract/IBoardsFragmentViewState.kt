/*
 * Relays a presenter's board-list calls to every attached fragment view while recording each call
 * as a command in viewCommands. Each override builds its command and passes it to beforeApply so
 * the strategy can store it first. It returns early when no view is attached; otherwise it calls
 * each view directly and then calls afterApply. The inner command classes are what the stored
 * queue replays through apply.
 */
package ru.altevel.tables.presentation.contract

import android.view.View

import java.util.UUID

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser

/**
 * Every command except the long-touch popup uses AddToEndStrategy, so the queue grows with each call.
 * All queued commands replay in order when a view attaches.
 */
class `IBoardsFragmentView$$State` : MvpViewState<IBoardsFragmentView>(), IBoardsFragmentView {

    /**
     * apply is the path used on replay, while the override below calls the view directly for live
     * delivery.
     */
    inner class SetBoardsCommand internal constructor(@JvmField val boardsViewModel: List<BoardViewModel>) :
        ViewCommand<IBoardsFragmentView>("setBoards", AddToEndStrategy::class.java) {
        override fun apply(view: IBoardsFragmentView) {
            view.setBoards(boardsViewModel)
        }
    }

    /**
     * Because each call is appended, a later attach replays every setBoards list in turn, ending
     * with the newest one.
     */
    override fun setBoards(boardsViewModel: List<BoardViewModel>) {
        val command = SetBoardsCommand(boardsViewModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBoards(boardsViewModel)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateBoardsCommand internal constructor(@JvmField val orderAndCreatorAsUser: OrderAndCreatorAsUser) :
        ViewCommand<IBoardsFragmentView>("updateBoards", AddToEndStrategy::class.java) {
        override fun apply(view: IBoardsFragmentView) {
            view.updateBoards(orderAndCreatorAsUser)
        }
    }

    override fun updateBoards(orderAndCreatorAsUser: OrderAndCreatorAsUser) {
        val command = UpdateBoardsCommand(orderAndCreatorAsUser)
        // With no view attached, the update is still queued by beforeApply and reaches a view only
        // on replay after it attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateBoards(orderAndCreatorAsUser)
        }

        // afterApply is reached only after live delivery, so it is never called here for commands
        // queued while no view existed.
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the View reference only for immediate delivery; it is not queued for
     * replay to views attached later.
     */
    inner class ShowOnLongBoardTouchPopupCommand internal constructor(
        @JvmField val roomOrdersByBoard: List<BoardOrderModel>,
        @JvmField val boardViewHolder: View,
        @JvmField val boardNumber: Int,
    ) : ViewCommand<IBoardsFragmentView>("showOnLongBoardTouchPopup", SkipStrategy::class.java) {
        override fun apply(view: IBoardsFragmentView) {
            view.showOnLongBoardTouchPopup(roomOrdersByBoard, boardViewHolder, boardNumber)
        }
    }

    override fun showOnLongBoardTouchPopup(
        roomOrdersByBoard: List<BoardOrderModel>,
        boardViewHolder: View,
        boardNumber: Int,
    ) {
        val command = ShowOnLongBoardTouchPopupCommand(roomOrdersByBoard, boardViewHolder, boardNumber)
        // SkipStrategy stores nothing, so when no view is attached the popup is simply dropped.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOnLongBoardTouchPopup(roomOrdersByBoard, boardViewHolder, boardNumber)
        }

        viewCommands.afterApply(command)
    }

    inner class CheckThisIsNotReplacementOrderCommand internal constructor(@JvmField val orderId: UUID) :
        ViewCommand<IBoardsFragmentView>("checkThisIsNotReplacementOrder", AddToEndStrategy::class.java) {
        override fun apply(view: IBoardsFragmentView) {
            view.checkThisIsNotReplacementOrder(orderId)
        }
    }

    /**
     * Each check is queued separately, so the same orderId checked twice is replayed twice.
     */
    override fun checkThisIsNotReplacementOrder(orderId: UUID) {
        val command = CheckThisIsNotReplacementOrderCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkThisIsNotReplacementOrder(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The order is kept as given for both direct delivery and replay.
     */
    inner class RemoveOrderFromAdapterCommand internal constructor(@JvmField val order: BoardOrderModel) :
        ViewCommand<IBoardsFragmentView>("removeOrderFromAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: IBoardsFragmentView) {
            view.removeOrderFromAdapter(order)
        }
    }

    /**
     * Removal commands accumulate as well, and replay repeats the removals in the order they were
     * called, after any setBoards queued before them.
     */
    override fun removeOrderFromAdapter(order: BoardOrderModel) {
        val command = RemoveOrderFromAdapterCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeOrderFromAdapter(order)
        }

        viewCommands.afterApply(command)
    }
}
