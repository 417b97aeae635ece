/*
 * Reads sales and refund history for a point of sale and shapes it for the history screens, run as
 * RxJava chains whose callables query the payment repository. Day history comes from the local
 * database first, then again after the backend has loaded and saved that day's operations. Every
 * history or search result goes through the same two steps: operations without order details are
 * dropped, then missing item names are filled in and the list is sorted and pruned. Refunds are a
 * chain that checks the shift, terminal and pay flow before building refundable lines;
 * createRefundOperation then hands the chosen data to RefundUseCase.
 */
package ru.altevel.paymenthistory.domain.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.ReaderType
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.validators.TerminalValidator
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.presentation.ui.utils.DateRuFormatUtil
import ru.altevel.base.presentation.ui.utils.DateTimeUtil
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.ClientsInteractor
import ru.altevel.maindata.payment.PaymentOperationType
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser
import ru.altevel.payment.data.db.model.AbstractDetails
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.repository.PaymentOperationRepository
import ru.altevel.payment.domain.model.Status
import ru.altevel.payment.domain.usecase.IPrintReceiptManager
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase
import ru.altevel.payment.domain.validator.PayFlowOperationValidator
import ru.altevel.paymenthistory.R
import ru.altevel.paymenthistory.domain.exception.RefundException
import ru.altevel.paymenthistory.domain.model.RefundSuccessModel
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM
import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM
import ru.altevel.transport.domain.model.TicketData

/**
 * Stateless apart from the lazy parser, so one instance can serve several screens; every database
 * read runs on whatever thread subscribes unless a chain sets subscribeOn itself.
 */
