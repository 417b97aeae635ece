/*
 * Checks the marking codes stored on order items against a remote marking service and records the
 * outcome on each item's DataMatrixStatus entries. The public updateDataMatrixStatus decides
 * whether a check is due and flattens items into (item, status) pairs. When the device is online,
 * it sends them to the check API or the status API, depending on a feature toggle. Responses are
 * matched to pairs by code prefix and fill the statuses in place. Timeouts, failures and offline
 * state instead stamp every pair with an error type. The pairs are then regrouped per item, and
 * each item is written through a transaction session.
 */
package ru.altevel.order.domain.usecase

import androidx.annotation.VisibleForTesting
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.utils.NetworkUtil
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.cisTimberLog
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.extensions.toIntUp
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.network.api.DataMatrixCheckApi
import ru.altevel.order.data.network.api.DataMatrixStatusApi
import ru.altevel.order.data.network.model.DMRequestType
import ru.altevel.order.data.network.model.DataMatrixCheckRequest
import ru.altevel.order.data.network.model.DataMatrixCheckResponse
import ru.altevel.order.data.network.model.DataMatrixCheckResponseCode
import ru.altevel.order.data.network.model.DataMatrixStatusRequest
import ru.altevel.order.data.network.model.DataMatrixStatusResponse
import ru.altevel.order.domain.utils.CisResponseValidator
import ru.altevel.settings.data.SettingsRepository
import timber.log.Timber
import java.sql.SQLException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A status synced without error at most this many seconds ago counts as fresh and is not checked
 * again.
 */
const val TIME_THRESHOLD = 30L
/**
 * Delay before the forced re-check that follows a 401 response.
 */
private const val TIMEOUT_FOR_TOKEN_SECONDS = 5L
/**
 * A request still running after this many seconds fails with a timeout, which ends as
 * MARKING_SERVICE_OFFLINE on every pair.
 */
private const val TIMEOUT_FOR_UPDATE_SECONDS = 10L

