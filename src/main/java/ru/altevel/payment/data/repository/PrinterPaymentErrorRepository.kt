/*
 * Connects printer payment error records to the cloud-cache sync base class. The base class
 * receives the entity class, sync preferences, a database data source, a network data source and a
 * mapper. This class supplies the entity-specific parts that the base class reaches through
 * overrides. getApi builds a PaymentsErrorApi through SigmaRetrofit, loadFromApi forwards the
 * request identifiers to it, and jsonArrayToNetList turns a raw JSON array into DTOs. entityType
 * and entityName identify this entity to the base class.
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
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper
import ru.altevel.payment.data.network.api.PaymentsErrorApi
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorCCSDto

private const val PRINTER_PAYMENT_ERROR = "printer_payment_error"

@PerApp
class PrinterPaymentErrorRepository @Inject constructor(
    prefs: SyncPreferences,
    private val sigmaRetrofit: SigmaRetrofit,
    serverCloudCacheServerDataSource: PrinterPaymentErrorCCSDataSource,
    databaseCloudCacheServerDataSource: IDatabaseCloudCacheServerDataSource,
    dataMapper: PrinterPaymentsErrorMapper
) : CloudCacheServerRepositoryV3<PrinterPaymentError, PrinterPaymentsErrorCCSDto>(
    PrinterPaymentError::class.java,
    prefs,
    databaseCloudCacheServerDataSource,
    serverCloudCacheServerDataSource,
    dataMapper
), IBaseApiRepository<PaymentsErrorApi>, IBaseRepository<PrinterPaymentError>,
    ISyncRepositoryV2<PrinterPaymentsErrorCCSDto> {

    /**
     * Each call asks SigmaRetrofit for an API instance, and this class keeps no reference to it,
     * so loadFromApi goes through this method every time.
     */
    override fun getApi(): PaymentsErrorApi
        = sigmaRetrofit.createCCSApi(PaymentsErrorApi::class.java)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<PrinterPaymentsErrorCCSDto>> {
        // The company, sell point and device ids and the params map are passed through unchanged.
        // The returned Single is neither mapped nor retried here.
        return getApi().getPrinterPaymentErrors(companyId, sellPointId, deviceId, params)
    }

    override val entityType: EntityType get() = EntityType.PrinterPaymentError

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<PrinterPaymentsErrorCCSDto> {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds PrinterPaymentsErrorCCSDto objects instead of untyped maps. The gson instance
        // comes from the base class.
        return gson.fromJson<List<PrinterPaymentsErrorCCSDto>>(
            jsonArray,
            object : TypeToken<List<PrinterPaymentsErrorCCSDto>>() {}.type
        )
    }

    /**
     * Returns the file-level constant, so every read yields the same string.
     */
    override val entityName: String get() = PRINTER_PAYMENT_ERROR
}
