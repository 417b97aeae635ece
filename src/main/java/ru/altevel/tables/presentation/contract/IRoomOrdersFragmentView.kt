package ru.altevel.tables.presentation.contract

import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import ru.altevel.tables.presentation.model.OrderReplacementViewModel
import ru.altevel.tables.presentation.model.RoomOrderVM

/**
 * Order list commands use the Moxy AddToEnd strategy, so each call is queued in the view state and
 * replayed when a view reattaches. Dialog commands use OneExecution and are not replayed.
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

    @OneExecution
    fun showDivideWindow()

    @OneExecution
    fun showReplacementDialog(orderReplacementViewModel: OrderReplacementViewModel)

}
