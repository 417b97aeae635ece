/*
 * Plugs the product variation tax value entity into the generic SyncRepositoryV3 base. The
 * constructor hands the base the entity class, the sync preferences, a data source and a mapper,
 * and the overrides supply the fetch, parse and naming steps. loadFromApi gets
 * ProductVariationTaxApi through getApi on every call and asks for records by company, sell point
 * and device id plus extra query parameters, while jsonArrayToNetList turns a raw Gson array into
 * DTOs of the same type.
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
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper
import ru.altevel.mainmenu.data.network.api.ProductVariationTaxApi
import ru.altevel.mainmenu.data.network.model.ProductVariationTaxValueCCSDto
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository

/**
 * Entity name that entityName returns for this repository.
 */
private const val PRODUCT_VARIATION_TAX_VALUE = "product_variation_tax_value"

class ProductVariationTaxValueRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    defaultDataSource: IBaseDataSource,
    dataMapper: ProductVariationTaxValueMapper
) : SyncRepositoryV3<ProductVariationTaxValue, ProductVariationTaxValueCCSDto>(
    ProductVariationTaxValue::class.java,
    prefs,
    defaultDataSource,
    dataMapper
), IProductVariationTaxValueRepository, IBaseApiRepository<ProductVariationTaxApi> {

    /**
     * A new API is requested from SigmaRetrofit each time, because loadFromApi calls this once per
     * request.
     */
    override fun getApi() = sigmaRetrofit.createCCSApi(ProductVariationTaxApi::class.java)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<ProductVariationTaxValueCCSDto>> =
        getApi().getProductVariationTaxValues(companyId, sellPointId, deviceId, params)

    /**
     * The anonymous TypeToken subclass keeps the List element type, so Gson builds
     * ProductVariationTaxValueCCSDto objects instead of untyped maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ProductVariationTaxValueCCSDto> =
        gson.fromJson(
            jsonArray,
            object : TypeToken<List<ProductVariationTaxValueCCSDto>>() {}.type
        )

    override val entityName get() = PRODUCT_VARIATION_TAX_VALUE
}
