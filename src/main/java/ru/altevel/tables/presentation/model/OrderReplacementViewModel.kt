/*
 * Board, room and order ids passed to showReplacementDialog; orderId can be reassigned.
 */
package ru.altevel.tables.presentation.model

import java.util.UUID

class OrderReplacementViewModel(val boardId: UUID, val roomId: UUID, var orderId: UUID)
