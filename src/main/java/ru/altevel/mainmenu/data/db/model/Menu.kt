/*
 * Maps a menu row that adds a workshops switch to BaseDbo's common fields; MenuItem rows refer to
 * it through their menu_id foreign key.
 */
package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.mainmenu.data.db.dao.MenuDao

@DatabaseTable(daoClass = MenuDao::class, tableName = Menu.TABLE_NAME)
class Menu : BaseDbo() {

    /**
     * Persisted with ORMLite's BOOLEAN type, unlike the BOOLEAN_INTEGER columns in the other
     * models here.
     */
    @DatabaseField(columnName = COLUMN_ENABLE_WORKSHOPS, dataType = DataType.BOOLEAN)
    @Mergeable
    var isEnableWorkshops: Boolean = false

    @Deprecated(message = "")
    @DatabaseField(columnName = "order", dataType = DataType.STRING)
    private var order: String? = null

    override fun toString(): String {
        return "Menu{" +
                super.toString() +
                ", enableWorkshops=" + isEnableWorkshops +
                '}'
    }

    companion object {
        const val TABLE_NAME = "t_menu"
        private const val serialVersionUID = 7103642562907292970L
        const val COLUMN_ENABLE_WORKSHOPS = "enableWorkshops"
    }
}
