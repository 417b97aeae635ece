/*
 * Stores MenuCategory rows. After the base update hook, it pushes categories to
 * menuCategoryUpdateSubject, but only those not flagged deleted.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.domain.IMenuInteractor

class MenuCategoryDao(connectionSource: ConnectionSource) : QaslDao<MenuCategory, UUID>(connectionSource, MenuCategory::class.java, true) {
    override fun onInteractorUpdate(data: MenuCategory) {
        super.onInteractorUpdate(data)
        // A deleted category reaches no subscriber of this subject through this hook.
        if (!data.isDeleted) {
            IMenuInteractor.menuCategoryUpdateSubject.onNext(data)
        }
    }
}
