/*
 * Mutable holder for a board's number and room and its replacement type, which starts as FREE,
 * with an optional saved type beside it.
 */
package ru.altevel.tables.domain.model

import java.util.UUID

class BoardReplacementVm {
    var boardId: UUID? = null
    var boardNumber: Long? = null
    var roomId: UUID? = null
    var savedTypeOfBoard: TypeOfBoard? = null
    var roomName: String? = ""
    var typeOfBoard: TypeOfBoard = TypeOfBoard.FREE

    enum class TypeOfBoard {
        SELECTED,
        RESERVED,
        CURRENT,
        FREE
    }
}
