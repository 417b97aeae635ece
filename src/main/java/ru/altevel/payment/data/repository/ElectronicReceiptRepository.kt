/*
 * Syncs electronic receipts from the cloud cache server by plugging receipt-specific pieces into
 * CloudCacheServerRepositoryV3. That base class is given the receipt class, sync preferences, the
 * database and network data sources and the mapper. This class supplies the API object, the
 * request that loads receipts for a company, sell point and device, the entity type and name, and
 * the Gson parsing of a raw JSON array into transfer objects.
 */
package ru.altevel.payment.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.payment.data.db.model.ElectronicReceipt
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper
import ru.altevel.payment.data.network.api.ElectronicReceiptApi
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource
import ru.altevel.payment.data.network.model.ElectronicReceiptCCSDto

@PerApp
class ElectronicReceiptRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    networkDataSource: IElectronicReceiptCCSDataSource,
    databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
    dataMapper: ElectronicReceiptMapper
) : CloudCacheServerRepositoryV3<ElectronicReceipt, ElectronicReceiptCCSDto>(
    ElectronicReceipt::class.java, prefs, databaseCloudCacheServerDataSource, networkDataSource, dataMapper
), IBaseApiRepository<ElectronicReceiptApi>, IBaseRepository<ElectronicReceipt>,
    ISyncRepositoryV2<ElectronicReceiptCCSDto> {

    companion object {
        private const val ELECTRONIC_RECEIPT = "electronic_receipt"
    }

    /**
     * A new API object is built from sigmaRetrofit on every call; nothing is cached here.
     */
    override fun getApi(): ElectronicReceiptApi = sigmaRetrofit.createCCSApi(ElectronicReceiptApi::class.java)

    /**
     * Forwards all four arguments unchanged to getElectronicReceipts and returns its Single
     * without subscribing.
     */
    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<ElectronicReceiptCCSDto>> =
        getApi().getElectronicReceipts(
            companyId,
            sellPointId,
            deviceId,
            params
        )

    override val entityType: EntityType get() = EntityType.ElectronicReceipt

    /**
     * The anonymous TypeToken subclass keeps the List element type that erasure would otherwise
     * drop, so Gson builds ElectronicReceiptCCSDto items instead of generic maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ElectronicReceiptCCSDto> =
        gson.fromJson(jsonArray, object : TypeToken<List<ElectronicReceiptCCSDto>>() {}.type)

    override val entityName: String get() = ELECTRONIC_RECEIPT
}
