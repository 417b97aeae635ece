package ru.altevel.tables.presentation.contract

import android.view.View

import java.util.UUID

import moxy.MvpView

import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser

/**
 * The generated state class queues every method here with AddToEndStrategy. Each call is therefore
 * kept and replayed on reattach.
 */
interface IBoardsFragmentView : MvpView {
    fun setBoards(boardsViewModel: List<BoardViewModel>)

    fun updateBoards(orderAndCreatorAsUser: OrderAndCreatorAsUser)

    fun showOnLongBoardTouchPopup(
        roomOrdersByBoard: List<BoardOrderModel>,
        boardViewHolder: View,
        boardNumber: Int,
    )

    fun checkThisIsNotReplacementOrder(orderId: UUID)

    fun removeOrderFromAdapter(order: BoardOrderModel)
}
