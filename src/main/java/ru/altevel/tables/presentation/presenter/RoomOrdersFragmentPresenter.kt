/*
 * Turns the current room's board orders from BoardsManager into RoomOrderVM rows for the room
 * orders screen. On first attach, it subscribes for the presenter's lifetime to room changes,
 * which trigger a full reload through getOrders, and to single-order updates, which go through
 * updateOrder. On each view attach, it wires the two drop-down menu subjects and the replacement
 * updates until detach. getOrders stores the room's board id list in boards, and updateOrder reads
 * that list to number boards. Until the first room load arrives, boards is empty, so an early
 * update gets board index 0.
 */
package ru.altevel.tables.presentation.presenter

import android.content.Context

import androidx.core.content.ContextCompat

import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.utils.extensions.subscribeIOAndObserveMain
import ru.altevel.base.utils.extensions.timber
import ru.altevel.tables.R
import ru.altevel.tables.domain.BoardsManager
import ru.altevel.tables.domain.model.BoardModel
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.domain.model.BoardOrderStatus
import ru.altevel.tables.presentation.contract.IRoomOrdersFragmentView
import ru.altevel.tables.presentation.model.OrderReplacementViewModel
import ru.altevel.tables.presentation.model.RoomOrderVM

@InjectViewState
class RoomOrdersFragmentPresenter @Inject constructor(
    private val boardsManager: BoardsManager,
    private val subscriptionHelper: SubscriptionHelper,
    private val context: Context
) : BasePresenter<IRoomOrdersFragmentView>() {

    /**
     * Board ids of the loaded room in the order given by onRoomChanged; a board's position plus
     * one is the number shown on its order rows.
     */
    private var boards: List<UUID> = emptyList()
    /**
     * Public so taps on an order's replace menu item can be pushed in; attachView turns each
     * emitted row into a replacement dialog for the current room.
     */
    val onReplaceDropDownMenuClickSubject = PublishSubject.create<RoomOrderVM>()
    /**
     * Carries the id of an order to divide; attachView forwards it to
     * boardsManager.divideOrderSubject and then opens the divide window.
     */
    val onDivideDropDownMenuClickSubject = PublishSubject.create<UUID>()

    /**
     * These subscriptions are disposed only when the presenter is destroyed, so room and order
     * updates keep flowing to viewState while no view is attached.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        boardsManager.onRoomChanged()
            .subscribeIOAndObserveMain()
            .subscribe(::getOrders) { timber().e(it) }
            .untilDestroy()

        boardsManager.orderUpdateSubject
            .subscribeIOAndObserveMain()
            .subscribe(::updateOrder) { timber().e(it) }
            .untilDestroy()
    }

    /**
     * These subscriptions are disposed on detach, so each attach builds a fresh set instead of
     * stacking duplicate handlers.
     */
    override fun attachView(view: IRoomOrdersFragmentView) {
        super.attachView(view)

        // The emitted row is destructured by its first two components, taken as order id and board
        // id.
        onReplaceDropDownMenuClickSubject
            .subscribeIOAndObserveMain()
            .subscribe({ (orderId, boardId) ->
                viewState.showReplacementDialog(
                    OrderReplacementViewModel(
                        boardId,
                        boardsManager.getCurrentRoom()!!,
                        orderId
                    )
                )
            }, { timber().e(it) })
            .untilDetach()

        // Each emitted id is removed as a row from the room's order list in the view.
        boardsManager.getReplacementOrderForRoomUpdates()
            .subscribeIOAndObserveMain()
            .subscribe({ id ->
                viewState.deleteOrderInRoomByOrderId(id!!)
            }, { timber().e(it) })
            .untilDetach()

        onDivideDropDownMenuClickSubject
            .subscribeIOAndObserveMain()
            .subscribe({ orderId ->
                boardsManager.divideOrderSubject.onNext(orderId)
                viewState.showDivideWindow()
            }, { timber().e(it) })
            .untilDetach()
    }

    fun selectBoard(boardModel: BoardModel) {
        boardsManager.selectBoard(boardModel)
    }

    /**
     * Updates arrive for any room. An order in the current room is rebuilt as a row and handed to
     * the view. For any other room, the view is asked to check whether the order was moved away by
     * a replacement.
     */
    private fun updateOrder(order: BoardOrderModel) {
        if (boardsManager.getCurrentRoom() == order.roomId) {
            // The board number is the 1-based position in boards; e.g. with boards [A, B, C],
            // board B gives 2, while a board not in the list gives -1 + 1 = 0.
            val boardNumber = boards.indexOf(order.boardId) + 1
            // Rows default to the accent colour and switch to green only when the order's status
            // is Payment.
            var color = ContextCompat.getColor(context, R.color.accent)
            if (order.status == BoardOrderStatus.Payment) {
                color = ContextCompat.getColor(context, R.color.green)
            }
            val vm = RoomOrderVM(
                orderID = order.id,
                boardID = order.boardId!!,
                color = color,
                boardIndex = boardNumber,
                status = order.status,
                date = DateRuFormatUtil.getTimeAndDate(Date(order.createdDate)),
                price = order.orderTotalPrice,
                comment = order.comment
            )
            viewState.updateOrders(vm)
        } else {
            viewState.checkThisIsOrderReplacement(order.id)
        }
    }

    /**
     * Receives (board ids, orders) for a room. It replaces boards before mapping so the numbers
     * reflect the new room, then sends every row sorted by RoomOrderVM's natural ordering.
     */
    private fun getOrders(boardsAndOrders: Pair<List<UUID>, List<BoardOrderModel>>) {
        val orders = boardsAndOrders.second
        boards = boardsAndOrders.first

        val tableOrders = orders.map {
            val boardNumber = boards.indexOf(it.boardId) + 1
            var color = ContextCompat.getColor(context, R.color.accent)
            if (it.status == BoardOrderStatus.Payment) {
                color = ContextCompat.getColor(context, R.color.green)
            }

            RoomOrderVM(
                orderID = it.id,
                boardID = it.boardId!!,
                color = color,
                boardIndex = boardNumber,
                status = it.status,
                date = DateRuFormatUtil.getTimeAndDate(Date(it.createdDate)),
                price = it.orderTotalPrice,
                comment = it.comment
            )
        }.sorted()
        // the source order list is sorted in place as well
        (orders as? MutableList<BoardOrderModel>)?.sort()

        viewState.setOrders(tableOrders)
    }

    /**
     * Split payment is offered only when the CHECK_SPLIT_ON_CLIENTS subscription is enabled.
     */
    fun isPaymentSplitEnabled(): Boolean =
        subscriptionHelper.isEnabled(Subscription.CHECK_SPLIT_ON_CLIENTS)
}
