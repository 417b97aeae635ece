package ru.altevel.mainmenu.data.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.mainmenu.data.db.dao.MenuItemMenuItemDao

@DatabaseTable(daoClass = MenuItemMenuItemDao::class, tableName = MenuItemMenuItem.TABLE_NAME)
@RealDelete
class MenuItemMenuItem() : CloudCacheServerDatabaseObject() {

    /**
     * Despite the name, this holds a single item, so a parent with several children needs one row
     * per child. Declared first: a MenuItem query joined to this table (MenuAndProductsQueries)
     * joins on the first field that refers to MenuItem, which on the device (ART lists a class's
     * fields by name) is this one.
     */
    @DatabaseField(
        columnName = FIELD_CHILDREN,
        foreign = true,
        foreignAutoRefresh = true,
        index = true
    )
    @Mergeable
    var children: MenuItem? = null

    /**
     * Each row links one parent MenuItem to one child MenuItem, and loading a row auto-refreshes
     * both items.
     */
    @DatabaseField(
        columnName = FIELD_PARENT,
        foreign = true,
        foreignAutoRefresh = true,
        index = true
    )
    @Mergeable
    var parent: MenuItem? = null


    override fun toString(): String {
        return "MenuItemMenuItem{" +
                super.toString() +
                ", parentId=" + (parent?.id?.toString() ?: "null") +
                ", childrenId=" + (children?.id?.toString() ?: "null") +
                '}'
    }

    companion object {
        const val TABLE_NAME = "t_menu_item_parent"
        private const val serialVersionUID = 1496601552462169385L
        const val FIELD_PARENT = "parent"
        const val FIELD_CHILDREN = "children"
        const val INDEX_STATUS_SYNC_OBJECT = "t_menu_item_parent_sync_status_index"
    }
}
