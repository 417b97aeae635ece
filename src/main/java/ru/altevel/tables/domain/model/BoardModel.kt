/*
 * Immutable value pairing a board's ID and number with an optional order.
 */
package ru.altevel.tables.domain.model

import java.util.UUID

data class BoardModel(
    val boardId: UUID,
    val orderId: UUID?,
    val boardNumber: Int,
)
