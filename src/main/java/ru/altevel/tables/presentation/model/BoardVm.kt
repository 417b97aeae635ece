/*
 * Holds the display state of one board row: ids, guest count, creator name, reservations and a
 * background color read from resources. createClearBoard builds the entry for an empty board, and
 * createViewModel builds it from an order. clearThisBoard resets an existing instance in place.
 */
package ru.altevel.tables.presentation.model

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.UUID

import ru.altevel.account.data.db.model.User
import ru.altevel.tables.R
import ru.altevel.tables.domain.model.BoardOrderModel
import ru.altevel.tables.domain.model.BoardOrderStatus

data class BoardVm(
        var boardId: UUID? = null,
        var orderId: UUID? = null,
        var guestsAmount: String? = null,
        var userName: String? = null,
        var reservations: List<Long>? = null,
        var color: Int = 0,
        var context: Context? = null
) {

    fun clearThisBoard(): BoardVm {
        this.guestsAmount = ""
        this.userName = ""
        this.orderId = null
        this.reservations = ArrayList()
        // Requires context to be set, as createViewModel does; createClearBoard leaves context
        // null, so its instances cannot be cleared this way.
        this.color = ContextCompat.getColor(context!!, R.color.white)
        return this
    }

    companion object {

        fun createClearBoard(boardId: UUID, context: Context): BoardVm {
            val boardVm = BoardVm()
            boardVm.boardId = boardId
            boardVm.orderId = null
            boardVm.guestsAmount = ""
            boardVm.userName = ""
            boardVm.reservations = ArrayList()
            boardVm.color = ContextCompat.getColor(context, R.color.white)
            return boardVm
        }

        fun createViewModel(order: BoardOrderModel, context: Context, user: User? ): BoardVm {
            val boardVm = BoardVm()
            boardVm.context = context

            // Orders in Payment status get green, and every other status gets accent2.
            var color = ContextCompat.getColor(context, R.color.accent2)
            if (order.status == BoardOrderStatus.Payment) {
                color = ContextCompat.getColor(context, R.color.green)
            }

            boardVm.boardId = order.boardId
            boardVm.orderId = order.id
            // A missing creator gives an empty name; guestsAmount stays null on this path.
            boardVm.userName = user?.fullReadableName ?: ""
            boardVm.reservations = ArrayList()
            boardVm.color = color

            return boardVm
        }
    }

}
