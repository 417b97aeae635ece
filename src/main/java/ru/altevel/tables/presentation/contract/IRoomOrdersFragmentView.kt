package ru.altevel.tables.presentation.contract

import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

import ru.altevel.tables.presentation.model.OrderReplacementViewModel
import ru.altevel.tables.presentation.model.RoomOrderVM

/**
 * Every command uses the Moxy AddToEnd strategy, so each call is queued in the view state and
 * replayed when a view reattaches.
 */
interface IRoomOrdersFragmentView : MvpView {

    @AddToEnd
    fun setOrders(boards: List<RoomOrderVM>)

    @AddToEnd
    fun updateOrders(order: RoomOrderVM)

    @AddToEnd
    fun deleteOrderInRoomByOrderId(orderId: UUID)

    @AddToEnd
    fun checkThisIsOrderReplacement(orderId: UUID)

    @AddToEnd
    fun showDivideWindow()

    @AddToEnd
    fun showReplacementDialog(orderReplacementViewModel: OrderReplacementViewModel)

}
