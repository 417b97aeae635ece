/*
 * Syncs menu categories by handing SyncRepositoryV3 the MenuCategory entity class, sync
 * preferences, a data source and a mapper, while this class supplies the network side. loadFromApi
 * fetches MenuCategoryCCSDto records through the CCS API that getApi builds. jsonArrayToNetList
 * turns a raw Gson JsonArray into the same DTO list. entityName and migrations give the base class
 * fixed values.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.MenuCategory
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper
import ru.altevel.mainmenu.data.network.api.MenuCategoriesApi
import ru.altevel.mainmenu.data.network.model.MenuCategoryCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuCategoryRepository

private const val ENTITY_NAME = "menu_category"

@PerApp
class MenuCategoryRepository @Inject constructor(
        private val sigmaRetrofit: SigmaRetrofit,
        prefs: SyncPreferences,
        source: IBaseDataSource,
        menuCategoryMapper: MenuCategoryMapper
) : SyncRepositoryV3<MenuCategory, MenuCategoryCCSDto>(
        MenuCategory::class.java,
        prefs,
        source,
        menuCategoryMapper
), IMenuCategoryRepository, IBaseApiRepository<MenuCategoriesApi> {

    override fun getApi(): MenuCategoriesApi = sigmaRetrofit.createCCSApi(MenuCategoriesApi::class.java)

    /**
     * Overrides the base value with a single fixed entry, and MenuItemRepository declares the same
     * one.
     */
    override val migrations: List<Int> get() = listOf(54)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<MenuCategoryCCSDto>> {
        // The company, sell point and device ids and the params map are forwarded unchanged and in
        // this order to the endpoint.
        return getApi().getMenuCategories(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuCategoryCCSDto> {
        // The anonymous TypeToken subclass keeps the full List<MenuCategoryCCSDto> type at
        // runtime, which erasure would otherwise lose. An empty array yields an empty list, and an
        // element Gson cannot bind makes fromJson throw.
        val token = object : TypeToken<List<MenuCategoryCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override val entityName get() = ENTITY_NAME
}
