/*
 * Holds one order on a room board for display, labelled by its board index and sorted by that
 * index.
 */
package ru.altevel.tables.presentation.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.tables.domain.model.BoardOrderStatus

data class RoomOrderVM(
    var orderID: UUID,
    var boardID: UUID,
    var color: Int,
    var boardIndex: Int,
    var status: BoardOrderStatus,
    var date: String,
    var price: BigDecimal,
    val comment: String?
): Comparable<RoomOrderVM>{
    val name: String
        get() {
            return "$boardIndex стол"
        }

    override fun compareTo(other: RoomOrderVM): Int {
        // Subtraction gives ascending order by index, for example index 2 against 5 returns -3.
        return this.boardIndex - other.boardIndex
    }
}
