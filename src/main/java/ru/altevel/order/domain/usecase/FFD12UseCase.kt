/*
 * Checks marking codes on the fiscal printer one at a time. For a sale it writes each result into
 * the current order's items; for a refund it writes it into dataMatrixRefundUpdateSubject.
 * checkDataMatrix puts a code into the ffd12MarkingList buffer and into processor. The queue built
 * in subscribeOnProcessor then runs begin, repeated status requests and accept for that code on
 * one thread before it starts the next code. Every status change goes through
 * changeDataMatrixStatus, and updates of the current order clear the buffer and queue all its
 * codes again.
 */
package ru.altevel.order.domain.usecase

import android.util.Base64

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair
import kotlin.text.Charsets

import ru.zenlalio.print.lib.data.model.InfoCheckResult
import ru.zenlalio.print.lib.data.model.ItemEstimatedStatus
import ru.zenlalio.print.lib.data.model.MeasurementUnit
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.addTo
import ru.altevel.base.utils.extensions.safeDelayIo
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.data.repository.ReceiptPrinter
import ru.altevel.fiscal.domain.exception.FFd12DMWasNotCheckedException
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider
import ru.altevel.fiscal.domain.usecase.BasePrinterManager
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.domain.exceptions.FFd12DatamatrixBufferException
import ru.altevel.mainmenu.domain.exceptions.FFd12DeviceNotSupportException
import ru.altevel.mainmenu.domain.exceptions.FFd12IsmNotCorrectException
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status.FAIL
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status.IN_PROGRESS
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status.NOT_CHECKED
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status.OK
import ru.altevel.order.data.db.model.DataMatrixStatus.FFD12Status.UNKNOWN
import ru.altevel.order.data.db.model.IMarkedOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.domain.model.MarkingDataResult
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository

import timber.log.Timber

/**
 * Size limit of the check buffer. Once the buffer holds 90 entries, adding a new code throws
 * FFd12DatamatrixBufferException, but codes already in it can still be queued again.
 */
const val MAX_DATAMATRIXES_PER_ORDER = 90

/**
 * Status requests for one code, one a second, before its check ends with an unknown result.
 */
private const val MAX_STATUS_REQUESTS = 30L

