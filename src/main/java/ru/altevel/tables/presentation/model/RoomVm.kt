/*
 * Wraps a Room for display, turning a null name into an empty string and keeping its id.
 */
package ru.altevel.tables.presentation.model

import java.util.UUID

import ru.altevel.tables.data.db.model.Room

class RoomVm(room: Room){
    val roomName: String
    val roomId: UUID

    init {
        roomName = room.name ?: ""
        roomId = room.id
    }
}
