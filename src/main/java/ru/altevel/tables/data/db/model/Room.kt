/*
 * Maps a room row in t_room that holds a name and the UUID of the sell point it belongs to.
 * RoomDao filters on that sell point column.
 */
package ru.altevel.tables.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.UUID
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.tables.data.db.dao.RoomDao

@DatabaseTable(tableName = Room.TABLE_NAME, daoClass = RoomDao::class)
data class Room(
        @Mergeable
        @DatabaseField(columnName = "name", dataType = DataType.STRING)
        var name: String? = null,
        @Mergeable
        @DatabaseField(columnName = Room.FIELD_SELL_POINT_ID, dataType = DataType.UUID)
        var sellPointId: UUID? = null

) : BaseDbo() {

    /**
     * Builds text such as Room{<base fields>, name='Hall', sellPointId=<uuid>}, putting the base
     * class text first. Null fields print as null.
     */
    override fun toString(): String {
        return "Room{" +
                super.toString() +
                ", name='" + name + '\''.toString() +
                ", sellPointId=" + sellPointId +
                '}'
    }

    companion object {
        const val TABLE_NAME = "t_room"
        const val FIELD_SELL_POINT_ID = "sellPointId"

        private const val serialVersionUID = 4625896814946799292L
    }
}
