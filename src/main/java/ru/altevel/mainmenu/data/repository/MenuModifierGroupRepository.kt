/*
 * Syncs modifier groups by giving SyncRepositoryV3 the MenuModifierGroup entity class,
 * preferences, a default data source and a mapper. getApi builds the CCS API, and loadFromApi
 * forwards the company, sell point and device ids and the params map to it. jsonArrayToNetList
 * converts a raw JSON array into MenuModifierGroupCCSDto objects, and entityName returns a
 * constant string. There is no migrations override.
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
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper
import ru.altevel.mainmenu.data.network.api.MenuModifierGroupApi
import ru.altevel.mainmenu.data.network.model.MenuModifierGroupCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupRepository

private const val MENU_MODIFIER_GROUP = "menu_modifier_group"

class MenuModifierGroupRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        mapper: MenuModifierGroupMapper
) : SyncRepositoryV3<MenuModifierGroup, MenuModifierGroupCCSDto>(
        MenuModifierGroup::class.java,
        prefs,
        defaultDataSource,
        mapper
), IMenuModifierGroupRepository, IBaseApiRepository<MenuModifierGroupApi> {

    /**
     * A fresh createCCSApi call each time, since nothing here stores the API.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(MenuModifierGroupApi::class.java)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<MenuModifierGroupCCSDto>> {
        // The result is the endpoint's Single as is, so errors from the request reach the
        // subscriber unchanged.
        return getApi().getMenuModifierGroups(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuModifierGroupCCSDto> {
        // The TypeToken keeps List<MenuModifierGroupCCSDto> intact at runtime for the inherited
        // gson. Elements that do not match the DTO make the conversion throw.
        val token = object : TypeToken<List<MenuModifierGroupCCSDto>>() {}
        return gson.fromJson(jsonArray, token.type)
    }

    override val entityName get() = MENU_MODIFIER_GROUP
}
