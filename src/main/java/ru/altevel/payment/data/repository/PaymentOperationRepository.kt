/*
 * Serves payment operations in two ways: it syncs them with the cloud cache server through
 * CloudCacheServerRepositoryV3, and it answers local database lookups for operations, payment
 * scripts, printer errors, menu products and modifiers. The base class gets the database and
 * server data sources and the mapper; this class supplies the API call, the entity identity, JSON
 * parsing and a filter applied before items are stored. Most query methods pass straight through
 * to one data source and add no logic. The default cash and card script lookups read the current
 * sell point id from preferences on each call.
 */
package ru.altevel.payment.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource
import ru.altevel.mainmenu.data.db.model.MenuModifier
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource
import ru.altevel.payment.data.db.model.HistoricalTimeStamp
import ru.altevel.payment.data.db.model.OrderDetails
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.db.model.PaymentScript
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.mapper.PaymentOperationMapper
import ru.altevel.payment.data.network.api.PaymentOperationApi
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource
import ru.altevel.payment.data.network.model.PaymentOperationCCSDto

/**
 * Entity name returned by entityName for the base class.
 */
private const val PAYMENT_OPERATION = "payment_operation"

/**
 * paymentOperationDataSource and paymentQueriesDbSource have the same type, so whether the methods
 * split between them reach one instance or two depends on the DI bindings.
 */
