/*
 * Reads and watches menu items. The update and delete hooks push removed items to
 * menuItemDeleteSubject. Query builders find items by product. Two raw SQL templates select the
 * item UUIDs of a menu, either at the top level or under a given parent, and each id is then
 * loaded as a full MenuItem with queryForId. Failed queries are logged through Timber and yield an
 * empty or partial list, or null.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.support.ConnectionSource

import java.io.IOException
import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.domain.IMenuInteractor

import timber.log.Timber

class MenuItemDao(connectionSource: ConnectionSource) : QaslDao<MenuItem, UUID>(connectionSource, MenuItem::class.java, true) {
    override fun onInteractorUpdate(data: MenuItem) {
        super.onInteractorUpdate(data)
        // An update counts as a removal only when isDeleted is set. The delete hook below pushes
        // every deleted row.
        if (data.isDeleted) {
            IMenuInteractor.menuItemDeleteSubject.onNext(data)
        }
    }

    override fun onInteractorDelete(data: MenuItem) {
        super.onInteractorDelete(data)
        IMenuInteractor.menuItemDeleteSubject.onNext(data)
    }

    companion object {
        /**
         * Format template with one %s for the menu id, quoted inside the SQL; a null id is
         * formatted as the text null. The query keeps items of that menu with isDeleted 0 whose
         * joined parent link has a null parent and isDeleted 0.
         */
        private val queryIds = "select t_menu_item.UUID from t_menu_item left join t_menu_item_parent on t_menu_item.UUID == t_menu_item_parent.children where t_menu_item.isDeleted == 0 and t_menu_item_parent.parent is null and t_menu_item_parent.isDeleted == 0 and t_menu_item.menu_id == \"%s\""
        /**
         * Positional template: %1$s is the parent id and %2$s is the menu id.
         * String.format(queryIdsWithParent, parent, menu) fills them in that order.
         */
        private val queryIdsWithParent = "select t_menu_item.UUID from t_menu_item left join t_menu_item_parent on t_menu_item.UUID == t_menu_item_parent.children where t_menu_item.isDeleted == 0 and t_menu_item_parent.parent == \"%1\$s\" and t_menu_item_parent.isDeleted == 0 and t_menu_item.menu_id == \"%2\$s\""

        /**
         * Ignores the column names and parses the first column of each row into a UUID.
         */
        private val mapper = RawRowMapper { _: Array<String>?, resultColumns: Array<String> -> UUID.fromString(resultColumns[0]) }
    }

    fun getByMenuProduct(menuProduct: MenuProduct?): MutableList<MenuItem> {
        return try {
            // Skips items flagged isDeleted and matches product_id against the given product. An
            // SQLException is logged and returns an empty list.
            queryBuilder().where().eq(
                    "isDeleted", false
            ).and().eq(
                    "product_id", menuProduct
            ).query()
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
            ArrayList()
        }
    }

    // TODO: Очень неправильно сравнивать id по их строковому значению.
    fun getMenuItemsWithoutParentId(currentSellPointMenuId: UUID?): MutableList<MenuItem> {
        val menuItemList: MutableList<MenuItem> = mutableListOf()

		try {
			// All raw results are read into a list before the result set is closed, so the loop
			// below works on ids already fetched. An IOException on close is ignored.
			val queryRaw = queryRaw(String.format(queryIds, currentSellPointMenuId), mapper)
            val results = queryRaw.results
            try {
                queryRaw.close()
            } catch (e: IOException) {
            }
            for (priceId in results) {
				// Each id is loaded again as a full entity. A null result is retried once, and an
				// id still missing after that is dropped.
				queryForId(priceId)?.run(menuItemList::add) ?: run {
					queryForId(priceId)?.run(menuItemList::add)
				}
            }
        } catch (e: SQLException) {
            // An SQLException ends the loop and returns the items gathered so far.
            Timber.tag(javaClass.simpleName).e(e)
        }

		return menuItemList
    }

    fun getMenuItemsByListUUID(parentId: UUID?, currentSellPointMenuId: UUID?): MutableList<MenuItem> {
        val menuItemList: MutableList<MenuItem> = mutableListOf()

        try {
            // The parent id comes first and the menu id second, matching the positional template.
            val queryRaw = queryRaw(String.format(queryIdsWithParent, parentId, currentSellPointMenuId), mapper)

            for (priceId in queryRaw.results) {
				queryForId(priceId)?.run(menuItemList::add) ?: run {
					queryForId(priceId)?.run(menuItemList::add)
				}
            }
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
        }

		return menuItemList
    }

    @Throws(SQLException::class)
    fun queryForProductIdFast(id: UUID?): MenuItem? {
        // Unlike getByMenuProduct, this applies no isDeleted filter, so it can return an item
        // flagged deleted. A null result means no match or a logged SQLException.
        return try {
            queryBuilder()
                    .where()
                    .eq("product_id", id)
                    .queryForFirst()
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e)
            null
        }
    }
}
