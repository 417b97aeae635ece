/*
 * Syncs suppliers from the CCS API by giving SyncRepositoryV3 the Supplier class, sync
 * preferences, a generic IBaseDataSource and SupplierMapper, then overriding the entity name, the
 * network load and the JSON array parsing. The entity name comes from the SUPPLIER constant, and
 * each load builds its SupplierApi through SigmaRetrofit.
 */
package ru.altevel.mainmenu.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.mainmenu.data.db.model.Supplier
import ru.altevel.mainmenu.data.mapper.SupplierMapper
import ru.altevel.mainmenu.data.network.api.SupplierApi
import ru.altevel.mainmenu.data.network.model.SupplierCCSDto
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository

class SupplierRepository @Inject constructor(
    private val qaslDatabase: QaslDatabase,
    prefs: SyncPreferences,
    defaultDataSource: IBaseDataSource,
    private val sigmaRetrofit: SigmaRetrofit,
    mapper: SupplierMapper
) : SyncRepositoryV3<Supplier, SupplierCCSDto>(
    Supplier::class.java,
    prefs,
    defaultDataSource,
    mapper
), ISupplierRepository, IBaseApiRepository<SupplierApi> {
    /**
     * Resolves to the "suppliers" constant declared beside this class, so changing that constant
     * changes what entityName returns.
     */
    override val entityName: String
        get() = SUPPLIER

    /**
     * A fresh API is requested from createCCSApi on each call; nothing is cached in this class.
     */
    override fun getApi(): SupplierApi {
            return sigmaRetrofit.createCCSApi(SupplierApi::class.java)
        }

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<SupplierCCSDto>> {
        return getApi().getSupplier(companyId, sellPointId, deviceId, params)
    }

    /**
     * The TypeToken subclass carries the element type through erasure so Gson yields
     * SupplierCCSDto objects, and the explicit type argument on fromJson fixes the declared return
     * type.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<SupplierCCSDto> {
        val token = object : TypeToken<List<SupplierCCSDto>>() {}
        return gson.fromJson<List<SupplierCCSDto>>(
            jsonArray,
            token.type
        )
    }
}