class CheckDataMatrixUseCase @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val sessionFactory: ITransactionSessionFactory,
    private val subscriptionHelper: SubscriptionHelper,
    private val settingsRepository: SettingsRepository,
    private val printerPrefs: PrinterPreferencesHelper,
    private val milkDataMatrixParser: MilkDataMatrixParser,
    private val cisResponseValidator: CisResponseValidator,
    private val featureHelper: IFeatureHelper
) {

    /**
     * Nanosecond start of the latest check API request. It is set on subscribe and read on
     * termination, only to log the request duration.
     */
    private var requestNanoTimer = 0L

    private val newCisAllowed
        get() = featureHelper.isFeatureEnable(FeatureToggle.NEW_CIS_FORCE_ENABLED)

    private val statusApi: DataMatrixStatusApi
        get() = sigmaRetrofit.createRestApi(DataMatrixStatusApi::class.java)

    private val checkApi: DataMatrixCheckApi
        get() = sigmaRetrofit.createRestApi(DataMatrixCheckApi::class.java)

    val timeoutSeconds get() = TIME_THRESHOLD

    /**
     * Проверяет статусы выбранных (или всех) marking datamatrixes
     * @param force - проверить все
     */
    fun updateDataMatrixStatus(
        force: Boolean,
        items: List<IOrderItem>,
        afterTokenRefresh: Boolean = false
    ): Completable = Single.fromCallable {
        // Even with force, only items passing isNeedToCheckStatus are sent below, so force
        // bypasses the overall test but not the per-item filter.
        force || needToUpdateDataMatrixStatuses(items)
    }.flatMapCompletable { needUpdate ->
        if (needUpdate) {
            updateDataMatrixStatus(
                items.filterIsInstance<OrderItem>().filter { isNeedToCheckStatus(it) },
                afterTokenRefresh
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * Проверяет коды через DataMatrixCheckApi и заполняет статусы по ответу
     */
    private fun checkDataMatrix(
        list: List<Pair<OrderItem, DataMatrixStatus>>
    ): Completable {
        // An empty list completes at once without a network call.
        return if (list.isEmpty()) {
            Completable.complete()
        } else {
            // All codes go in one request with the trimmed tax id. The request carries
            // realMarkingDataDM, while the matching below compares markingDataDM.
            checkApi.checkDataMatrix(
                DataMatrixCheckRequest(
                    codes = list.map { it.second.realMarkingDataDM },
                    inn = printerPrefs.taxId.trim()
                )
            ).doOnSubscribe {
                cisTimberLog().i("init request, codes = ${list.map { orderItems -> orderItems.second.markingDataDM }}")
                requestNanoTimer = System.nanoTime()
            }.map { response: DataMatrixCheckResponse ->
                timber().d("CHECK_DM $response")
                // Per-code data is filled only for statuses for which the validator returns true.
                list.forEach { (item, status) ->
                    if (cisResponseValidator.isResponseValidAndFillStatus(response, status)) {
                        // A returned code matches when either string is a prefix of the other,
                        // e.g. a stored code ABC123 matches a returned ABC, and the reverse also
                        // holds. The first match in response order wins.
                        response.codes?.find {
                            timber().d("CHECK_DM from order = ${status.markingDataDM}")
                            timber().d("CHECK_DM from cis = ${it.cis}")
                            status.markingDataDM.startsWith(it.cis) || it.cis.startsWith(
                                status.markingDataDM
                            )
                        }?.apply {
                            fillDataMatrixStatus(this, status, item.productVariation?.productType, response.reqId, response.reqTimestamp)
                        }
                    }
                }
            }.ignoreElement().doOnTerminate {
                cisTimberLog().i("request finished in ${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestNanoTimer)} ms")
            }
        }
    }

    /**
     * Получить статусы кодов через DataMatrixStatusApi.
     * @param checkIsRbCode если true, realMarkingDataDM отправляется только для кодов РБ, иначе markingDataDM.
     */
    private fun getStatus(
        list: List<Pair<OrderItem, DataMatrixStatus>>,
        checkIsRbCode: Boolean
    ): Completable {
        return if (list.isEmpty()) {
            Completable.complete()
        } else {
            statusApi.getDataMatrixStatuses(
                list.map {
                    DataMatrixStatusRequest(
                        dmcodes = if (checkIsRbCode) {
                            // With checkIsRbCode true, as getCorrectDmChain always passes,
                            // realMarkingDataDM is sent only when the parser recognises it as an
                            // RB code, and markingDataDM otherwise.
                            if (milkDataMatrixParser.isRbCode(it.second.realMarkingDataDM)) {
                                it.second.realMarkingDataDM
                            } else {
                                it.second.markingDataDM
                            }
                        } else {
                            it.second.realMarkingDataDM
                        },
                        requestType = if (it.first.productVariation?.productType == ProductType.FUR) {
                            DMRequestType.kitu
                        } else {
                            DMRequestType.km
                        }
                    )
                }
            ).map { response: List<DataMatrixStatusResponse> ->
                list.forEach { (first, second) ->
                    response.find {
                        timber().d("DM from order = ${second.markingDataDM}")
                        timber().d("DM from cis = ${it.cisInfo.requestedCis}")
                        // Same two-way prefix match as in checkDataMatrix, this time against
                        // requestedCis of each response entry.
                        second.markingDataDM.startsWith(it.cisInfo.requestedCis) || it.cisInfo.requestedCis.startsWith(
                            second.markingDataDM
                        )
                    }?.apply {
                        fillDataMatrixStatus(
                            this,
                            second,
                            first.productVariation?.productType
                        )
                    }
                }
            }.ignoreElement()
        }
    }

    @VisibleForTesting
    internal fun getCorrectDmChain(list: List<Pair<OrderItem, DataMatrixStatus>>): Completable {
        // True sends the pairs to the check API; false sends them to the status API with RB code
        // handling.
        return if (newCisAllowed) {
            timber().d("getCheckDmChain newCisAllowed")
            checkDataMatrix(list)
        } else {
            timber().d("getCheckDmChain oldCisAllowed")
            getStatus(list, true)
        }
    }

    /**
     * Проверить статус заданных datamatrixes
     */
    private fun updateDataMatrixStatus(
        items: List<OrderItem>,
        afterTokenRefresh: Boolean
    ): Completable = Single.just(getListToUpdate(items))
        .flatMap { list ->
            Single.fromCallable { NetworkUtil.isOnline() }
                .flatMap { isOnline ->
                    if (isOnline) {
                        // Both chains fill the statuses inside list in place, so the chain
                        // re-emits that same list for saving.
                        getCorrectDmChain(list)
                            .toSingleDefault(list)
                            .timeout(TIMEOUT_FOR_UPDATE_SECONDS, TimeUnit.SECONDS)
                            .retryWhen { errors ->
                                errors.flatMap { error ->
                                    if (error is HttpException && error.code() == 401
                                        && !afterTokenRefresh
                                    ) {
                                        // On a 401 while afterTokenRefresh is false, a forced
                                        // re-check with afterTokenRefresh set to true starts after
                                        // TIMEOUT_FOR_TOKEN_SECONDS. That flag keeps the second
                                        // pass from starting a third.
                                        timber().i("Will refresh token for check datamatrixes and try again in 5 seconds")
                                        updateDataMatrixStatus(
                                            true,
                                            items,
                                            true
                                        ).safeDelayIo(
                                            TIMEOUT_FOR_TOKEN_SECONDS,
                                            TimeUnit.SECONDS
                                        ).toFlowable()
                                    } else {
                                        errors
                                    }
                                }
                            }
                            .onErrorReturn {
                                // Any remaining error, including the timeout, marks every pair as
                                // synced with MARKING_SERVICE_OFFLINE, so the request chain ends
                                // with a list rather than an error.
                                createListForError(list, DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE)
                            }
                    } else {
                        // When the device is offline, no request is made and every pair gets
                        // KASSA_OFFLINE.
                        Single.just(
                            createListForError(list, DataMatrixStatus.ErrorType.KASSA_OFFLINE)
                        )
                    }
                }
                .onErrorReturn {
                    // An error from the online test itself also falls back to KASSA_OFFLINE for
                    // every pair.
                    createListForError(list, DataMatrixStatus.ErrorType.KASSA_OFFLINE)
                }
        }
        .flatMapCompletable { checkedDataMatrixes ->
            updateOrderItemDMStatus(checkedDataMatrixes)
        }

    private fun updateOrderItemDMStatus(checkedDataMatrixes: List<Pair<OrderItem, DataMatrixStatus>>): Completable {
        return Completable.fromAction {
            // Regroups the flat pairs by item, using OrderItem's equals and hashCode, so each item
            // is written once with all its statuses in their original order.
            val map: MutableMap<OrderItem, MutableList<DataMatrixStatus>> = mutableMapOf()

            checkedDataMatrixes.forEach { pair ->
                map.getOrPut(pair.first) { mutableListOf() }.add(pair.second)
            }
            map.forEach { (item, statuses) ->
                updateOrderItem(item, statuses)
            }
        }
    }

    /**
     * Check API variant: the validator derives the error for the product type from the response
     * code, then the request id and timestamp are stored on the status.
     */
    private fun fillDataMatrixStatus(
        responseCode: DataMatrixCheckResponseCode,
        status: DataMatrixStatus,
        productType: ProductType?,
        reqId: String,
        reqTimestamp: Long
    ) {
        cisResponseValidator.checkAndFillErrorsFromResponse(responseCode, status, productType)
        cisResponseValidator.fillDMStatusRequestData(reqId, reqTimestamp, status)
    }

    /**
     * Status API variant, also callable from outside. It stamps the status as synced now, copies
     * product, owner, status and expiration data from cisInfo, and then picks the error type.
     */
    fun fillDataMatrixStatus(
        responseItem: DataMatrixStatusResponse,
        status: DataMatrixStatus,
        productType: ProductType?
    ) {
        status.syncTimeStamp = System.currentTimeMillis()
        status.syncStatus = DataMatrixStatus.SyncStatus.SYNCED
        status.apply {
            productName = responseItem.cisInfo.productName
            ownerInn = responseItem.cisInfo.ownerInn
            ownerName = responseItem.cisInfo.ownerName
            productStatus = responseItem.cisInfo.status
            milkExpirationDate = responseItem.cisInfo.expirationDate
            // Precedence: an offline result computed without owner verification wins. Next comes
            // MILK_EXPIRED, for MILK with date verification on and an expired date. Then MILK and
            // WATER are evaluated with their own owner verification settings. Any other type is
            // evaluated without owner verification.
            errorType = if (responseItem.getErrorType(
                    printerPrefs.taxId.trim(),
                    false
                ) == DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
            ) DataMatrixStatus.ErrorType.MARKING_SERVICE_OFFLINE
            else if (productType == ProductType.MILK && settingsRepository.milkDateVerificationState && status.isDateExpired) DataMatrixStatus.ErrorType.MILK_EXPIRED
            else if (productType == ProductType.MILK)
                responseItem.getErrorType(
                    printerPrefs.taxId.trim(),
                    settingsRepository.milkOwnerVerificationState
                )
            else if (productType == ProductType.WATER)
                responseItem.getErrorType(
                    printerPrefs.taxId.trim(),
                    settingsRepository.waterOwnerVerificationState
                )
            else responseItem.getErrorType(printerPrefs.taxId.trim(), false)

        }
    }

    /**
     * True only when the marking-check subscription is enabled and some OrderItem needs a check;
     * items of other IOrderItem types are ignored.
     */
    fun needToUpdateDataMatrixStatuses(
        items: List<IOrderItem>
    ) =
        if (subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES)) {
            items.filterIsInstance<OrderItem>()
                .any { item -> isNeedToCheckStatus(item) }
        } else {
            false
        }

    /**
     * Produces one pair per stored status, e.g. an item with 3 statuses yields 3 pairs sharing
     * that item.
     */
    private fun getListToUpdate(items: List<OrderItem>): List<Pair<OrderItem, DataMatrixStatus>> = items.flatMap { item -> item.markingDataStatuses.map { Pair(item, it) } }

    private fun updateOrderItem(
        orderItem: OrderItem,
        statuses: List<DataMatrixStatus>
    ) {
        // The item is written only when the checked status count equals its quantity passed
        // through toIntUp. For example, 3 statuses against a toIntUp of 2 skip the write. A null
        // quantity never matches, so such an item is always skipped.
        if (statuses.size != orderItem.quantity?.toIntUp()) {
            timber().i(
                "MOB-4496 updateOrderItem SIZE(${statuses.size}) QUANTITY(${orderItem.quantity})"
            )
            timber().i("MOB-4496 Will skip update DM")
            return
        }
        // This second comparison uses the statuses already on the item and only logs and reports
        // to analytics; the write still happens.
        val quantity = orderItem.quantity?.toIntUp()
        val size = orderItem.markingDataStatuses.size
        if (quantity != size) {
            timber().e(
                "MOB-4496 SIZE($size) != QUANTITY($quantity)"
            )
            SigmaAnalytics.logError(
                "MOB-4496",
                "SIZE($size) != QUANTITY($quantity), productType = ${orderItem.productVariation?.productType}"
            )
        }
        // The list is replaced before the write, so the in-memory item keeps the new statuses even
        // when a SQLException is only logged.
        orderItem.markingDataStatuses = statuses
        try {
            sessionFactory.create().use { session ->
                session.modifyEntity(orderItem)
            }
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }

    /**
     * A check is due only when all of these hold: the subscription is enabled; statusSellState is
     * on, or the item is MILK with date verification on; the item has marks; and some status is
     * not fresh. Fresh means synced, with no error, within timeoutSeconds. For example, an
     * error-free status synced 31 s ago triggers a check, and so does one synced 5 s ago with any
     * error.
     */
    private fun isNeedToCheckStatus(orderItem: OrderItem) = if (subscriptionHelper.isEnabled(Subscription.MARKING_CHECK_DATAMATRIXES)) {
        if (settingsRepository.statusSellState || (orderItem.productVariation?.productType == ProductType.MILK && settingsRepository.milkDateVerificationState)) {
            if (orderItem.markingDatas.isEmpty()) {
                false
            } else {
                orderItem.markingDataStatuses.any { status ->
                    !(status.syncStatus == DataMatrixStatus.SyncStatus.SYNCED && System.currentTimeMillis() - status.syncTimeStamp <= TimeUnit.SECONDS.toMillis(timeoutSeconds) && status.errorType == null)
                }
            }
        } else {
            false
        }
    } else {
        false
    }

    /**
     * Stamps every pair as synced now with the given error, in place. Because errorType is then
     * set, isNeedToCheckStatus treats these statuses as due again. Returns a new list holding the
     * same status objects.
     */
    @VisibleForTesting
    internal fun createListForError(
        list: List<Pair<OrderItem, DataMatrixStatus>>,
        errorType: DataMatrixStatus.ErrorType
    ): List<Pair<OrderItem, DataMatrixStatus>> {
        list.forEach {
            it.second.syncTimeStamp = System.currentTimeMillis()
            it.second.syncStatus = DataMatrixStatus.SyncStatus.SYNCED
            it.second.errorType = errorType
        }
        return list.toMutableList()
    }
}
