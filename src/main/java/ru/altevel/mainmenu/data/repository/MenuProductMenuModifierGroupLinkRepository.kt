/*
 * Plugs menu-product to modifier-group links into SyncRepositoryV3. It names the entity, opens the
 * link endpoint, forwards request parameters to it and gives Gson the DTO list type for parsing.
 * Storage goes through the defaultDataSource and mapper handed to the base constructor, so this
 * class holds no state beyond sigmaRetrofit.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper
import ru.altevel.mainmenu.data.network.api.MenuProductMenuModifierGroupLinkApi
import ru.altevel.mainmenu.data.network.model.MenuProductMenuModifierGroupLinkCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuProductMenuModifierGroupLinkRepository

private const val MENU_PRODUCT_MENU_MODIFIER_GROUP_LINK = "menu_product_menu_modifier_group_link"

class MenuProductMenuModifierGroupLinkRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    defaultDataSource: IBaseDataSource,
    mapper: MenuProductMenuModifierGroupLinkMapper
) : SyncRepositoryV3<MenuProductMenuModifierGroupLink, MenuProductMenuModifierGroupLinkCCSDto>(
    MenuProductMenuModifierGroupLink::class.java,
    prefs,
    defaultDataSource,
    mapper
), IMenuProductMenuModifierGroupLinkRepository, IBaseApiRepository<MenuProductMenuModifierGroupLinkApi> {

    /**
     * A new link API proxy is created on every call.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(MenuProductMenuModifierGroupLinkApi::class.java)

    override val entityName get() = MENU_PRODUCT_MENU_MODIFIER_GROUP_LINK

    /**
     * The params map is forwarded unchanged, so paging and timestamps are whatever the caller put
     * in it.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ) = getApi().getMenuProductMenuModifierGroupLinks(companyId, sellPointId, deviceId, params)

    /**
     * Parsing uses the private TypeToken below, so the element type survives erasure and each
     * element becomes a MenuProductMenuModifierGroupLinkCCSDto.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuProductMenuModifierGroupLinkCCSDto> =
        gson.fromJson(jsonArray, NetListTypeToken().type)

    private class NetListTypeToken : TypeToken<List<MenuProductMenuModifierGroupLinkCCSDto>>()
}
