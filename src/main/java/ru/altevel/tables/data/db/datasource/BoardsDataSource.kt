/*
 * Application-scoped entry point that hands board lookups to the BoardDao registered with the
 * shared database.
 */
package ru.altevel.tables.data.db.datasource

import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.base.di.PerApp
import ru.altevel.tables.data.db.dao.BoardDao
import ru.altevel.tables.data.db.model.Board

@PerApp
class BoardsDataSource @Inject constructor(
        private val qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase) {

    fun queryBoardByRoomId(roomId: UUID): List<Board> {
        return boardDao().getBoardsForRoom(roomId)
    }

    /**
     * Asks the database for the DAO on each call rather than holding it in a field.
     */
    private fun boardDao(): BoardDao = qaslDatabase.getDao(BoardDao::class.java)
}
