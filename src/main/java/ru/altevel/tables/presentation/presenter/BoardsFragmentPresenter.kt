/*
 * Builds the per-board view of a room's tables and keeps it current. On the first view attach it
 * subscribes to the manager's room changes and to its single-order updates. A room change regroups
 * every order under its board, looks up creators and pushes the whole list to the view. An order
 * update removes the order from the view, redraws it, or hands it to the view for a check.
 * Dropdown picks arrive through a subject that is subscribed again on each attach and passed to
 * the manager as the selected board. Board clicks either select a board or open a popup. The
 * destroy-bound subscriptions outlive view detaches.
 */
package ru.altevel.tables.presentation.presenter

import android.content.Context

import io.reactivex.subjects.PublishSubject

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.account.data.db.datasource.UserDataSource
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.domain.model.BoardOrderStatus
import ru.altevel.tables.presentation.contract.IBoardsFragmentView
import ru.altevel.tables.presentation.model.BoardClickModel
import ru.altevel.tables.presentation.model.BoardViewModel
import ru.altevel.tables.presentation.model.OrderAndCreatorAsUser

@InjectViewState
class BoardsFragmentPresenter @Inject constructor(
    private val boardsManager: BoardsManager,
    private val userDataSource: UserDataSource,
    private val context: Context
) : BasePresenter<IBoardsFragmentView>() {

    /**
     * Created once per presenter, so it survives view re-attaches while the subscription made in
     * attachView does not.
     */
    val onDropDownItemClickSubject = PublishSubject.create<BoardModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        boardsManager.onRoomChanged()
            .subscribeIOAndObserveMain()
            .subscribe({
                getBoards(it)
            }, { timber().e(it) })
            .untilDestroy()

        boardsManager.orderUpdateSubject
            .subscribeIOAndObserveMain()
            .subscribe({
                updateOrder(it)
            }, { timber().e(it) })
            .untilDestroy()
    }

    override fun attachView(view: IBoardsFragmentView?) {
        super.attachView(view)
        // Bound with untilDetach, so it is dropped when the view detaches and must be subscribed
        // again on every attach.
        onDropDownItemClickSubject
            .subscribeIOAndObserveMain()
            .subscribe({
                boardsManager.selectBoard(it)
            }, { timber().e(it) })
            .untilDetach()
    }

    fun selectEmptyBoard(boardID: UUID, boardNumber: Int) {
        // A null order id marks the selection as a board with no order.
        boardsManager.selectBoard(BoardModel(boardID, null, boardNumber))
    }

    private fun updateOrder(boardOrderModel: BoardOrderModel) {
        // Updates for a room other than the current one are not drawn; the view only gets the
        // order id to check.
        if (boardsManager.getCurrentRoom() == boardOrderModel.roomId) {
            // Done, Cancel and Withdraw take the order out of the adapter; any other status
            // redraws it together with its creator.
            if (boardOrderModel.status == BoardOrderStatus.Done
                || boardOrderModel.status == BoardOrderStatus.Cancel
                || boardOrderModel.status == BoardOrderStatus.Withdraw
            ) {
                viewState.removeOrderFromAdapter(boardOrderModel)
            } else {
                // An order with no creator is drawn without a name.
                val board = boardOrderModel.createdBy?.let { userDataSource.getById(it) }
                val item = OrderAndCreatorAsUser(boardOrderModel, board)
                viewState.updateBoards(item)
            }
        } else {
            viewState.checkThisIsNotReplacementOrder(boardOrderModel.id)
        }
    }

    /**
     * Each board scans all orders, so the work grows as boards times orders. Every board id yields
     * exactly one view model, in input order, even with no orders. For example, boards [A, B] with
     * two orders on A give A holding two orders and B empty.
     */
    private fun getBoards(boardsAndOrders: Pair<List<UUID>, List<BoardOrderModel>>) {
        val orders: List<BoardOrderModel> = boardsAndOrders.second
        val boards: List<UUID> = boardsAndOrders.first
        val boardViewModels: ArrayList<BoardViewModel> = ArrayList()

        for (it in boards) {
            val current = BoardViewModel(it, context)
            val ordersForThisBoard = ArrayList<BoardOrderModel>()

            for (i in orders.indices) {
                if (it == orders[i].boardId) {
                    ordersForThisBoard.add(orders[i])
                }
            }

            if (ordersForThisBoard.isEmpty()) {
                boardViewModels.add(current)
                continue
            }

            ordersForThisBoard.forEach {
                val user = it.createdBy?.let { id -> userDataSource.getById(id) }
                current.addOrderToCollection(it, user)
            }

            boardViewModels.add(current)
        }
        viewState.setBoards(boardViewModels)
    }

    fun onBoardClick(clickModel: BoardClickModel) {
        // One order selects that order's board directly, several open a popup to choose from, and
        // none selects the board as empty.
        val boardsOrders = clickModel.boardViewModel.getBoardsOrders()
        if (!boardsOrders.isEmpty()) {
            if (boardsOrders.size == 1) {
                boardsManager.selectBoard(BoardModel(
                    boardsOrders[0].boardId!!,
                    boardsOrders[0].orderId,
                    clickModel.boardNumber
                ))
            } else {
                viewState.showOnLongBoardTouchPopup(
                    boardsOrders,
                    clickModel.boardViewHolder,
                    clickModel.boardNumber
                )
            }
        } else {
            selectEmptyBoard(clickModel.boardViewModel.boardId, clickModel.boardNumber)
        }
    }
}