@PerApp
class PaymentOperationRepository @Inject constructor(
        prefs: SyncPreferences,
        private val sellPointPrefs: SellPointPreferencesHelper,
        private val paymentOperationDataSource: PaymentOperationDataSource,
        private val paymentScriptDataSource: PaymentScriptDataSource,
        private val printersAndChecksQueriesDbSource: PrinterPaymentErrorDataSource,
        private val paymentQueriesDbSource: PaymentOperationDataSource,
        private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource,
        private val menuModifiersQueriesDbSource: MenuModifiersQueriesDbSource,
        private val sigmaRetrofit: SigmaRetrofit,
        serverCloudCacheServerDataSource: PaymentOperationCCSDataSource,
        databaseCloudCacheServerDataSource: PaymentOperationDbDataSource,
        dataMapper: PaymentOperationMapper) : CloudCacheServerRepositoryV3<PaymentOperation, PaymentOperationCCSDto>(
        PaymentOperation::class.java,
        prefs,
        databaseCloudCacheServerDataSource,
        serverCloudCacheServerDataSource,
        dataMapper), IPaymentOperationRepository {

    /**
     * Custom getter with no backing field, so every access calls createCCSApi again and nothing
     * here caches the API object.
     */
    private val api: PaymentOperationApi
        get() = sigmaRetrofit.createCCSApi(PaymentOperationApi::class.java)

    /**
     * Overrides the base class's time field name with the payment operation's operationDate field.
     */
    override val customTimeField: String = "operationDate"

    /**
     * The params map is passed unchanged to the API call, so the caller decides which query keys
     * are sent.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>): Single<SyncResponse<PaymentOperationCCSDto>> {
        return api.getPaymentOperations(companyId, sellPointId, deviceId, params)
    }

    override fun loadAndSaveByTimestamps(companyId: String, sellPointId: String, deviceId: String, timestamps: List<Long>): Single<List<Long>> {
        // Expects at least two timestamps: index 0 becomes fromTs and index 1 becomes toTs, so
        // [1000, 2000] gives fromTs="1000" and toTs="2000". With fewer than two, indexing throws
        // before the Rx chain exists. Errors from loading or from sync are swallowed by
        // onErrorComplete, so the Single emits the input list whether or not the range was saved.
        return loadFromApi(companyId, sellPointId, deviceId, hashMapOf("fromTs" to timestamps[0].toString(), "toTs" to timestamps[1].toString())).flatMapCompletable {
            sync(it, false)
        }.onErrorComplete().toSingleDefault(timestamps)
    }

    override val entityType: EntityType
        get() = EntityType.PaymentOperation

    override val entityName: String
        get() = PAYMENT_OPERATION

    /**
     * The anonymous TypeToken subclass keeps the generic List element type at runtime, so the
     * inherited gson builds PaymentOperationCCSDto objects instead of untyped maps.
     */
    override fun jsonArrayToNetList(jsonArray: JsonArray): List<PaymentOperationCCSDto> {
        return gson.fromJson<List<PaymentOperationCCSDto>>(jsonArray, object : TypeToken<List<PaymentOperationCCSDto>>() {

        }.type)
    }

    /**
     * Declares SQLException so Java callers see that the data source's failure is passed up and
     * not caught.
     */
    @Throws(SQLException::class)
    override fun queryHistoricalTimeStampCreate(historicalTimeStamp: HistoricalTimeStamp) {
        paymentOperationDataSource.queryHistoricalTimeStampCreate(historicalTimeStamp)
    }

    /**
     * Nullable result is returned as given, so callers must handle an operation that has no
     * printer error.
     */
    override fun queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId: UUID): PrinterPaymentError? {
        return printersAndChecksQueriesDbSource.queryPrinterPaymentErrorByPaymentOperationId(paymentOperationId)
    }

    @Throws(SQLException::class)
    override fun queryPrinterPaymentErrorCreate(printerPaymentError: PrinterPaymentError) {
        printersAndChecksQueriesDbSource.queryPrinterPaymentErrorCreate(printerPaymentError)
    }

    @Throws(SQLException::class)
    override fun queryPaymentOperationCreate(paymentOperation: PaymentOperation) {
        paymentQueriesDbSource.queryPaymentOperationCreate(paymentOperation)
    }

    override fun queryHistoricalTimeStampByTime(timeStamp: Long): Boolean {
        return paymentOperationDataSource.queryHistoricalTimeStampByTime(timeStamp)
    }

    override fun queryMenuProductById(menuProductId: UUID): MenuProduct? {
        return menuAndProductsQueriesDbSource.queryMenuProductById(menuProductId)
    }

    override fun queryPaymentScriptById(paymentScriptId: UUID): PaymentScript? {
        return paymentScriptDataSource.queryPaymentScriptById(paymentScriptId)
    }

    override fun queryProductUnitWithId(id: UUID): ProductUnit? {
        return menuAndProductsQueriesDbSource.queryProductUnitWithId(id)
    }

    override fun getMenuModifierById(id: UUID): MenuModifier? {
        return menuModifiersQueriesDbSource.getMenuModifierById(id)
    }

    override fun queryGetLogPaymentOperationForOneDay(timeStamp: LongArray, deviceId: UUID): List<PaymentOperation> {
        return paymentQueriesDbSource.queryGetLogPaymentOperationForOneDay(timeStamp, deviceId)
    }

    override fun queryPaymentOperationById(paymentOperationId: UUID): PaymentOperation? {
        return paymentQueriesDbSource.queryPaymentOperationById(paymentOperationId)
    }

    override fun queryPaymentOperationsByOriginalOperationId(paymentOperationId: UUID): List<PaymentOperation> {
        return paymentQueriesDbSource.queryPaymentOperationsByOriginalOperationId(paymentOperationId)
    }

    override fun queryPaymentOperationByExtId(extId: String): List<PaymentOperation> {
        return paymentQueriesDbSource.queryPaymentOperationByExtId(extId)
    }

    override fun queryPaymentOperationByExtIdTransport(extId: String): List<PaymentOperation> {
        return paymentQueriesDbSource.queryPaymentOperationByExtIdTransport(extId)
    }

    override fun queryGetHistoricalPaymentOperationForOneDay(timeStamp: LongArray): List<PaymentOperation> {
        return paymentQueriesDbSource.queryGetHistoricalPaymentOperationForOneDay(timeStamp)
    }

    override fun queryPaymentScriptIsFiscal(paymentScriptId: UUID): Boolean {
        return paymentScriptDataSource.queryPaymentScriptIsFiscal(paymentScriptId)
    }

    /**
     * first throws NoSuchElementException when none of the sell point's available scripts match;
     * if several match, the order of the data source's list decides. fiscal=true wants
     * isFiscalCash, false wants isNonFiscalCash.
     */
    override fun queryDefaultCashPaymentScripts(fiscal: Boolean): PaymentScript {
        return paymentScriptDataSource.queryAvailableScripts(sellPointPrefs.sellPointId).first {
            if (fiscal) it.isFiscalCash() else it.isNonFiscalCash()
        }
    }

    /**
     * The fiscal branch uses isFiscalCard, but the non-fiscal branch checks only method == Card.
     * It therefore does not exclude fiscal card scripts, and the first Card script in the list
     * wins. No match throws NoSuchElementException.
     */
    override fun queryDefaultCardPaymentScripts(fiscal: Boolean): PaymentScript {
        return paymentScriptDataSource.queryAvailableScripts(sellPointPrefs.sellPointId).first {
            if (fiscal) it.isFiscalCard() else it.method == TransactionMethod.Card
        }
    }

    override fun getMenuProductMenuModifierGroupLink(menuProduct: MenuProduct, menuModifierGroupId: UUID): List<MenuProductMenuModifierGroupLink> {
        return menuModifiersQueriesDbSource.getMenuProductMenuModifierGroupLink(menuProduct, menuModifierGroupId)
    }

    /**
     * isInitial is not used. Only operations of type Payment go through the details check, and
     * every other type is kept as it is.
     */
    override fun filterItemsBeforeSave(items: List<PaymentOperation>, isInitial: Boolean): List<PaymentOperation> {
        return items
                .filter {
                    if (it.type == PaymentOperationType.Payment) filterEmptyPaymentDetails(it) else true
                }
    }

    // Payment operations without any order or service details are not saved.
    private fun filterEmptyPaymentDetails(it: PaymentOperation): Boolean {
        // Copying into a local val lets the null check below smart-cast orderDetails.
        val orderDetails: OrderDetails? = it.orderDetails
        // Either list being non-empty is enough: empty details with one serviceDetails entry keeps
        // the operation, while null orderDetails drops it.
        val hasDetails = orderDetails != null
                && (orderDetails.details.isNotEmpty() || orderDetails.serviceDetails.isNotEmpty())
        if (!hasDetails) {
            // Logs the id and extId so a dropped operation can be traced back to its server
            // record.
            timber().w("prevent from save empty details: ${it.id}, extId: ${it.extId}")
        }
        return hasDetails
    }
}
