/*
 * Syncs MenuItemMenuItem records through SyncRepositoryV3, which receives the entity class,
 * preferences and mapper. Unlike the sibling repositories, it takes an
 * IDatabaseCloudCacheServerDataSource as its data source. The class adds the remote fetch through
 * the CCS API from getApi, the Gson conversion of a raw JSON array into DTOs, and the entity name.
 * No migrations override is declared, so the base class's value applies.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper
import ru.altevel.mainmenu.data.network.api.MenuItemMenuItemApi
import ru.altevel.mainmenu.data.network.model.MenuItemMenuItemCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuItemMenuItemRepository

private const val MENU_ITEM_MENU_ITEM = "menu_item_menu_item"

class MenuItemMenuItemRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
        menuItemMenuItemMapper: MenuItemMenuItemMapper
) : SyncRepositoryV3<MenuItemMenuItem, MenuItemMenuItemCCSDto>(
        MenuItemMenuItem::class.java,
        prefs,
        databaseCloudCacheServerDataSource,
        menuItemMenuItemMapper
), IMenuItemMenuItemRepository, IBaseApiRepository<MenuItemMenuItemApi> {

    /**
     * Calls createCCSApi on every invocation with nothing cached here, so each loadFromApi call
     * obtains the API object anew.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(MenuItemMenuItemApi::class.java)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<MenuItemMenuItemCCSDto>> {
        // Passes the three ids and the params map straight through, so any filtering or paging
        // lives entirely in what the caller puts into params.
        return getApi().getMenuItemMenuItems(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuItemMenuItemCCSDto> {
        // Captures the generic List<MenuItemMenuItemCCSDto> type so Gson builds DTOs instead of
        // generic maps. It uses the gson instance inherited from the base class.
        val token = object : TypeToken<List<MenuItemMenuItemCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override val entityName get() = MENU_ITEM_MENU_ITEM
}
