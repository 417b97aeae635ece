/*
 * Stores MenuItemMenuItem rows through QaslDao, passing true as the third constructor argument,
 * and after the base create hook runs it publishes the new row's children value to the menu item
 * creation stream.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.domain.IMenuInteractor
import java.sql.SQLException
import java.util.UUID

class MenuItemMenuItemDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuItemMenuItem, UUID>(connectionSource, MenuItemMenuItem::class.java, true) {

    override fun onInteractorCreate(data: MenuItemMenuItem) {
        super.onInteractorCreate(data)

        // A null children value skips the emit, so subscribers only receive non-null relations.
        data.children?.let { newMenuItemRelation ->
            IMenuInteractor.menuItemCreateSubject.onNext(newMenuItemRelation)
        }
    }
}
