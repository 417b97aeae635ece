/*
 * Connects product units to the SyncRepositoryV3 pipeline. It supplies the entity name, the units
 * endpoint and the Gson list type, while storage and mapping go through the defaultDataSource and
 * ProductUnitMapper passed to the base constructor. MenuRepository reads these units to fill in
 * the unit type and short name of services.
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
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper
import ru.altevel.mainmenu.data.network.api.ProductUnitsApi
import ru.altevel.mainmenu.data.network.model.ProductUnitCCSDto
import ru.altevel.mainmenu.data.repository.contract.IProductUnitRepository

private const val PRODUCT_UNIT = "product_unit"

class ProductUnitRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    defaultDataSource: IBaseDataSource,
    productUnitMapper: ProductUnitMapper
) : SyncRepositoryV3<ProductUnit, ProductUnitCCSDto>(
    ProductUnit::class.java,
    prefs,
    defaultDataSource,
    productUnitMapper
), IProductUnitRepository, IBaseApiRepository<ProductUnitsApi> {

    /**
     * A new units API proxy is created on every call.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(ProductUnitsApi::class.java)

    override val entityName get() = PRODUCT_UNIT

    /**
     * The params map reaches the units endpoint unchanged.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ) = getApi().getProductUnits(companyId, sellPointId, deviceId, params)

    /**
     * The private TypeToken keeps List<ProductUnitCCSDto> at runtime, so Gson produces typed DTOs
     * from the array.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ProductUnitCCSDto> = gson.fromJson(jsonArray, NetListTypeToken().type)

    private class NetListTypeToken : TypeToken<List<ProductUnitCCSDto>>()
}
