/*
 * Connects menu products to the SyncRepositoryV3 pipeline. Unlike most sibling repositories, it
 * passes its own IMenuProductDataSource to the base class as the storage for synced rows. It adds
 * a migrations list on top of the usual trio: endpoint call, entity name and Gson list type.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.mapper.MenuProductMapper
import ru.altevel.mainmenu.data.network.api.MenuProductsApi
import ru.altevel.mainmenu.data.network.model.MenuProductCCSDto
import ru.altevel.mainmenu.data.repository.contract.IMenuProductRepository

private const val MENU_PRODUCT = "menu_product"

class MenuProductRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    private val dbDataSource: IMenuProductDataSource,
    mapper: MenuProductMapper
) : SyncRepositoryV3<MenuProduct, MenuProductCCSDto>(
    MenuProduct::class.java,
    prefs,
    dbDataSource,
    mapper
), IMenuProductRepository, IBaseApiRepository<MenuProductsApi> {

    override fun getApi() = sigmaRetrofit.createCCSApi(MenuProductsApi::class.java)

    /**
     * The list is rebuilt on each access because this is a getter.
     */
    override val migrations get() = listOf(54, 55)

    override val entityName get() = MENU_PRODUCT

    /**
     * The params map reaches the products endpoint unchanged.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ) = getApi().getMenuProducts(companyId, sellPointId, deviceId, params)

    /**
     * The TypeToken subclass keeps the element type at runtime for Gson.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<MenuProductCCSDto> =
        gson.fromJson(jsonArray, NetListTypeToken().type)

    private class NetListTypeToken : TypeToken<List<MenuProductCCSDto>>()
}
