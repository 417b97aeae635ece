/*
 * Turns a confirmed refund selection into a stored refund operation, prints the matching receipts
 * and, for marked alcohol, reports the return to EGAIS. The public entry point runs one Rx chain
 * in order. First, createRefund maps the selected view-model rows to product and service details
 * and adjusts the cash and card sums for an advance offset. Then the payment operation manager
 * stores the refund, and printReceipt branches on whether the stored operation is fiscal. Both
 * branches print an optional terminal slip first and mark the refund completed only after the
 * receipt prints. The fiscal branch then checks the original payment's stored printer error before
 * sending stamps to EGAIS and printing the EGAIS slip.
 */
package ru.altevel.paymenthistory.domain.usecase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.extensions.orZero
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSlip
import ru.altevel.egais.domain.model.AlcoholItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.EgaisSlip
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.payment.TransactionMethod
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.payment.data.db.model.DetailMenuModifier
import ru.altevel.payment.data.db.model.DetailService
import ru.altevel.payment.data.db.model.Details
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.data.repository.PrintReceiptRepository
import ru.altevel.payment.domain.usecase.IPaymentOperationManager
import ru.altevel.payment.domain.usecase.IPrintReceiptManager
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryScope
import ru.altevel.paymenthistory.domain.model.RefundSuccessModel
import ru.altevel.paymenthistory.presentation.model.OrderDetailItemVM

/**
 * Has no fields besides injected dependencies, so each call works only from its arguments, those
 * managers and the preferences they read.
 */
