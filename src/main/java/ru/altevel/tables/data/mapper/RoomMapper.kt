/*
 * Copies a room's id, isDeleted flag, name and sell point id between the network DTO and the
 * database entity.
 */
package ru.altevel.tables.data.mapper

import javax.inject.Inject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.data.network.model.RoomCCSDto

@PerApp
class RoomMapper @Inject constructor() : IDataMapper<Room, RoomCCSDto> {

    override fun toDataBase(model: RoomCCSDto): Room {
        // id and isDeleted are set after construction because the Room constructor takes only the
        // name and the sell point.
        val room = Room(model.name, model.sellPointId)
        room.id = model.id
        room.isDeleted = model.isDeleted
        return room
    }

    override fun toNetwork(model: Room): RoomCCSDto {
        return RoomCCSDto(model.id, model.isDeleted, model.name, model.sellPointId)
    }
}