class PaymentHistoryInteractor @Inject constructor(
    private val repository: PaymentOperationRepository,
    private val terminalManager: TerminalManager,
    private val shiftUseCase: ShiftUseCase,
    private val terminalValidator: TerminalValidator,
    private val buildInfoProvider: IBuildInfoProvider,
    private val printReceiptManager: IPrintReceiptManager,
    private val payFlowOperationValidator: PayFlowOperationValidator,
    private val accountInfoPrefs: AccountInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val clientsInteractor: ClientsInteractor,
    private val refundUseCase: RefundUseCase,
    private val menuRepository: IMenuRepository,
    private val qrCodePaymentsUseCase: QrCodePaymentsUseCase,
    private val menuAndProductsQueriesDbSource: MenuAndProductsQueriesDbSource
) {
    /**
     * Built on first use, so instances that never check marking codes never create the parser.
     */
    private val furDataMatrixParser by lazy { FurDataMatrixParser() }

    /**
     * Runs the query synchronously on the calling thread, with no Rx wrapping.
     */
    fun queryForAllProductUnits(): List<ProductUnit> {
        return menuAndProductsQueriesDbSource.queryAllProductUnits()
    }

    /**
     * Emits the list for the calendar day that contains date, in the device's default time zone,
     * possibly more than once. Because the two sources are merged, an error from the backend load
     * ends the whole stream, even after local data has been emitted.
     */
    fun requestPaymentHistory(date: Date): Flowable<List<PaymentOperation>> {
        return Flowable.just(getTimeStamps(date))
            .doOnNext {
                // it[0] is the inclusive day start and it[1] the next midnight, both epoch
                // milliseconds.
                timber().i("Will request payment history from backend: from ${it[0]} to ${it[1]}")
            }
            .flatMap { timestamps ->
                // Local data is emitted right away, then once more after syncing with the backend
                val dbFlowable = getPaymentHistoryFromDB(timestamps.toLongArray()).subscribeOn(Schedulers.io()).filter { it.isNotEmpty() }
                // defer makes the network call and the preference reads happen at subscription, on
                // the io thread picked below; without it the call would run synchronously inside
                // this flatMap on the caller's thread.
                val backendFlowable = Single
                    .defer {
                        // The backend result is not used directly; once it succeeds the same day
                        // is re-read from the database, so both emissions share one format.
                        repository.loadAndSaveByTimestamps(
                                accountInfoPrefs.companyId,
                                sellPointPreferencesHelper.sellPointId.toString(),
                                deviceInfoPreferencesHelper.deviceId,
                                timestamps
                            )
                    }
                    .toFlowable()
                    .subscribeOn(Schedulers.io())
                    .flatMap { getPaymentHistoryFromDB(timestamps.toLongArray()) }

                // Emission order depends on which io task finishes first, so the synced list can,
                // in principle, arrive before the local one.
                return@flatMap Flowable.merge(dbFlowable, backendFlowable)
            }
    }

    /**
     * Looks up by external id and applies the same filtering, naming, sorting and type pruning as
     * day history.
     */
    fun requestBySearchString(searchString: String): Flowable<List<PaymentOperation>> {
        return Flowable
            .fromCallable { repository.queryPaymentOperationByExtId(searchString) }
            .map { filterFakeOperations(it) }
            .map { setCustomNamesFromDB(it) }
    }

    /**
     * Same pipeline as requestBySearchString, but uses the repository's transport-specific
     * external id query.
     */
    fun requestBySearchStringTransport(searchString: String): Flowable<List<PaymentOperation>> {
        return Flowable
            .fromCallable { repository.queryPaymentOperationByExtIdTransport(searchString) }
            .map { filterFakeOperations(it) }
            .map { setCustomNamesFromDB(it) }
    }

    /**
     * When isRefund is false, requestId is treated as an original operation and its child
     * operations are returned. When true, only the operation with that id is returned, or an empty
     * list if none exists.
     */
    fun requestAssociatedOperations(requestId: UUID, isRefund:Boolean): Flowable<List<PaymentOperation>> {
        return (if (!isRefund) {
                Flowable
                    .fromCallable { repository.queryPaymentOperationsByOriginalOperationId(requestId) }
            } else {
                Flowable
                    .fromCallable { mutableListOf<PaymentOperation>().apply { repository.queryPaymentOperationById(requestId)?.let { this.add(it) } } }
            })
            .map { filterFakeOperations(it) }
            .map { setCustomNamesFromDB(it) }
    }

    /**
     * Completes empty instead of erroring when no row has this id, so callers can tell "not found"
     * apart from a failure.
     */
    fun requestPaymentOperationById(id: UUID): Maybe<PaymentOperation> {
        return Maybe.create {
            val operation = repository.queryPaymentOperationById(id)
            if (operation != null) {
                it.onSuccess(operation)
            } else {
                it.onComplete()
            }
        }
    }

    /**
     * Gates run in order, and the first failing one ends the stream with a RefundException that
     * carries a string resource or message. The gates are: shift open, terminal valid, and
     * pay-flow status for the operation's method and fiscal flag. Only after all pass are the
     * refundable product and service lines built against the operations already linked to this
     * payment.
     */
    fun startRefundProcess(selectedOperationId: UUID, associatedPaymentOperations: List<PaymentOperation>): Flowable<List<AbstractDetails>> {
        return shiftUseCase.isShiftOpen()
            .toFlowable()
            .doOnNext {
                if (!it) {
                    // The Boolean from isShiftOpen is used only here; later steps ignore it and
                    // re-read the operation by id.
                    throw RefundException(R.string.payments_history_shift_closed_error)
                }
            }
            .doOnNext {
                // Terminal validation is skipped when no reader is set or the reader is a
                // standalone POS; every other reader type must report STATUS_OK.
                if (terminalManager.getPosTerminalType() != ReaderType.NotSpecified &&
                    terminalManager.getPosTerminalType() != ReaderType.StandalonePos
                ) {
                    val validatorResult = terminalValidator.validateCurrentTerminal()
                    if (validatorResult.status != TerminalValidator.Status.STATUS_OK) {
                        throw RefundException(validatorResult.errorMessage)
                    }
                }
            }
            .flatMap {
                Flowable
                    .fromCallable { repository.queryPaymentOperationById(selectedOperationId) }
            }
            .flatMapSingle {
                // The QR payment token travels as the second half of the pair so the validation
                // step can pass it on.
                qrCodePaymentsUseCase.getToken()
                    .map { token ->
                        it to token
                    }
            }
            .doOnNext {
                val selectedOperation = it.first

                val payFlowStatus = validateOperation(
                    selectedOperation.transactionMethod,
                    selectedOperation.isFiscalRecords,
                    it.second
                )

                // Status.SUCCESS is the only value that lets the refund continue; any other status
                // supplies its own resId for the error.
                if (payFlowStatus != Status.SUCCESS) throw RefundException(payFlowStatus.resId)
            }
            .map {
                val selectedOperation = it.first
                val details = selectedOperation.orderDetails?.details

                // Product types are resolved before refund lines are computed, using the same
                // precedence as getCorrectProductType, so the compute step sees a type for stored,
                // variation-based and fur-marked items.
                if (details != null && selectedOperation.orderDetails != null) {
                    details.forEach { detail ->
                        detail.productType = getCorrectProductType(detail)
                    }

                    // The details list is mutated in place, and orderDetails is then reassigned
                    // through copy() with that same list.
                    selectedOperation.orderDetails = selectedOperation.orderDetails?.copy(details = details)
                    selectedOperation to it.second
                } else {
                    it
                }
            }
            .flatMap {
                Flowable.fromCallable {
                    // Product lines come first and service lines second in the returned list, both
                    // computed against associatedPaymentOperations.
                    val detailsArray = PaymentOperationComputeUtil.prepareRefundDetailList(it.first, associatedPaymentOperations)
                    val serviceDetails = PaymentOperationComputeUtil.prepareRefundServiceDetailList(it.first, associatedPaymentOperations)

                    ArrayList<AbstractDetails>().apply {
                        addAll(detailsArray)
                        addAll(serviceDetails)
                    }
                }
            }
    }

    /**
     * Works on the stored operation. For a Combo method only, its cardSum is replaced before
     * printing with the card total of child operations matching its own type; other methods print
     * as stored.
     */
    fun printDuplicateReceipt(selectedOperationId: UUID): Completable {
        return Flowable
            .fromCallable {
                val selectedOperation = repository.queryPaymentOperationById(selectedOperationId)

                if (selectedOperation != null && selectedOperation.transactionMethod == TransactionMethod.Combo) {
                    // type must be non-null for Combo operations, because the !! throws otherwise.
                    // The second component of getComboOperationSum is the card total.
                    val sumsTypes = getComboOperationSum(selectedOperationId, selectedOperation.type!!)
                    selectedOperation.cardSum = sumsTypes.second
                }
                selectedOperation
            }
            .flatMapCompletable { printReceiptManager.printDuplicateReceipt(it) }
    }

    /**
     * Gathers everything the refund needs into one RefundSuccessModel at subscription time, then
     * delegates creation and optional paper printing to RefundUseCase. The operation must exist,
     * because the !! throws otherwise.
     */
    fun createRefundOperation(operationId: UUID,
                              resultDataFromAdapter: ArrayList<OrderDetailItemVM>,
                              cashSum: BigDecimal,
                              cardSum: BigDecimal,
                              comment: String,
                              readerType: ReaderType?,
                              slip: String?,
                              emailOrPhone: String?,
                              printPaperReceipt: Boolean): Completable {

        return Flowable.fromCallable {
            val paymentOperation =
                repository.queryPaymentOperationById(operationId)!!

            val clientId =
                clientsInteractor.getClientById(paymentOperation.clientId)
            // A non-null emailOrPhone from the caller overrides the client's stored email. The
            // customer data and INN always come from the stored client, if there is one.
            val clientInfo =
                ClientInfo(
                    emailOrPhone
                        ?: clientId?.email,
                    clientId?.customerData,
                    clientId?.customerInn
                )

            // In transport builds all six ticket fields are required; any null among them throws
            // and fails the Completable. Other builds send no ticket data.
            val ticketData = if (buildInfoProvider.isTransport) {
                TicketData(
                    transportRouteId = paymentOperation.transportRouteId!!,
                    transportTicketSerial = paymentOperation.transportTicketSerial!!,
                    transportTicketNumber = paymentOperation.transportTicketNumber!!,
                    transportNumber = paymentOperation.transportNumber!!,
                    transportType = paymentOperation.transportType!!,
                    transportSellPointName = paymentOperation.transportSellPointName!!
                )
            } else {
                null
            }

            RefundSuccessModel(readerType, paymentOperation, clientInfo, resultDataFromAdapter, cashSum, cardSum, comment, slip, ticketData)
        }.flatMapCompletable {
            refundUseCase.createRefundOperation(it, printPaperReceipt)
        }
    }

    /**
     * Transport builds skip pay-flow validation entirely. Otherwise the validator gets the method,
     * the fiscal flag, a fixed false for its third argument, and the token.
     */
    private fun validateOperation(
        transactionMethod: TransactionMethod?,
        fiscalRecords: Boolean,
        qrcToken: String?
    ): Status {
        if (buildInfoProvider.isTransport) {
            return Status.SUCCESS
        }
        return payFlowOperationValidator.validatePaymentOperationStatus(
                transactionMethod,
                fiscalRecords,
                false,
                qrcToken
            )
    }

    /**
     * Only fur is detected here. With empty marking data, or no code the fur parser accepts, the
     * result is null.
     */
    private fun getProductTypeByDm(details: Details): ProductType? {
        val isFur = details.markingData.any {
            furDataMatrixParser.matches(it.dataMatrix)
        }
        return if (isFur) ProductType.FUR else null
    }

    /**
     * Internal so the day stream can reuse it for both the local and post-sync reads. timeStamps
     * is the [start, end) pair from getTimeStamps.
     */
    internal fun getPaymentHistoryFromDB(timeStamps: LongArray): Flowable<List<PaymentOperation>> {
        return Flowable
            .fromCallable { repository.queryGetHistoricalPaymentOperationForOneDay(timeStamps) }
            .map { filterFakeOperations(it) }
            .map { setCustomNamesFromDB(it) }
    }

    /**
     * Operations without order details are dropped from every list this class returns.
     */
    private fun filterFakeOperations(items: List<PaymentOperation>): List<PaymentOperation> {
        return items.filter { it.orderDetails != null }
    }

    /**
     * Truncates to local midnight, then adds one calendar day. For example, 14:35 on some date
     * gives that day's 00:00 and the next day's 00:00. Across a DST change the span is 23 or 25
     * hours, and adding DAY_OF_YEAR rolls into the next year on the last day.
     */
    private fun getTimeStamps(selectedDay: Date): List<Long> {
        val cal = Calendar.getInstance()
        cal.time = selectedDay
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val startTimestamp = cal.timeInMillis

        cal.add(Calendar.DAY_OF_YEAR, 1)

        return listOf(startTimestamp, cal.timeInMillis)
    }

    /**
     * Mutates the details of the given operations in place, then returns a new list sorted
     * newest-first by createdDate with Cancel and Withdraw operations removed.
     */
    private fun setCustomNamesFromDB(items: List<PaymentOperation>): List<PaymentOperation> {
        items.forEach {
            val orderDetails = it.orderDetails
            it.orderDetails?.details?.forEach { detail ->
                if (detail.customProductName.isNullOrEmpty()) {
                    val menuName = detail.menuName
                    val varName = detail.variationName
                    // A product already carrying a custom name is left alone. With both menu and
                    // variation names, for example "Latte" and "Large", it becomes "Latte Large".
                    // Otherwise the menu product's name is looked up, and stays empty if the id or
                    // product is missing.
                    if (menuName.isNullOrEmpty() || varName.isNullOrEmpty()) {
                        val productId = detail.menuProductId
                        if (productId != null) {
                            val product = repository.queryMenuProductById(productId)
                            product?.let { detail.customProductName = it.name }
                        }
                    } else {
                        detail.customProductName = "$menuName $varName"
                    }
                }
            }
            it.orderDetails?.serviceDetails?.forEach { service ->
                if (service.customProductName.isNullOrEmpty()) {
                    val menuName = service.menuName
                    val varName = service.variationName
                    // Services have no database fallback; a service missing either name keeps an
                    // empty custom name.
                    if (!menuName.isNullOrEmpty() && !varName.isNullOrEmpty()) {
                        service.customProductName = "$menuName $varName"
                    }
                }
            }
            it.orderDetails = orderDetails
        }
        return items
            .sortedByDescending { it.createdDate }
            .filter { it.type != PaymentOperationType.Cancel && it.type != PaymentOperationType.Withdraw }
    }

    /**
     * Copies a stored product line into a view model. salePrice and quantity must be non-null,
     * because each !! throws otherwise. Modifier names are looked up one by one, and the product
     * type uses the same resolution as refunds.
     */
    fun convertProductDetailsToOrderDetailItemVM(productDetails: Details): OrderDetailItemVM {
        val orderDetailItem = OrderDetailItemVM()
        orderDetailItem.type = OrderDetailItemVM.ViewModelType.product
        orderDetailItem.name = productDetails.customProductName
        orderDetailItem.imageUrl = productDetails.imageUrl
        orderDetailItem.categoryColor = productDetails.parentCategoryColor
        orderDetailItem.price = productDetails.salePrice!!
        orderDetailItem.quantity = productDetails.quantity!!
        orderDetailItem.productUnitId = productDetails.productUnitId
        orderDetailItem.isGift = productDetails.isGift
        orderDetailItem.discount = productDetails.discount
        // A null variation id becomes zero through orZero.
        orderDetailItem.productVariationId = productDetails.productVariationId.orZero()
        orderDetailItem.menuName = productDetails.menuName
        orderDetailItem.positionNumber = productDetails.positionNumber
        orderDetailItem.variationName = productDetails.variationName
        orderDetailItem.parentCategoryColor = productDetails.parentCategoryColor
        orderDetailItem.menuProductId = productDetails.menuProductId
        orderDetailItem.productVariationPrice = productDetails.productVariationPrice
        orderDetailItem.appliedLoyaltyCampaignIds = productDetails.appliedLoyaltyCampaignIds
        orderDetailItem.alcoholStamps = productDetails.alcoholStampsArray
        orderDetailItem.paymentObjectType = productDetails.paymentObjectType
        // stCode is copied only in Kirgizia builds and is left unset elsewhere.
        if (buildInfoProvider.isKirgizia) {
            orderDetailItem.stCode = productDetails.productVariationStCode
        }
        orderDetailItem.taxSection = productDetails.productVariationTaxSection
        if (productDetails.menuModifiers.isNotEmpty()) {
            val menuModifiers = arrayListOf<OrderDetailItemVM.MenuModifierVM>()
            for (menuModifier in productDetails.menuModifiers) {
                val menuModifierVM = OrderDetailItemVM.MenuModifierVM(menuModifier)
                // A modifier with no id, or with no matching database row, keeps a null name.
                menuModifierVM.id?.let {
                    val modifier = repository.getMenuModifierById(it)
                    menuModifierVM.name = modifier?.name
                }
                menuModifiers.add(menuModifierVM)
            }
            orderDetailItem.menuModifiersVM = menuModifiers
        }
        orderDetailItem.markingData = productDetails.markingData
        orderDetailItem.isMarked = productDetails.isMarked
        orderDetailItem.packCount = productDetails.packCount
        orderDetailItem.isExcise = productDetails.isExcise
        // Marking statuses always start empty, whatever was stored for this line.
        orderDetailItem.markingDataStatuses = arrayListOf()
        orderDetailItem.agentType = productDetails.agentType
        orderDetailItem.agentData = productDetails.agentData
        orderDetailItem.supplierId = productDetails.supplierId
        orderDetailItem.supplierName = productDetails.supplierName
        orderDetailItem.supplierInn = productDetails.supplierInn
        orderDetailItem.supplierPhoneNumber = productDetails.supplierPhoneNumber
        orderDetailItem.productType = getCorrectProductType(productDetails)
        orderDetailItem.customPaymentAmount = productDetails.customPaymentAmount
        orderDetailItem.paymentMethod = productDetails.paymentMethod
        return orderDetailItem
    }

    /**
     * Precedence: the type stored on the line, then the type of its product variation from the
     * menu repository, then fur detection from marking codes. The first non-null wins, and null
     * means none applied.
     */
    private fun getCorrectProductType(details: Details): ProductType? {
        val productType =
            details.productType
                ?: details.productVariationId?.let {
                    menuRepository.queryProductVariationById(it)
                }
                ?.let {
                    variation -> variation.productType
        } ?: getProductTypeByDm(details)
        return productType
    }

    /**
     * Builds the history row plus its item list. Only Payment and ComboPayment show as payments,
     * and every other type, including null, shows as a refund. Both combo types set comboItem.
     */
    fun getPaymentHistoryItemVMFromPaymentOperation(paymentOperation: PaymentOperation): PaymentHistoryItemVM {
        return PaymentHistoryItemVM(paymentOperation.id).apply {
            creatorName = paymentOperation.creatorName
            createdTime = DateTimeUtil.getReadableTime(paymentOperation.operationDate)
            createdDate = DateRuFormatUtil.getTimeAndDate(Date(paymentOperation.operationDate))
            operationDate = Date(paymentOperation.operationDate)
            sum = paymentOperation.fullPriceAmount
            paymentMethod = paymentOperation.transactionMethod
            operationType = when (paymentOperation.type) {
                PaymentOperationType.Payment  -> PaymentHistoryItemVM.OperationType.payment
                PaymentOperationType.ComboPayment -> PaymentHistoryItemVM.OperationType.payment
                else -> PaymentHistoryItemVM.OperationType.refund
            }
            if (paymentOperation.type == PaymentOperationType.ComboPayment || paymentOperation.type == PaymentOperationType.ComboRefund) {
                comboItem = true
            }
            // Transport builds show "serial number". Other builds zero-pad extId to 13 digits, so
            // 42 becomes "0000000000042".
            extId = if (buildInfoProvider.isTransport)
                "${paymentOperation.transportTicketSerial} ${paymentOperation.transportTicketNumber}"
            else
                String.format(Locale.getDefault(), "%013d", paymentOperation.extId)
            cardMask = paymentOperation.cardMask
            originalOperationId = paymentOperation.originalOperationId
            paymentScriptId = paymentOperation.paymentScriptId
            readerType = paymentOperation.safeReaderType
            paymentTransactionId = paymentOperation.paymentTransactionId
            tradingType = paymentOperation.tradingType
            isTransport = buildInfoProvider.isTransport
        }.also { item ->
            val result = ArrayList<OrderDetailItemVM>()

            // Products come first and services second. Null product lines and offset-advance lines
            // of either kind are left out, and a missing orderDetails leaves the list empty.
            paymentOperation.orderDetails?.let { order ->
                order.details.forEach {
                    if (it != null && !it.isOffsetAdvance)
                        result.add(convertProductDetailsToOrderDetailItemVM(it))
                }
                order.serviceDetails.forEach { detailService ->
                    if (!detailService.isOffsetAdvance) {
                        OrderDetailItemVM.convertFromModel(detailService).let {
                            result.add(it)
                        }
                    }
                }
            }
            item.detailItems = result
        }
    }

    /**
     * For each child of operationId, sums that child's own Refund-matching children. Components
     * are added position by position, so the first slot of the result totals the first slots of
     * each getComboOperationSum call.
     */
    fun getComboRefundOperationSum(operationId: UUID): Single<Pair<BigDecimal, BigDecimal>> {
        return Single.fromCallable {
            val operations = repository.queryPaymentOperationsByOriginalOperationId(operationId)
            var cardSum = ZERO
            var cashSum = ZERO
            operations.forEach { operation ->
                val sumsTypes = getComboOperationSum(operation.id, PaymentOperationType.Refund)
                cardSum = cardSum.add(sumsTypes.first)
                cashSum = cashSum.add(sumsTypes.second)
            }
            cardSum to cashSum
        }
    }

    /**
     * Sums direct children of operationId whose type matches, treating Payment and ComboPayment as
     * one kind and Refund and ComboRefund as another. Only Cash and Card amounts count, and a null
     * sum adds zero. Returns (cash, card). For example, a Payment child paid 100 in cash and a
     * ComboPayment child paid 50 by card, queried with Payment, give (100, 50).
     */
    fun getComboOperationSum(operationId: UUID, type: PaymentOperationType): Pair<BigDecimal, BigDecimal> {
        var cardSum = ZERO
        var cashSum = ZERO
        val operations = repository.queryPaymentOperationsByOriginalOperationId(operationId)
        operations.forEach { operation ->
            if (operation.type == type ||
                (type == PaymentOperationType.Payment && operation.type == PaymentOperationType.ComboPayment) ||
                (type == PaymentOperationType.Refund && operation.type == PaymentOperationType.ComboRefund) ||
                (type == PaymentOperationType.ComboPayment && operation.type == PaymentOperationType.Payment) ||
                (type == PaymentOperationType.ComboRefund && operation.type == PaymentOperationType.Refund)
            ) {
                // Any other transaction method is ignored here, including null and nested Combo,
                // so neither total changes for it.
                when (operation.transactionMethod) {
                    TransactionMethod.Cash -> cashSum = cashSum.add(operation.sum ?: ZERO)
                    TransactionMethod.Card -> cardSum = cardSum.add(operation.sum ?: ZERO)
                    else -> {}
                }
            }
        }
        // Cash comes first and card second; printDuplicateReceipt reads the card total from the
        // second slot.
        return cashSum to cardSum
    }
}
