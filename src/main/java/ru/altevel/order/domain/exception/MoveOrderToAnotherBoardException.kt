/*
 * Unchecked exception with a fixed message for a failed move to another board.
 */
package ru.altevel.order.domain.exception

class MoveOrderToAnotherBoardException : RuntimeException("Fail move order to another board")
