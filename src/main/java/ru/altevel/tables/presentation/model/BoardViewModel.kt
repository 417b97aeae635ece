/*
 * Collects the orders placed at one board, each paired with its creator, and reduces them to one
 * BoardVm for display. An empty board gives a cleared entry, and a single order is shown as is.
 * With several orders, the first one in Payment status is shown, or else the first in the list.
 */
package ru.altevel.tables.presentation.model

import android.content.Context

import java.util.UUID

import ru.altevel.account.data.db.model.User
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.domain.model.BoardOrderStatus

class BoardViewModel(val boardId: UUID, private val context: Context) {

    val orderList = ArrayList<OrderAndCreatorAsUser>()

    /**
     * Appends without checking ids, so adding the same order twice stores a duplicate;
     * addOrUpdateOrderInCollection avoids that.
     */
    fun addOrderToCollection(order: BoardOrderModel, user: User?) {
        orderList.add(OrderAndCreatorAsUser(order, user))
    }

    // Returns true if an order with the same id was already present and got replaced
    @Synchronized
    fun addOrUpdateOrderInCollection(orderAndCreatorAsUser: OrderAndCreatorAsUser): Boolean {
        // Scans the whole list without stopping, so every entry with a matching id is replaced; an
        // unseen id is appended at the end.
        var wasSame = false
        orderList.forEachIndexed { index, boardOrderModel ->
            if (boardOrderModel.order.id == orderAndCreatorAsUser.order.id) {
                orderList[index] = orderAndCreatorAsUser
                wasSame = true
            }
        }
        if (!wasSame) {
            orderList.add(orderAndCreatorAsUser)
        }
        return wasSame
    }

    fun getBoardViewModelForRecycler(): BoardVm {
        return if (orderList.isEmpty()) {
            BoardVm.createClearBoard(boardId, context)
        } else if (orderList.size == 1) {
            BoardVm.createViewModel(orderList[0].order, context, orderList[0].user)
        } else {
            val orderAndUser = searchInPaymentStatus()
            BoardVm.createViewModel(orderAndUser.order, context, orderAndUser.user)
        }
    }

    // Prefers an order in payment; falls back to the first one
    private fun searchInPaymentStatus(): OrderAndCreatorAsUser {
        // Example: with statuses [other, Payment, Payment], index 1 is shown; with no Payment
        // entry, index 0 is.
        return orderList.find { it.order.status == BoardOrderStatus.Payment } ?: orderList[0]
    }

    fun getBoardsOrders(): List<BoardOrderModel> {
        return orderList.map { it.order }
    }

}
