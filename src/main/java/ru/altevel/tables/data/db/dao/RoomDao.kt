/*
 * Lists the rooms of one sell point that are not flagged isDeleted, using an ORMLite query on the
 * room table.
 */
package ru.altevel.tables.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.tables.data.db.model.Room
import timber.log.Timber

class RoomDao(connectionSource: ConnectionSource) : QaslDao<Room, UUID>(connectionSource, Room::class.java) {

    fun getRooms(sellPointId: UUID): MutableList<Room> {
        var rooms: MutableList<Room> = mutableListOf()

        try {
            val qb = queryBuilder()
            qb.where()
                    .eq("isDeleted", false)
                    .and()
                    .eq(Room.FIELD_SELL_POINT_ID, sellPointId)

            // If the query throws, this assignment is skipped, so the caller gets the empty list
            // created above once the error is logged.
            rooms = qb.query()
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        return rooms
    }
}
