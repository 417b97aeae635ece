package ru.altevel.tables.presentation.contract

import android.view.View

import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser

/**
 * The generated state class queues every method here with AddToEndStrategy, except the long-touch
 * popup, which is shown only to the views attached at the call and never replayed.
 */
interface IBoardsFragmentView : MvpView {
    fun setBoards(boardsViewModel: List<BoardViewModel>)

    fun updateBoards(orderAndCreatorAsUser: OrderAndCreatorAsUser)

    @StateStrategyType(value = SkipStrategy::class)
    fun showOnLongBoardTouchPopup(
        roomOrdersByBoard: List<BoardOrderModel>,
        boardViewHolder: View,
        boardNumber: Int,
    )

    fun checkThisIsNotReplacementOrder(orderId: UUID)

    fun removeOrderFromAdapter(order: BoardOrderModel)
}