@PaymentHistoryScope
class RefundUseCase @Inject constructor(
    private val paymentOperationManager: IPaymentOperationManager,
    private val printReceiptManager: IPrintReceiptManager,
    private val alcoInteractorProvider: AlcoInteractorProvider,
    private val shiftUseCase: ShiftUseCase,
    private val printReceiptRepository: PrintReceiptRepository,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPrefers: DeviceInfoPreferencesHelper,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val subscriptionHelper: SubscriptionHelper
) {

    /**
     * The Pair carries the computed Refund alongside the created PaymentOperation, so printing can
     * use both the stored operation and the product details. Those details include an appended
     * advance-offset detail when the original payment had one. Nothing runs until the Completable
     * is subscribed, and an error at any step stops all later steps.
     */
    fun createRefundOperation(successModel: RefundSuccessModel, printPaperReceipt: Boolean): Completable =
        createRefund(successModel)
            .flatMap { refund ->
                paymentOperationManager.createRefundOperation(
                    successModel.originalPayment,
                    refund.productDetails,
                    refund.serviceDetails,
                    refund.cashSum,
                    refund.cardSum,
                    successModel.comment,
                    successModel.ticketData
                ).map { Pair(refund, it) }
            }
            .flatMapCompletable {
                printReceipt(it.second, successModel, it.first.productDetails, printPaperReceipt)
            }

    /**
     * Runs the mapping lazily inside fromCallable. Any exception thrown while building details,
     * including a division error in correctAdvance, becomes an error of the returned Single rather
     * than a throw to the caller.
     */
    private fun createRefund(successModel: RefundSuccessModel): Single<Refund> =
        Single.fromCallable {
            val orderDetailsItems = mutableListOf<Details>()
            val orderServiceDetailsItems = mutableListOf<DetailService>()
            // Rows with a null type are dropped here, which lets the when below use type!!. Rows
            // of any type other than product or service are skipped as well.
            val productsToMapToRefund = successModel
                .resultDataFromAdapter
                .filter { it.type != null }

            for (viewModel in productsToMapToRefund) {
                when (viewModel.type!!) {
                    OrderDetailItemVM.ViewModelType.product -> {
                        val details = Details().apply {
                            positionNumber = viewModel.positionNumber
                            menuName = viewModel.menuName
                            variationName = viewModel.variationName
                            imageUrl = viewModel.imageUrl
                            parentCategoryColor = viewModel.parentCategoryColor
                            menuProductId = viewModel.menuProductId
                            productVariationId = viewModel.productVariationId
                            productUnitId = viewModel.productUnitId
                            customProductName = viewModel.name
                            productVariationPrice = viewModel.productVariationPrice
                            menuModifiers = convertModifiersFromVM(viewModel.menuModifiersVM)
                            appliedLoyaltyCampaignIds = viewModel.appliedLoyaltyCampaignIds
                            alcoholStampsArray = viewModel.alcoholStamps
                            paymentObjectType = viewModel.paymentObjectType
                            productVariationStCode = viewModel.stCode
                            isGift = viewModel.isGift
                            discount = viewModel.discount
                            quantity = viewModel.quantity
                            productVariationTaxSection = viewModel.taxSection
                            agentType = viewModel.agentType
                            agentData = viewModel.agentData
                            supplierId = viewModel.supplierId
                            supplierInn = viewModel.supplierInn
                            supplierName = viewModel.supplierName
                            supplierPhoneNumber = viewModel.supplierPhoneNumber
                            customPaymentAmount = viewModel.refundCustomPaymentAmount
                            paymentMethod = viewModel.paymentMethod
                            // A missing product type falls back to OTHER.
                            productType = viewModel.productType ?: ProductType.OTHER
                            // ArrayList(...) copies the marking lists, so later changes to the
                            // Details lists do not reach the view-model's lists, and the reverse.
                            markingData = ArrayList(viewModel.markingData)
                            markingDataStatuses = ArrayList(viewModel.markingDataStatuses)
                            isMarked = viewModel.isMarked
                            isExcise = viewModel.isExcise
                            packCount = viewModel.packCount

                            // salePrice is assigned only when the row has a per-item display
                            // price; otherwise Details keeps its default salePrice.
                            viewModel.priceToShowForOneItem?.let {
                                salePrice = it
                            }
                        }

                        orderDetailsItems.add(details)
                    }
                    OrderDetailItemVM.ViewModelType.service -> {
                        // toDetailService is resolved through the OrderDetailItemVM companion.
                        OrderDetailItemVM.toDetailService(viewModel).let(orderServiceDetailsItems::add)
                    }
                    else -> Unit
                }
            }

            timber().i("orderDetailsItems - $orderDetailsItems, orderServiceDetailsItems - $orderServiceDetailsItems")

            // The Refund returned here already includes any advance-offset correction.
            return@fromCallable correctAdvance(successModel, orderDetailsItems, orderServiceDetailsItems)
        }

    /**
     * Учитывает зачёт аванса: при частичном возврате пересчитывает его сумму пропорционально
     * и вычитает её из суммы возврата
     */
    private fun correctAdvance(
        successModel: RefundSuccessModel,
        orderDetailsItems: MutableList<Details>,
        orderServiceDetailsItems: MutableList<DetailService>
    ): Refund {
        val originalOrderDetails = successModel.originalPayment.orderDetails
        // Only the first original detail flagged as an advance offset is used. If none exists, the
        // sums and lists pass through unchanged.
        val offsetOfAdvance = successModel.originalPayment
            .orderDetails?.details
            ?.firstOrNull(Details::isOffsetOfAdvance)

        var cashSum = successModel.cashSum
        var cardSum = successModel.cardSum

        // Inside run, this is the offset detail taken from the original payment. So
        // customPaymentAmount below is read and overwritten on that same object before it is
        // appended to the refund list.
        offsetOfAdvance?.run {
            val totalDetailsLength = originalOrderDetails?.details?.size ?: 0
            val totalServiceDetailsLength = originalOrderDetails?.serviceDetails?.size ?: 0

            // The +1 counts the offset detail itself, which is in the original details but not
            // among the refunded rows. Example: an original with two products, the offset and one
            // service gives totals of 3 and 1. Refunding both products and the service gives 2+1=3
            // and 1, so the full offset amount is kept. Refunding only one product triggers the
            // proportional recalculation.
            if (orderDetailsItems.size + 1 != totalDetailsLength ||
                orderServiceDetailsItems.size != totalServiceDetailsLength
            ) {
                var totalRefundSum = orderDetailsItems.fold(BigDecimal.ZERO) { acc, detail -> acc + detail.salePrice.orZero() }
                totalRefundSum = orderServiceDetailsItems.fold(totalRefundSum) { acc, serviceDetail ->
                    acc + serviceDetail.salePrice.orZero()
                }

                // The order total sums every original detail, the offset detail included, plus all
                // original services; a missing salePrice counts as zero.
                var totalOrderSum = originalOrderDetails?.details?.fold(BigDecimal.ZERO) { acc, detail ->
                    acc + detail.salePrice.orZero()
                } ?: BigDecimal.ZERO

                totalOrderSum = originalOrderDetails?.serviceDetails?.fold(totalOrderSum) { acc, serviceDetail ->
                    acc + serviceDetail.salePrice.orZero()
                } ?: totalOrderSum

                // Example: offset 100.00, refunded 250.00, order 1000.00 gives
                // 100.00×250.00=25000.0000, divided by 1000.00 to 25.0000. divide with a rounding
                // mode keeps the dividend's scale and rounds half-even. A zero order total makes
                // divide throw ArithmeticException.
                customPaymentAmount = customPaymentAmount.orZero()
                    .multiply(totalRefundSum)
                    .divide(totalOrderSum, RoundingMode.HALF_EVEN)
            }

            // The offset detail is appended in both the full and the partial case, so the stored
            // refund lists it whenever the original had one.
            orderDetailsItems.add(offsetOfAdvance)

            // вычитаем из payment оплата
            when (successModel.originalPayment.transactionMethod) {
                TransactionMethod.Cash -> {
                    // Example: cashSum 500.00 with a corrected offset of 25.0000 becomes 475.0000.
                    cashSum = cashSum.subtract(customPaymentAmount.orZero())
                }

                // Card, operating-account and QR-code payments all reduce the card sum; any other
                // transaction method leaves both sums unchanged.
                TransactionMethod.Card,
                TransactionMethod.OperatingAccount,
                TransactionMethod.QrCode -> {
                    cardSum = cardSum.subtract(customPaymentAmount.orZero())
                }

                else -> Unit
            }
        }

        return Refund(
            cashSum = cashSum,
            cardSum = cardSum,
            productDetails = orderDetailsItems,
            serviceDetails = orderServiceDetailsItems
        )
    }

    /**
     * Chooses the receipt path from the operation returned by the manager; only the fiscal path
     * receives the product details and the caller's printPaperReceipt flag.
     */
    private fun printReceipt(
        paymentOperation: PaymentOperation,
        successModel: RefundSuccessModel,
        orderProductDetailsItems: List<Details>,
        printPaperReceipt: Boolean
    ): Completable {
        timber().i("isFiscalRecords - ${paymentOperation.isFiscalRecords}")

        return if (paymentOperation.isFiscalRecords) {
            printFiscalReceipt(
                paymentOperation = paymentOperation,
                successModel = successModel,
                orderProductDetailsItems = orderProductDetailsItems,
                printPaperReceipt = printPaperReceipt
            )
        } else {
            printNonFiscalReceipt(
                paymentOperation = paymentOperation,
                successModel = successModel
            )
        }
    }

    /**
     * Order matters: slip, then the fiscal receipt for the last shift id, then
     * onRefundOperationCompleted, and only then EGAIS. A failed print therefore leaves the
     * operation not completed and sends nothing to EGAIS. toSingleDefault passes the receipt's
     * fiscal parameters past the completion step to the EGAIS call.
     */
    private fun printFiscalReceipt(
        paymentOperation: PaymentOperation,
        successModel: RefundSuccessModel,
        orderProductDetailsItems: List<Details>,
        printPaperReceipt: Boolean
    ): Completable =
        printSlip(successModel)
            .andThen(
                printReceiptManager.printFiscalReceipt(
                    paymentOperation = paymentOperation,
                    printPaperReceipt = printPaperReceipt,
                    clientInfo = successModel.clientInfo,
                    shiftId = shiftUseCase.getLastShiftId(),
                    processNoPaperError = false
                )
            )
            .flatMap { fiscalParams ->
                paymentOperationManager.onRefundOperationCompleted(paymentOperation)
                    .toSingleDefault(fiscalParams)
            }
            .flatMapCompletable { fiscalParams ->
                // не отправляем в ЕГАИС при ошибке ККТ с кодом 260619
                Maybe
                    .fromCallable { printReceiptRepository.queryPrinterPaymentErrorByPaymentOperationId(successModel.originalPayment.id) }
                    .map { it.printerErrorCode != PrinterPaymentError.ALCO_ERROR_CODE }
                    .switchIfEmpty(Maybe.just(true))
                    .flatMapCompletable { isEgaisRefundRequired ->
                        if (isEgaisRefundRequired) {
                            // Reached when no printer error record exists for the original
                            // payment's id, since switchIfEmpty then supplies true. It is also
                            // reached when the stored error code differs from ALCO_ERROR_CODE.
                            sendToEgais(paymentOperation, fiscalParams, orderProductDetailsItems)
                        } else {
                            Completable.complete()
                        }
                    }
            }

    /**
     * A paper receipt is always requested here, without the no-paper retry. Completion follows the
     * print, so a print error leaves the refund not completed.
     */
    private fun printNonFiscalReceipt(paymentOperation: PaymentOperation, successModel: RefundSuccessModel): Completable =
        printSlip(successModel)
            .andThen(
                printReceiptManager.printNonFiscalReceipt(
                    paymentOperation = paymentOperation,
                    printPaperReceipt = true,
                    clientInfo = successModel.clientInfo,
                    processNoPaperError = false
                )
            )
            .andThen(paymentOperationManager.onRefundOperationCompleted(paymentOperation))

    /**
     * A terminal slip prints only when all three conditions hold. Either the printTerminalSlip
     * preference is on or the OPEN_AND_CLOSE_SHIFT subscription is not enabled. The reader type
     * must be one that checkReaderType accepts, and the slip text must be neither null nor blank.
     * Otherwise this step completes at once and the receipt still prints.
     */
    private fun printSlip(successModel: RefundSuccessModel): Completable =
        if ((printerPreferencesHelper.printTerminalSlip || !subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)) &&
            checkReaderType(successModel) &&
            !successModel.slip.isNullOrBlank()
        ) {
            fiscalPrinterManager.printSlip(successModel.slip, false, false)
        } else {
            Completable.complete()
        }

    /**
     * Accepts exactly seven reader types; any other value yields false and so suppresses the slip.
     */
    private fun checkReaderType(successModel: RefundSuccessModel): Boolean =
        successModel.readerType == ReaderType.InjenicoTermial ||
                successModel.readerType == ReaderType.InjenicoTermialMulipos ||
                successModel.readerType == ReaderType.DualConnector ||
                successModel.readerType == ReaderType.SberbankTerminal ||
                successModel.readerType == ReaderType.Castles ||
                successModel.readerType == ReaderType.UcsTerminal ||
                successModel.readerType == ReaderType.SkyPos
    /**
     * Builds one DetailMenuModifier per view-model modifier, in the same order. price is set only
     * when the view-model price is non-null; otherwise the modifier keeps its default price.
     */
    private fun convertModifiersFromVM(menuModifiersVM: ArrayList<OrderDetailItemVM.MenuModifierVM>): ArrayList<DetailMenuModifier> {
        val menuModifiers = ArrayList<DetailMenuModifier>()
        for (modifierVM in menuModifiersVM) {
            val menuModifier = DetailMenuModifier().apply {
                menuModifierId = modifierVM.id
                productUnitId = modifierVM.productUnitId
                menuModifierGroupId = modifierVM.menuModifierGroupId
                modifierVM.price?.let {
                    price = it
                }
            }
            menuModifiers.add(menuModifier)
        }
        return menuModifiers
    }

    /**
     * An item counts as alcohol only when its stamp array is non-empty and its first stamp is not
     * blank; later stamps are not checked here. With no such items the interactor is never chosen
     * and the Completable completes at once. Otherwise the chosen interactor registers a refund
     * sale under a fresh random UUID, and the returned slip is turned into an EgaisSlip and
     * printed.
     */
    fun sendToEgais(
        paymentOperation: PaymentOperation,
        fiscalParams: FiscalParams,
        orderDetailItems: List<Details>
    ): Completable {
        val alcoItems = orderDetailItems.filter { !it.alcoholStampsArray.isNullOrEmpty() && !it.alcoholStampsArray!!.first().isBlank() }

        return if (alcoItems.isNotEmpty()) {
            alcoInteractorProvider.chooseAlcoInteractor()
                .flatMap { alcoInteractor ->
                    alcoInteractor.sell(
                        fnFactoryNumber = fiscalParams.fnNumber,
                        shiftNumber = fiscalParams.shiftNumber,
                        documentNumber = fiscalParams.fiscalDocumentNumber,
                        uid = UUID.randomUUID(),
                        alcoItems = convertAlcoholItemsToDomainAlcoList(alcoItems),
                        isRefund = true
                    )
                }
                .map { alcoSlip ->
                    createEgaisSlip(paymentOperation, alcoSlip, fiscalParams)
                }
                .flatMapCompletable { egaisSlip ->
                    fiscalPrinterManager.printEgaisSlip(egaisSlip)
                }
        } else {
            Completable.complete()
        }
    }

    /**
     * Flattens items into one entry per stamp: an item with three stamps gives three entries
     * sharing its price, name and variation id. Items with a null stamp list add nothing. A null
     * price becomes zero and a null name becomes empty, while ean and volume are always null.
     */
    fun convertAlcoholItemsToDomainAlcoList(items: List<AlcoholItem>): List<AlcoOrderWineItem> {
        val result = ArrayList<AlcoOrderWineItem>()
        for (item in items) {
            item.alcoholStamps?.forEach { stamp ->
                result.add(
                    AlcoOrderWineItem(
                        barcode = stamp,
                        price = item.priceValue ?: BigDecimal.ZERO,
                        ean = null,
                        volume = null,
                        name = item.itemName.orEmpty(),
                        id = item.productVariationId.toString()
                    )
                )
            }
        }
        return result
    }

    /**
     * Combines the EGAIS response's url and sign with sell-point and device data read from
     * preferences at call time. It adds the fiscal shift and document numbers as strings.
     * EgaisSlip is built positionally, so receiptNumber placed before shiftNumber must match its
     * constructor's parameter order.
     */
    private fun createEgaisSlip(
        paymentOperation: PaymentOperation,
        alcoSlip: AlcoSlip,
        fiscalParams: FiscalParams
    ): EgaisSlip {
        val url = alcoSlip.url
        val sign = alcoSlip.sign
        val name = sellPointPreferencesHelper.sellPointLoyalName
        val inn = sellPointPreferencesHelper.sellPointInn
        val kpp = sellPointPreferencesHelper.sellPointKpp
        val deviceName = deviceInfoPrefers.deviceName
        val operationDate = paymentOperation.operationDate
        val shiftNumber = fiscalParams.shiftNumber.toString()
        val receiptNumber = fiscalParams.fiscalDocumentNumber.toString()

        return EgaisSlip(
            url, sign, name, inn, kpp, deviceName, operationDate, receiptNumber, shiftNumber
        )
    }

    /**
     * Result of createRefund: sums already reduced by any advance offset, and product details that
     * end with the offset detail when the original payment had one.
     */
    data class Refund(
        val cashSum: BigDecimal,
        val cardSum: BigDecimal,
        val productDetails: List<Details>,
        val serviceDetails: List<DetailService>
    )
}
