/*
 * Maps a board row in t_board, whose only own column is a foreign reference to its Room.
 */
package ru.altevel.tables.data.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.tables.data.db.dao.BoardDao

@DatabaseTable(tableName = Board.TABLE_NAME, daoClass = BoardDao::class)
data class Board(
        @Mergeable
        @DatabaseField(columnName = Board.FIELD_ROOM, foreign = true)
        var room: Room? = null

) : BaseDbo() {

    companion object {
        const val TABLE_NAME = "t_board"
        const val FIELD_ROOM = "room"

        private const val serialVersionUID = -5700342785425655152L
    }
}