@PerApp
class FFD12UseCase @Inject constructor(
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val settingsRepository: SettingsRepository,
        private val fiscalPrinterProvider: FiscalPrinterProvider,
        private val currentOrderProvider: CurrentOrderProvider,
        private val sessionFactory: ITransactionSessionFactory
) : BasePrinterManager() {

    /**
     * Codes sent for checking, together with their results. The copy-on-write list lets logging
     * and filters iterate over a snapshot while the check thread and IO subscribers change it.
     * Lookups use ==, so what counts as the same entry depends on MarkingDataResult's equals.
     */
    private val ffd12MarkingList = CopyOnWriteArrayList<MarkingDataResult>()
    /**
     * Feeds the check queue with each code and whether it is a sale. A PublishProcessor keeps
     * nothing for late subscribers, which is why init subscribes to it at once.
     */
    private val processor: FlowableProcessor<Pair<MarkingDataResult, Boolean>> = PublishProcessor.create<Pair<MarkingDataResult, Boolean>>()

    /**
     * One thread carries every printer request of the queue, so the begin, status and accept calls
     * of two codes never interleave.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Counts the status requests made for the code being checked and is reset in
     * beginMarkingCodeValidation. One counter is enough because codes are checked one at a time.
     */
    private var getStatusRetryCount: Long = 0L

    /**
     * Emits the statuses of codes checked for a refund; sale results go into the order instead.
     */
    val dataMatrixRefundUpdateSubject = PublishSubject.create<DataMatrixStatus>()

    /**
     * Holds every subscription, including those made again after errors.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs once. The printer is cleared before any subscription exists. If FFD 1.2 is off at this
     * point, none of the subscriptions below but the check queue's are made for the life of this
     * object.
     */
    init {
        //Отменить текущую проверку и очистить результаты проверки
        clearMarkingCodeValidationResult()
        subscribeOnProcessor()
        subscribeOnOrderItemUpdates()
        subscribeOnCurrentOrderUpdates()
    }

    /**
     * Read from the provider on every use, so a printer set up later is picked up. While it is
     * null, each printer call guarded by ?. is skipped without error.
     */
    private val printer: ReceiptPrinter?
        get() = fiscalPrinterProvider.printer

    /**
     * начинает новую проверку DM
     * или добавляет в очередь, если processor еще занят
     *
     * после полного цикла проверки записывает результат в заказ или в [dataMatrixRefundUpdateSubject]
     */
    fun checkDataMatrix(markingData: MarkingData, orderItemId: UUID, isSell: Boolean) {
        // With FFD 1.2 off, the code is neither buffered nor checked, and nothing is thrown.
        if (!isNewFFd()) return

        // Read when the code is queued, so changing the setting affects only codes queued
        // afterwards.
        val needToWaitForResult = needToWaitForResult()
        val markingDataResult = MarkingDataResult(markingData, needToWaitForResult, orderItemId)

        timber().i("[FFD12] checkDataMatrix for DM=${markingDataResult.markingData.realDataMatrix}")

        // May throw FFd12DatamatrixBufferException to the caller when the buffer is full.
        addDMToCheckChain(markingDataResult, isSell)
    }

    private fun addDMToCheckChain(markingDataResult: MarkingDataResult, isSell: Boolean) {
        // A code equal to a buffered entry is not added again but is still pushed to the queue.
        // Calling twice for code A therefore checks A twice while the buffer keeps one entry for
        // it.
        val isExist = ffd12MarkingList.firstOrNull { it == markingDataResult }

        //добавлем в наш список объект, если еще отсутствует
        if (isExist == null) {
            // Only new codes are checked against the limit, so re-queuing a buffered code works
            // even when the buffer is full.
            if (isBufferOverflow()) throw FFd12DatamatrixBufferException()

            ffd12MarkingList.add(markingDataResult)
            timber().i("[FFD12] Adding new DM to our buffer: DM=${markingDataResult.markingData.realDataMatrix}")
        }
        processor.onNext(markingDataResult to isSell)
    }

    /**
     * Включен ли режим НОВОГО ФФД 1.2
     */
    fun isNewFFd(): Boolean = printerPreferencesHelper.isFFD12()

    /** конструктор очереди проверок */
    private fun subscribeOnProcessor() {
        timber().i("[FFD12] subscribeOnProcessor")

        // onBackpressureBuffer keeps the codes pushed while one code is being checked.
        // concatMapCompletable starts the next code only after the previous one completes, in push
        // order. An FFd12DMWasNotCheckedException from the status request makes retryWhen ask
        // again one second later, through safeDelayIo, on the same thread.
        processor.onBackpressureBuffer()
                .concatMapCompletable { (markingDataResult, isSell) ->
                    beginMarkingCodeValidation(markingDataResult, isSell)
                            .observeOn(scheduler)       //запросы только после предыдущего запроса
                            .subscribeOn(scheduler)
                            .concatMapCompletable { (mdr, isSaleOperation) ->
                                getMarkingCodeValidationStatus(mdr, isSaleOperation)
                                        .retryWhen { err ->
                                            err.filter { it is FFd12DMWasNotCheckedException }
                                                    .safeDelayIo(1, TimeUnit.SECONDS)
                                                    .observeOn(scheduler)
                                                    .subscribeOn(scheduler)
                                        }
                            }
                            // An error ends only this code's check, so the codes queued behind it
                            // are still checked.
                            .doOnError { err ->
                                timber().e(err)
                                // Called without the code, so only the printer check is cancelled.
                                // The buffer entry stays unless the failing step removed it
                                // itself, as beginMarkingCodeValidation does on a printer error.
                                cancelMarkingCodeValidation()
                            }
                            .onErrorComplete()
                }
                .observeOn(scheduler)           //запросы только после предыдущего запроса
                .subscribeOn(scheduler)
                .subscribe({
                    //завершение цепочки не обрабатывается
                }, { err ->
                    timber().e(err)

                    // Reached only for errors outside a single code's check, since each check ends
                    // with onErrorComplete. The new subscription starts fresh, and codes waiting
                    // in the old backpressure buffer are not carried over.
                    cancelMarkingCodeValidation()    //отмена текущей операции

                    //в случае ошибки подписываемся заново
                    subscribeOnProcessor()
                })
                .addTo(compositeDisposable)
    }

    /**
     * Начинает проверку нового кода маркировки на ФР
     */
    private fun beginMarkingCodeValidation(mdr: MarkingDataResult, isSaleOperation: Boolean): Flowable<Pair<MarkingDataResult, Boolean>> {
        return Flowable.fromCallable {
            // Reset for each code, so the MAX_STATUS_REQUESTS limit applies per code.
            getStatusRetryCount = 0L
            timber().i("[FFD12] ---------- beginMarkingCodeValidation, DM=${mdr.markingData.realDataMatrix}, waitForResult=${mdr.waitForResult}")
            // The code is marked in progress before any printer call, so it shows that status even
            // when there is no printer.
            changeDataMatrixStatus(mdr.markingData, IN_PROGRESS, isSell = isSaleOperation)

            // The code is sent as the Base64 of its UTF-8 bytes, without line breaks; for example
            // "AB" becomes "QUI=".
            val dataMatrixB64 =
                    mdr.markingData.realDataMatrix.toByteArray(Charsets.UTF_8)
                            .let {
                                Base64.encodeToString(it, Base64.NO_WRAP)
                            }

            try {
                // With no printer, nothing is sent and the chain goes on to the status requests,
                // which then get no result. After 30 requests about a second apart, the code ends
                // UNKNOWN.
                printer?.let {
                    with(mdr.markingData) {
                        // withResponse follows waitForResult. The unit is mapped by name only when
                        // units is set; otherwise null is passed.
                        it.beginMarkingCodeValidation(
                                dataMatrix = dataMatrixB64,
                                productFlag = ItemEstimatedStatus.getCode(
                                    isSell = isSaleOperation,
                                    packCount = packCountString,
                                    weight = quantity
                                ),
                                withResponse = mdr.waitForResult,
                                measurementUnit = units?.let { units -> MeasurementUnit.fromName(units) },
                                quantityPartial = packCountString,
                                quantity = quantity
                        )
                    }
                }
            } catch (e: PrintException) {
                // Error code 401 is not treated as a failure: the chain goes on to the status
                // request. Any other code marks the status UNKNOWN, cancels the check, drops the
                // code from the buffer, and rethrows, which ends this code's check.
                if (e.code != 401) {
                    timber().i("[FFD12] ERROR, DM=${mdr.markingData.realDataMatrix} : ${e.code} ${e.message}")
                    //прерываем выполнение текущей операции
                    changeDataMatrixStatus(mdr.markingData, UNKNOWN, isSell = isSaleOperation)
                    cancelMarkingCodeValidation(mdr)
                    throw e
                }
            }

            // One item is emitted per code, so the status stage runs once per code, apart from its
            // retries.
            mdr to isSaleOperation
        }
    }

    /**
     * Удаляет дм из списка, но оставляет статус дм в заказе, сам код останется в строке заказа
     */
    fun deleteDataMatrixFromBuffer(orderItem: OrderItem, dataMatrix: String) = Completable.fromAction {
        // Finds the code in the item by either stored form and removes the buffer entries for it
        // under that item. A check already running is not stopped: its result is still written,
        // and only the buffer copy of the result is skipped.
        timber().i("[FFD12] deleteDataMatrixFromBuffer DM=$dataMatrix")

        val markingData = orderItem.markingDatas.firstOrNull { it.dataMatrix == dataMatrix || it.realDataMatrix == dataMatrix }

        ffd12MarkingList.removeIf {
            it.orderItemId == orderItem.id && it.markingData.id == markingData?.id
        }

        printCurrentBuffer()
    }

    /**
     * получение статуса проверки дк
     */
    private fun getMarkingCodeValidationStatus(mdr: MarkingDataResult, isSaleOperation: Boolean) = Completable.fromAction {
        // Runs on each poll. A reply whose ready is not false, including a null ready, counts as a
        // result and is accepted. A null reply, or ready false, counts as no result yet.
        try {
            timber().i("[FFD12] getMarkingCodeValidationStatus DM=${mdr.markingData.realDataMatrix}")

            val result = printer?.getMarkingCodeValidationStatus()
            // пока результата нет, статус запрашивается повторно
            if (result != null && result.ready != false) {

                val driverError = result.driverError
                val onlineValidation = result.onlineValidation

                // Null when the reply carries no driver error.
                mdr.ffD12OfflineStatus = driverError?.code?.toInt()
                mdr.sendImcRequest = result.sentImcRequest

                // A nonzero driver error records the code as unchecked and unsuccessful, with
                // result 0. acceptMarkingCode then turns this into NOT_CHECKED if sendImcRequest
                // is false, and into UNKNOWN otherwise.
                if (driverError != null && driverError.code != 0) {
                    timber().w("[FFD12] getMarkingCodeValidationStatus DM=${mdr.markingData.realDataMatrix} returned driver error: $driverError")
                    mdr.ffd12Result = 0
                    mdr.ffd12Success = false
                    mdr.wasChecked = false
                } else { //ошибки драйвера нет
                    // With neither a driver error nor online validation data, the fields keep
                    // whatever values this MarkingDataResult already had when it is accepted.
                    if (onlineValidation != null) {
                        val itemInfoCheckResult = onlineValidation.itemInfoCheckResult
                        // When waiting for the result, success needs all four flags; otherwise two
                        // are enough. With the check flag and check result true but status info
                        // false, success is false when waiting and true when not.
                        val ffd12Success = if (mdr.waitForResult) {
                            itemInfoCheckResult.imcCheckFlag && itemInfoCheckResult.imcCheckResult && itemInfoCheckResult.imcStatusInfo && itemInfoCheckResult.imcEstimatedStatusCorrect
                        } else {
                            itemInfoCheckResult.imcCheckFlag && itemInfoCheckResult.imcCheckResult
                        }
                        mdr.ffd12Result = InfoCheckResult.getFromFlags(itemInfoCheckResult)
                        mdr.ffd12Success = ffd12Success
                        // wasChecked follows the status info flag alone, whatever the success rule
                        // above decided.
                        mdr.wasChecked = itemInfoCheckResult.imcStatusInfo
                        timber().i("[FFD12] getMarkingCodeValidationStatus result was received for DM=${mdr.markingData.realDataMatrix} : ${mdr.ffd12Success}, status: ${mdr.ffd12Result}")
                    }
                }

                // The code is accepted whenever a result is ready, even after a driver error.
                acceptMarkingCode(mdr, isSaleOperation)

            } else {
                timber().i("[FFD12] getMarkingCodeValidationStatus DM=${mdr.markingData.realDataMatrix} no result yet")
                // With no result after MAX_STATUS_REQUESTS requests, the check ends as on a printer
                // error below.
                if (++getStatusRetryCount >= MAX_STATUS_REQUESTS) throw PrintException("No marking code check result")
                // The status stays in progress, and this exception makes the queue's retryWhen ask
                // again a second later.
                changeDataMatrixStatus(mdr.markingData, IN_PROGRESS, isSell = isSaleOperation)
                throw FFd12DMWasNotCheckedException()
            }
        } catch (e: PrintException) {
            // A printer error, or no result after MAX_STATUS_REQUESTS requests, ends only this code:
            // UNKNOWN status, cancel, removal from the buffer. The exception is swallowed, so the
            // queue moves on without resubscribing.
            timber().i("[FFD12] will interrupt getMarkingCodeValidationStatus for DM=${mdr.markingData.realDataMatrix} because of error")

            changeDataMatrixStatus(mdr.markingData, UNKNOWN, isSell = isSaleOperation)
            cancelMarkingCodeValidation(mdr) //прерываем выполнение текущей операции
        }
    }

    /**
     * With mdr null, only the printer check is cancelled. Any exception is logged and swallowed,
     * so the error paths that call this cannot fail again here. With FFD 1.2 off nothing happens,
     * not even removal from the buffer.
     */
    private fun cancelMarkingCodeValidation(mdr: MarkingDataResult? = null) {
        if (!isNewFFd()) return

        try {
            timber().i("[FFD12] cancelMarkingCodeValidation")

            printer?.cancelMarkingCodeValidation()

            if (mdr != null) ffd12MarkingList.removeIf { it == mdr }

            printCurrentBuffer()

        } catch (err: Exception) {
            Timber.e(err)
        }
    }

    /**
     * With FFD 1.2 off, the code is neither accepted on the printer nor given a final status, so
     * the last status written stays.
     */
    private fun acceptMarkingCode(mdr: MarkingDataResult, isSaleOperation: Boolean) {
        if (!isNewFFd()) return

        timber().i("[FFD12] ---------- acceptMarkingCode, DM=${mdr.markingData.realDataMatrix}")

        printer?.acceptMarkingCode()

        // If wasChecked is false, the status is NOT_CHECKED when sendImcRequest is false and
        // UNKNOWN when it is true or null. Otherwise it is OK on success and FAIL without success.
        // For example, a driver error with sendImcRequest null gives UNKNOWN.
        val status = when {
            mdr.wasChecked == false && mdr.sendImcRequest == false -> NOT_CHECKED
            mdr.wasChecked == false && mdr.sendImcRequest != false -> UNKNOWN
            mdr.ffd12Success -> OK
            else -> FAIL

        }
        //заполняем результат у этой дк в буфере
        ffd12MarkingList.firstOrNull { it == mdr }?.let {
            it.ffd12Result = mdr.ffd12Result
            it.ffd12Success = mdr.ffd12Success
            it.ffD12OfflineStatus = mdr.ffD12OfflineStatus
            it.sendImcRequest = mdr.sendImcRequest
        }

        //записываем результат в ордер или рефанду
        changeDataMatrixStatus(mdr.markingData, status, mdr.ffd12Result, isSaleOperation, mdr.sendImcRequest, mdr.ffD12OfflineStatus)
    }

    /**
     * Изменить статус ДМ в рефанде и в списке продаж
     *
     * @param markingData - markingData который нужно обновить в рефанде и в списке продаж
     * @param ffD12Status - новый статус DM
     * @param ffd12ErrorCode - код результата проверки
     * @param isSell - true если ДМ для продажи
     * @param sendImcRequest - признак отправки запроса в имц
     * @param ffD12OfflineStatus - статус драйвера

     * */
    private fun changeDataMatrixStatus(markingData: MarkingData, ffD12Status: FFD12Status, ffd12ErrorCode: Int? = null, isSell: Boolean, sendImcRequest: Boolean? = null, ffD12OfflineStatus: Int? = null) {
        // Sale results go to the current order's marked items and are saved; refund results are
        // only emitted.
        timber().d("[FFD12] changeDataMatrixStatus $ffD12Status for DM=${markingData.realDataMatrix}")

        if (isSell) {
            changeSellDmItemsStatus(currentOrderProvider.markedOrderItems, markingData, ffD12Status, ffd12ErrorCode, ffD12OfflineStatus, sendImcRequest)
        } else {
            // Built positionally from the code alone. The fixed 0L, the nulls and SYNCED are not
            // taken from any stored status, and a null result code becomes 0. Subscribers must
            // match the emitted status to their own rows by the code's id or its stored forms.
            dataMatrixRefundUpdateSubject.onNext(DataMatrixStatus(
                    markingData.id,
                    markingData.dataMatrix,
                    markingData.realDataMatrix,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    DataMatrixStatus.SyncStatus.SYNCED,
                    null,
                    ffD12Status,
                    ffd12ErrorCode ?: 0,
                    ffD12OfflineStatus,
                    sendImcRequest,
                    null,
                    markingData.packCountString,
                    markingData.quantity
            ))
        }
        timber().d("[FFD12] changeDataMatrixStatus $ffD12Status for ${markingData.realDataMatrix} is done")
        // Logs the whole buffer after every status change.
        printCurrentBuffer()
    }

    /** меняет статус ФФД 1.2 у dm в товарной позиции, в которой содержится эта дм */
    private fun changeSellDmItemsStatus(orderItemList: List<IMarkedOrderItem>, markingData: MarkingData, ffD12Status: FFD12Status, ffd12ErrorCode: Int? = null, ffD12OfflineStatus: Int? = null, sendImcRequest: Boolean? = null) {
        // A first pass adds a status row, built from the code, to each item that holds this code
        // but has no row with its id. For fiscal items, it also adds one when no row has the
        // stored code. Fiscal items are matched by item id only; other items must also have the
        // same productVariationId, and that id must not be nil.
        orderItemList.filter {
            if (it is OrderItemFiscals) it.markingData.isNotEmpty() && it.id == markingData.orderItemId
            else it.markingData.isNotEmpty() && it.productVariationId == markingData.productVariationId && it.productVariationId != UuidUtil.NIL_UUID && it.id == markingData.orderItemId
        }.forEach { orderItem ->
            //MOB-4496 обновляем статусы у товаров, если они почему-то отсутствуют
            if (orderItem.markingDataStatuses.none { it.markingDataId == markingData.id }) {
                orderItem.addMarkingDataStatus(DataMatrixStatus(markingData))
                timber().i("[MOB-4496] Fixed marking data statuses for dm = ${markingData.realDataMatrix}, dm id = ${markingData.id}, order item id = ${orderItem.id}")
            } else if (orderItem is OrderItemFiscals) {
                // Fiscal items are also checked by the code string, because the second pass
                // matches their rows that way.
                if (orderItem.markingDataStatuses.none { it.markingDataDM == markingData.dataMatrix }) {
                    orderItem.addMarkingDataStatus(DataMatrixStatus(markingData))
                    timber().i("[MOB-4496] Fixed marking data statuses for FISCALS dm = ${markingData.realDataMatrix}, dm id = ${markingData.id}, order item id = ${orderItem.id}")
                }
            }
            timber().d("[MOB-4496] no fix needed, order item id = ${orderItem.id}")
        }
        //MOB-4496 end
        orderItemList
                .filter { it.markingData.isNotEmpty() }
                .filter { orderItem -> orderItem.markingDataStatuses.any { it.markingDataId == markingData.id } }
                .forEach { orderItem ->

                    val result = orderItem.markingDataStatuses.map {
                        // Rows of fiscal items are matched by stored code and rows of other items
                        // by code id; every other row passes through unchanged. The filter above
                        // still requires a row with this code's id, for both kinds of item.
                        if ((it.markingDataId == markingData.id && orderItem !is OrderItemFiscals) || (orderItem is OrderItemFiscals && it.markingDataDM == markingData.dataMatrix)) {
                            //обновляем статус у нужной дм
                            it.apply {
                                // Rows are changed in place, so the map returns the same row
                                // objects. A null result code is stored as 0.
                                this.ffd12Status = ffD12Status
                                this.ffd12ResultCode = ffd12ErrorCode ?: 0
                                this.driverError = ffD12OfflineStatus
                                this.sendImcRequest = sendImcRequest
                            }
                        }
                        //и всем остальным
                        it
                    }
                    // Each matching item is saved once per status change, with all its rows.
                    updateOrderItem(orderItem, result)
                }
    }

    /**
     * The rows are assigned before saving, so the in-memory item changes even if the save fails.
     * Any other item type throws IllegalArgumentException, which reaches the caller.
     */
    private fun updateOrderItem(orderItem: IMarkedOrderItem, statuses: List<DataMatrixStatus>) {
        timber().d("[FFD12] updateOrderItem $statuses for ${orderItem.id} is done")
        timber().i("MOB-4496 updateOrderItem SIZE(${statuses.size}) QUANTITY(${orderItem.quantity})")
        orderItem.markingDataStatuses = statuses

        sessionFactory.create().use {
            // Each branch passes the smart-cast concrete type to modifyEntity.
            if (orderItem is OrderItem) {
                it.modifyEntity(orderItem)
            } else if (orderItem is OrderItemFiscals) {
                it.modifyEntity(orderItem)
            } else throw IllegalArgumentException("Unknown order item type")
        }
    }

    /**
     * Подписываемся на обновления текущего заказа и перепроверяем его маркировки
     */
    private fun subscribeOnCurrentOrderUpdates() {
        // FFD 1.2 is checked only when subscribing, so a later switch neither adds nor drops this
        // subscription. Each update clears the buffer and queues every code again; after an error,
        // the subscription is made anew.
        if (!isNewFFd()) return

        currentOrderProvider.currentOrderRealUpdatePublishSubject
                .subscribeIO()
                .subscribe({
                    recheckDataMatrixes()
                }, {
                    timber().e(it)
                    subscribeOnCurrentOrderUpdates()
                }).addTo(compositeDisposable)
    }

    /**
     * Подписываемся на обновление товаров у ордера
     */
    private fun subscribeOnOrderItemUpdates() {
        // Queues the codes of an added or updated OrderItem that are not yet buffered for that
        // item; other item types are ignored. An exception from checkDataMatrix, such as a full
        // buffer, ends this subscription through its error handler, which subscribes again. The
        // item's remaining codes are then not queued.
        if (!isNewFFd()) return

        currentOrderProvider.currentOrderAddedOrUpdatedItemPublishSubject
                .subscribeIO()
                .subscribe({
                    when (it) {
                        is OrderItem -> {
                            it.markingDatas.filter { data -> ffd12MarkingList.none { mdr -> mdr.markingData.id == data.id && mdr.orderItemId == it.id } }.apply {
                                // FUR items are skipped, whether FUR is their free-price product
                                // type or their product variation's type.
                                if (it.freePriceProductType == ProductType.FUR) {
                                    this@FFD12UseCase.timber().i("[FFD12] freePriceProductType is FUR, will not check DM=${it.markingDatas}")
                                } else {
                                    with(it.productVariation) {
                                        if (this?.productType != ProductType.FUR) forEach { data ->
                                            checkDataMatrix(data, it.id, true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, {
                    timber().e(it)
                    subscribeOnOrderItemUpdates()
                })
                .addTo(compositeDisposable)
    }

    /** проверяет возможно ли продавать маркированные товары при включенной новой ффд */
    fun checkCanSellDataMatrixes() {
        // Throws on the first failing condition, in this order: full buffer, device without
        // marking support, failed ISM address check. With FFD 1.2 off, nothing is checked.
        if (!isNewFFd()) return

        if (isBufferOverflow()) throw FFd12DatamatrixBufferException()

        if (!printerPreferencesHelper.ffd12DoesDeviceSupportMarking()) {
            throw FFd12DeviceNotSupportException()
        }
        if (!printerPreferencesHelper.ffd12IsIsmAddressCorrect()) {
            throw FFd12IsmNotCorrectException()
        }
    }

    /**
     * Очищает буфер и заново отправляет на проверку все маркировки текущего заказа
     */
    private fun recheckDataMatrixes() {
        // The buffer and the printer's results are cleared before the order is tested for null, so
        // the buffer is emptied even when there is no current order.
        if (!isNewFFd()) return

        val order = currentOrderProvider.order

        try {
            timber().i("[FFD12] order was changed, will clear marking buffer")
            clearMarkingCodeValidationResult()
        } catch (e: InterruptedException) {
            timber().w("Will interrupt current process")
        }

        if (order == null) return

        currentOrderProvider.markedOrderItems
                .filter { it.markingData.isNotEmpty() }
                .forEach { orderItem ->
                    for (markingData in orderItem.markingData) {
                        // break leaves this item's codes. Since the type belongs to the item, none
                        // of its codes is checked, and the next item follows.
                        if (orderItem.productType == ProductType.FUR) {
                            //для FUR проверка не производится
                            timber().i("[FFD12] freePriceProductType is FUR, will not check DM=${markingData.realDataMatrix}")
                            break
                        } else {
                            // A failed enqueue marks only that code UNKNOWN, and the loop goes on.
                            // Since the buffer starts empty here, an order with 95 distinct codes
                            // queues 90 of them and marks the other 5 UNKNOWN, unless entries
                            // leave the buffer meanwhile.
                            try {
                                checkDataMatrix(markingData, orderItem.id, true)
                            } catch (e: Exception) {
                                changeDataMatrixStatus(markingData, UNKNOWN, isSell = true)
                            }
                        }
                    }
                }
    }

    /**
     * нужно ли ждать ответа на проверку DM (выключено настройкой отправки без ответа)
     */
    private fun needToWaitForResult() = !settingsRepository.ffd12SendDMWithoutResponse

    /**
     * Заполнен ли буфер проверок (90 и более кодов)
     */
    private fun isBufferOverflow(): Boolean = ffd12MarkingList.size >= MAX_DATAMATRIXES_PER_ORDER

    /**
     * Отладочный функционал для вывода всей очереди на проверку
     */
    private fun printCurrentBuffer() = buildString {
        append("\n")
        append("[FFD12 BUFFER] Current buffer:")
        append("\n")
        if (ffd12MarkingList.isEmpty()) {
            append(" -------- EMPTY")
            append("\n")
        } else {
            ffd12MarkingList.forEach {
                append("- ${it.markingData.realDataMatrix} : ffdSuccess=${it.ffd12Success}, ffdResult=${it.ffd12Result}")
                append("\n")
            }
        }
        append("\n")
        this@FFD12UseCase.timber().d(this.toString())
    }

    /**
     * Отменить текущую проверку и очистить результаты проверки
     */
    private fun clearMarkingCodeValidationResult() {
        // The two separate tries mean a failing cancel does not stop the clear. The buffer is
        // emptied only if the printer's clear call does not throw.
        if (!isNewFFd()) return

        try {
            timber().i("[FFD12] cancelMarkingCodeValidation")
            printer?.cancelMarkingCodeValidation()
        } catch (err: Exception) {
            Timber.e(err.message)
        }

        try {
            timber().i("[FFD12] clearMarkingCodeValidationResult")
            printer?.clearMarkingCodeValidationResult()

            ffd12MarkingList.clear()
            printCurrentBuffer()

        } catch (err: Exception) {
            Timber.e(err.message)
        }
    }
}
