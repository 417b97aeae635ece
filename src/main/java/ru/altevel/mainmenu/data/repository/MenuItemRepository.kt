/*
 * Syncs menu items through SyncRepositoryV3 with a network fetch, JSON-array conversion, an entity
 * name and a fixed migrations list. It also answers two local lookups straight from the database.
 * One finds a menu item by product id, and the other finds a menu category by id. Both DAOs come
 * from QaslDatabase on demand rather than being injected, so they are resolved each time a lookup
 * runs.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.dao.MenuCategoryDao
import ru.altevel.mainmenu.data.db.dao.MenuItemDao
import ru.altevel.mainmenu.data.db.model.MenuItem
import ru.altevel.mainmenu.data.mapper.MenuItemMapper
import ru.altevel.mainmenu.data.network.api.MenuItemApi
import ru.altevel.mainmenu.data.network.model.MenuItemCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository

private const val MENU_ITEM = "menu_item"

class MenuItemRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        menuItemMapper: MenuItemMapper
) : SyncRepositoryV3<MenuItem, MenuItemCCSDto>(
        MenuItem::class.java,
        prefs,
        defaultDataSource,
        menuItemMapper
), IMenuItemRepository, IBaseApiRepository<MenuItemApi> {

    /**
     * A getter rather than a stored field, so every access asks qaslDatabase for the DAO and no
     * reference is kept between calls.
     */
    private val menuItemDao: MenuItemDao
        get() = qaslDatabase.getDao(MenuItemDao::class.java)

    private val menuCategoryDao: MenuCategoryDao
        get() = qaslDatabase.getDao(MenuCategoryDao::class.java)

    override val entityName get() = MENU_ITEM

    /**
     * Same single fixed entry as MenuCategoryRepository.
     */
    override val migrations: List<Int> get() = listOf(54)

    override fun getApi() = sigmaRetrofit.createCCSApi(MenuItemApi::class.java)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<MenuItemCCSDto>> {
        return getApi().getMenuItems(companyId, sellPointId, deviceId, params)
    }

    @Throws(SQLException::class)
    override fun queryMenuItemForProductId(productId: UUID) =
            menuItemDao.queryForProductIdFast(productId)

    /**
     * Resolves a category through the category DAO, even though this repository syncs menu items,
     * so callers holding only IMenuItemRepository can reach categories too.
     */
    override fun queryMenuCategoryById(menuCategoryId: UUID) =
            menuCategoryDao.queryForId(menuCategoryId)

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuItemCCSDto> {
        // The TypeToken subclass preserves the element type for Gson. A JSON element that cannot
        // be bound to MenuItemCCSDto makes the conversion throw instead of returning a partial
        // list.
        val token = object : TypeToken<List<MenuItemCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }
}
