/*
 * Reports a category's product count. Once initial data has loaded it prefers the stored row;
 * otherwise it trusts the passed object.
 */
package ru.altevel.mainmenu.data.db.datasource

import java.sql.SQLException

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.dao.MenuCategoryDao
import ru.altevel.mainmenu.data.db.model.MenuCategory

import timber.log.Timber

@PerApp
class MenuCategoryDataSource @Inject constructor(private val qaslDatabase: QaslDatabase,
                                                 private val preferencesManager: PreferencesManager)
    : IMenuCategoryDataSource {

    /**
     * Three paths end at item.productCount: initial data not loaded, no stored row with item.id,
     * or an SQLException (which is logged). Example: the item says 3 and the stored row says 7,
     * with data loaded, so the result is 7.
     */
    override fun getProductCount(item: MenuCategory): Int {
        if (preferencesManager.isInitialDataLoaded) {
            try {
                val dao = qaslDatabase.getDao(MenuCategoryDao::class.java)
                val category = dao.queryForId(item.id)
                        ?: return item.productCount
                return category.productCount
            } catch (ex: SQLException) {
                Timber.tag(javaClass.simpleName).e(ex)
            }

        }
        return item.productCount
    }
}
