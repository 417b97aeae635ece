/*
 * Converts boards between the network DTO and the database entity. The nested room goes through
 * RoomMapper in both directions, while id and isDeleted are copied directly.
 */
package ru.altevel.tables.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.tables.data.db.model.Board
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.data.network.model.BoardCCSDto
import ru.altevel.tables.data.network.model.RoomCCSDto

@PerApp
class BoardMapper @Inject constructor(private val roomMapper: RoomMapper) : IDataMapper<Board, BoardCCSDto> {

    override fun toDataBase(model: BoardCCSDto): Board {
        var room: Room? = null
        val roomCCSDto = model.room
        // A board with no room keeps room null instead of calling RoomMapper.
        if (roomCCSDto != null)
            room = roomMapper.toDataBase(roomCCSDto)

        val board = Board(room)
        board.id = model.id
        board.isDeleted = model.isDeleted
        return board
    }

    override fun toNetwork(model: Board): BoardCCSDto {
        val id = model.id
        val isDeleted = model.isDeleted
        var room: RoomCCSDto? = null
        val dbRoom = model.room
        if (dbRoom != null)
            room = roomMapper.toNetwork(dbRoom)

        // Arguments go in the order id, isDeleted, room, which the DTO constructor expects.
        return BoardCCSDto(id, isDeleted, room)
    }
}
