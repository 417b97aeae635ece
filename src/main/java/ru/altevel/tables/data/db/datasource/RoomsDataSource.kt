/*
 * Application-scoped entry point that hands room lookups for a sell point to the RoomDao
 * registered with the shared database.
 */
package ru.altevel.tables.data.db.datasource

import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.tables.data.db.dao.RoomDao
import ru.altevel.tables.data.db.model.Room

@PerApp
class RoomsDataSource @Inject constructor(
        private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase) {

    /**
     * Returns the DAO's list as a read-only List, which is empty when nothing matches or the query
     * fails.
     */
    fun queryAllRooms(sellPointId: UUID): List<Room> {
        return roomDao().getRooms(sellPointId)
    }

    private fun roomDao(): RoomDao = qaslDatabase.getDao(RoomDao::class.java)
}
