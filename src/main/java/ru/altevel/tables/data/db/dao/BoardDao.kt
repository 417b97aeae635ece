/*
 * Loads the boards of one room from the local database with an ORMLite query, skipping rows
 * flagged isDeleted. Callers get a list in every case, never an exception.
 */
package ru.altevel.tables.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.tables.data.db.model.Board
import timber.log.Timber

class BoardDao(connectionSource: ConnectionSource) : QaslDao<Board, UUID>(connectionSource, Board::class.java) {

    /**
     * A null room returns an empty list at once. A failed query also returns an empty list,
     * because the SQLException is only logged.
     */
    fun getBoardsForRoom(room: UUID?): MutableList<Board> {
        var boards: MutableList<Board> = mutableListOf()
        if (room == null) {
            return boards
        }

        try {
            val qd = queryBuilder()
            qd.where()
                    .eq("isDeleted", false)
                    .and()
                    .eq(Board.FIELD_ROOM, room)

            boards = qd.query()
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

        return boards
    }
}
