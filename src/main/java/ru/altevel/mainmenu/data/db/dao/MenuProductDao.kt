/*
 * Stores MenuProduct rows, passing true as the third QaslDao argument, and after the base update
 * hook runs it publishes each updated product to the menu product update stream.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.domain.IMenuInteractor
import java.sql.SQLException
import java.util.UUID

class MenuProductDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<MenuProduct, UUID>(connectionSource, MenuProduct::class.java, true) {

    override fun onInteractorUpdate(data: MenuProduct) {
        super.onInteractorUpdate(data)
        // The base hook still runs for deleted products, but only products not flagged deleted are
        // published.
        if (!data.isDeleted) {
            IMenuInteractor.menuProductUpdateSubject.onNext(data)
        }
    }

}
