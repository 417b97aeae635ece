/*
 * Syncs links between menu items and modifier groups, with SyncRepositoryV3 given the
 * MenuModifierGroupLink entity class, preferences, a default data source and a mapper. This class
 * provides the fetch from the CCS API, which getApi creates per call. It also provides the Gson
 * conversion of a JSON array into MenuModifierGroupLinkCCSDto objects and the entity name string.
 * It declares no migrations override.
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
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper
import ru.altevel.mainmenu.data.network.api.MenuModifierGroupLinkApi
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupLinkCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupLinkRepository

private const val MENU_MODIFIER_GROUP_LINK = "menu_modifier_group_link"

class MenuModifierGroupLinkRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        mapper: MenuModifierGroupLinkMapper
) : SyncRepositoryV3<MenuModifierGroupLink, MenuModifierGroupLinkCCSDto>(
        MenuModifierGroupLink::class.java,
        prefs,
        defaultDataSource,
        mapper
), IMenuModifierGroupLinkRepository, IBaseApiRepository<MenuModifierGroupLinkApi> {

    /**
     * createCCSApi runs on every call, and no API instance is held in a field.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(MenuModifierGroupLinkApi::class.java)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<MenuModifierGroupLinkCCSDto>> {
        // The arguments go to the endpoint in the same order as received, and the returned Single
        // is passed back without extra operators.
        return getApi().getMenuModifierGroupLinks(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuModifierGroupLinkCCSDto> {
        // Without this anonymous subclass the List element type would be erased, and Gson could
        // not know to build MenuModifierGroupLinkCCSDto objects. An empty JSON array gives an
        // empty list.
        val token = object : TypeToken<List<MenuModifierGroupLinkCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override val entityName get() = MENU_MODIFIER_GROUP_LINK
}
