/*
 * Records the result of a finished card transaction as a payment operation for the current order
 * and runs the receipt printing that follows. `createPayment` saves the card result, takes a new
 * receipt id and collects the order's alcohol items. `createCardPaymentOperation` then resolves a
 * shift id and picks one of three routes: alcohol fiscal, fiscal or non-fiscal. Each route creates
 * the operation through `paymentManager` and then prints. The routes read the order, its id and
 * its items from the shared `currentOrderProvider`. Any error after the alcohol items are
 * collected becomes a `PaymentDataResult.Error` value instead of a failed `Single`.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.createOptional
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel
import ru.altevel.order.data.db.model.BaseOrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper
import ru.altevel.payment.domain.model.CardPaymentResult
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.model.PrintConfig
import ru.altevel.payment.domain.printer.PrintReceiptDelegate
import ru.altevel.settings.data.SettingsRepository

/**
 * Thirteen of the constructor dependencies are passed to `BasePaymentUseCase`. The shift,
 * preferences, pay-flow, Kirgizia, build-info and settings dependencies are used only by this
 * class.
 */
class CardPaymentUseCase @Inject constructor(
    private val shiftUseCase: ShiftUseCase,
    private val preferencesManager: PreferencesManager,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val paymentManager: PaymentManager,
    private val electronicReceiptCreateSyncUseCase: ElectronicReceiptCreateSyncUseCase,
    private val payFlowPreferencesHelper: PayFlowPreferencesHelper,
    private val alcoInteractorProvider: AlcoInteractorProvider,
    private val printReceiptManager: IPrintReceiptManager,
    private val printReceiptDelegate: PrintReceiptDelegate,
    private val featureHelper: IFeatureHelper,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPrefers: DeviceInfoPreferencesHelper,
    private val printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val subscriptionHelper: SubscriptionHelper,
    private val kirgiziaUseCase: KirgiziaUseCase,
    private val buildInfoProvider: IBuildInfoProvider,
    private val settingsRepository: SettingsRepository
) : BasePaymentUseCase(
    printerPreferencesHelper,
    paymentManager,
    electronicReceiptCreateSyncUseCase,
    alcoInteractorProvider,
    printReceiptManager,
    printReceiptDelegate,
    featureHelper,
    fiscalPrinterManager,
    sellPointPreferencesHelper,
    deviceInfoPrefers,
    printerPaymentErrorSyncUseCase,
    currentOrderProvider,
    subscriptionHelper
) {

    // The returned `Single` reports failure as a value. A success carries the given
    // `cardPaymentResult` unchanged, not the created operation. `electronicReceiptStored` decides
    // paper printing and contact info on every route, and is also passed to
    // `registerElectronicReceipt` together with `isFiscal`.
    fun createPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        electronicReceiptStored: ElectronicReceiptVM?,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentDataResult> {
        // This runs synchronously before anything is subscribed, so the card result is stored even
        // when every later step fails.
        payFlowPreferencesHelper.savePaymentResult(cardPaymentResult)
        // The receipt id is read once, when `createPayment` is called, and is passed to whichever
        // operation route is chosen.
        val receiptId = preferencesManager.newReceiptId

        // `Single.just` evaluates its argument right away, so `getAlcoholItems` and the conversion
        // run during the call. An exception thrown there leaves `createPayment` as an exception
        // and does not become `PaymentDataResult.Error`.
        return Single.just(convertAlcoholItemsToDomainAlcoList(getAlcoholItems()))
            .flatMap { alcoItems ->
                createCardPaymentOperation(
                    scriptId = scriptId,
                    isFiscal = isFiscal,
                    alcoItems = alcoItems,
                    receiptId = receiptId,
                    cardPaymentResult = cardPaymentResult,
                    electronicReceiptStored = electronicReceiptStored,
                )
            }
            .doOnSuccess { paymentOperation ->
                registerElectronicReceipt(
                    paymentOperationId = paymentOperation.id,
                    isFiscal = isFiscal,
                    electronicReceiptStored = electronicReceiptStored
                )
            }
            .flatMap {
                // The created `PaymentOperation` is discarded at this point. It is used only by
                // the `doOnSuccess` step above, which passes its id to
                // `registerElectronicReceipt`. An exception thrown in that step also ends up in
                // `onErrorReturn`.
                Single.just<PaymentDataResult>(PaymentDataResult.Success(cardPaymentResult))
            }
            .onErrorReturn { PaymentDataResult.Error(it) }
    }

    // First resolves a nullable shift id, then chooses the route in a fixed order. Alcohol items
    // take precedence over `isFiscal`, so an order with one alcohol item goes through
    // `cardFiscalAlco` even when `isFiscal` is false. Only when there is no alcohol is `isFiscal`
    // checked.
    private fun createCardPaymentOperation(
        scriptId: UUID,
        isFiscal: Boolean,
        alcoItems: List<AlcoOrderWineItem>,
        receiptId: String,
        cardPaymentResult: CardPaymentResult,
        electronicReceiptStored: ElectronicReceiptVM?,
    ): Single<PaymentOperation> {
        // A stored last shift id is preferred. The current shift is queried only when there is no
        // last shift id.
        val lastShiftId = shiftUseCase.getLastShiftId()
        val shiftSingle: Single<Optional<UUID?>> = if (lastShiftId == null) {
            // getItem() may be null, so shiftId can be null and is passed on as such (wrapped, as
            // the Single can't carry null). Only the fiscal routes use it.
            shiftUseCase.getCurrentShift().map { it.getItem()?.id.createOptional() }
        } else {
            // The id is wrapped in an `Optional` so that both branches produce the same
            // `Single<Optional<UUID?>>` type.
            Single.just(lastShiftId.createOptional())
        }
        return shiftSingle
            .flatMap { shiftIdOptional ->
                val shiftId = shiftIdOptional.getItem()
                when {
                    alcoItems.isNotEmpty() -> {
                        // `orderId!!` is evaluated inside `flatMap`, so a missing order id fails
                        // the `Single`, and `createPayment` turns that failure into
                        // `PaymentDataResult.Error`.
                        cardFiscalAlco(
                            currentOrderId = currentOrderProvider.orderId!!,
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored),
                            shiftId = shiftId,
                            receiptId = receiptId,
                            transactionId = cardPaymentResult.transactionId,
                            readerType = cardPaymentResult.readerType,
                            cardPaymentResult = cardPaymentResult,
                            alcoholItems = alcoItems
                        )
                    }
                    // Reached only when the order has no alcohol items.
                    isFiscal -> {
                        cardFiscal(
                            currentOrderId = currentOrderProvider.orderId!!,
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored),
                            shiftId = shiftId,
                            receiptId = receiptId,
                            transactionId = cardPaymentResult.transactionId,
                            readerType = cardPaymentResult.readerType,
                            cardPaymentResult = cardPaymentResult
                        )
                    }
                    else -> {
                        // The non-fiscal route takes no shift id, so the shift resolved above is
                        // ignored here.
                        cardNonFiscal(
                            currentOrderId = currentOrderProvider.orderId!!,
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored),
                            receiptId = receiptId,
                            transactionId = cardPaymentResult.transactionId,
                            readerType = cardPaymentResult.readerType,
                            cardPaymentResult = cardPaymentResult
                        )
                    }
                }
            }
    }

    // Creates the operation for the full stored order total, without the Kirgizia sales-tax
    // adjustment that `cardFiscal` may apply. Printing then follows one of two paths, chosen by
    // the `NO_PAPER_ERROR_PROCESS` toggle: queued print configs, or a direct chain of printer
    // calls.
    fun cardNonFiscal(
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentOperation> {
        timber().i("cardNonFiscal, currentOrderId - $currentOrderId, paymentScriptUuid - $paymentScriptUuid, isPrintPaperReceipt - $isPrintPaperReceipt, clientInfo - $clientInfo, receiptId - $receiptId, transactionId - $transactionId, readerType - $readerType, cardPaymentResult - $cardPaymentResult")
        // `fromCallable` reads the order at subscription time. A null order becomes an error of
        // the `Single` rather than an exception in the caller.
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total ->
                createCardOperation(
                    currentOrderId,
                    total,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
                    .flatMap { paymentOperation ->
                        if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
                            // Queue order here is non-fiscal receipt, card slip, QR tips, large
                            // order number. The fiscal route puts the slip first.
                            // `Completable.defer` makes `printReceipts` start only after the
                            // configs have been queued.
                            printReceiptDelegate.addReceiptConfigsToQueue(
                                listOf(
                                    PrintConfig.NonFiscalReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo
                                    ),
                                    PrintConfig.SlipReceiptConfig(cardPaymentResult.text),
                                    PrintConfig.QrTipsConfig(),
                                    PrintConfig.LargeOrderNumberReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo
                                    )
                                )
                            )
                                .andThen(Completable.defer { printReceiptDelegate.printReceipts() })
                                .toSingleDefault(paymentOperation)
                        } else {
                            // The steps run strictly in sequence: slip, non-fiscal receipt,
                            // marking the operation completed, QR tips, large order number. If any
                            // step fails, the rest are skipped and the `Single` fails with that
                            // error.
                            printSlip(cardPaymentResult.text)
                                .andThen(
                                    printReceiptManager.printNonFiscalReceipt(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false
                                    )
                                )
                                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                                .andThen(printReceiptManager.printQrTips())
                                .andThen(
                                    printReceiptManager.printLargeOrderNumber(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false
                                    )
                                )
                                .toSingleDefault(paymentOperation)
                        }
                    }
            }
    }

    // Like `cardNonFiscal`, but it prints a fiscal receipt that carries the shift id, and it takes
    // its amount from `getOrderTotalPrice`. On Kirgizia builds that amount can exclude sales tax.
    fun cardFiscal(
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentOperation> {
        timber().i("cardFiscal, currentOrderId - $currentOrderId, isPrintPaperReceipt - $isPrintPaperReceipt, clientInfo - $clientInfo, shiftId - $shiftId, receiptId - $receiptId, transactionId - $transactionId, readerType - $readerType, cardPaymentResult - $cardPaymentResult")

        // `getOrderTotalPrice` runs inside `fromCallable`, so a null order, or a missing catalog
        // JSON in `getPaymentSumWithoutSt`, fails the `Single` instead of throwing.
        return Single.fromCallable { getOrderTotalPrice() }
            .flatMap { total ->
                createCardOperation(
                    currentOrderId,
                    total,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
                    .flatMap { paymentOperation ->
                        if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
                            // The card slip is queued before the fiscal receipt. A null `shiftId`
                            // is passed on as it is.
                            printReceiptDelegate.addReceiptConfigsToQueue(
                                listOf(
                                    PrintConfig.SlipReceiptConfig(cardPaymentResult.text),
                                    PrintConfig.FiscalReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        shiftId,
                                    ),
                                    PrintConfig.QrTipsConfig(),
                                    PrintConfig.LargeOrderNumberReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo
                                    )
                                )
                            )
                                .andThen(Completable.defer { printReceiptDelegate.printReceipts() })
                                .toSingleDefault(paymentOperation)
                        } else {
                            // `printFiscalReceipt` produces a value that `ignoreElement` drops
                            // here. In `cardFiscalAlco` the same value is kept and passed to the
                            // EGAIS slip.
                            printSlip(cardPaymentResult.text)
                                .andThen(
                                    printReceiptManager.printFiscalReceipt(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        shiftId,
                                        false
                                    ).ignoreElement()
                                )
                                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                                .andThen(printReceiptManager.printQrTips())
                                .andThen(
                                    printReceiptManager.printLargeOrderNumber(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false
                                    )
                                )
                                .toSingleDefault(paymentOperation)
                        }
                    }
            }
    }

    // Checks no toggle and always prints directly. The operation is created first, and only then
    // is the alcohol sale prepared. The fiscal-receipt result and the alcohol slip meet in
    // `printEgaisSlip`, which produces the `Single`'s result.
    fun cardFiscalAlco(
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
        alcoholItems: List<AlcoOrderWineItem>
    ): Single<PaymentOperation> {
        // Uses the stored order total directly, not `getOrderTotalPrice`, so no sales-tax
        // adjustment applies on this route.
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total ->
                createCardOperation(
                    currentOrderId,
                    total,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
            }
            .flatMap { paymentOperation ->
                prepareAlcoSell(alcoholItems)
                    .onErrorResumeNext { error ->
                        timber().e(error)
                        // The failure is recorded against the already-created operation, and then
                        // the original error is re-emitted, so `createPayment` reports
                        // `PaymentDataResult.Error`. If recording the failure itself fails, that
                        // error replaces the original one.
                        createAlcoError(paymentOperationId = paymentOperation.id)
                            .andThen(
                                Single.error(error)
                            )
                    }
                    .flatMap { alcoSlip ->
                        printSlip(cardPaymentResult.text)
                            .andThen(
                                printReceiptManager.printFiscalReceipt(
                                    paymentOperation,
                                    isPrintPaperReceipt,
                                    clientInfo,
                                    shiftId,
                                    false
                                )
                            )
                            .flatMap { fiscalParams ->
                                paymentManager.onOperationCompleted(paymentOperation)
                                    .toSingleDefault(fiscalParams)
                            }
                            .flatMap { fiscalParams ->
                                printEgaisSlip(
                                    paymentOperation,
                                    alcoSlip,
                                    fiscalParams,
                                    isPrintPaperReceipt,
                                    clientInfo
                                )
                            }
                    }

            }
    }

    // Adapts the route arguments to `paymentManager.createCardOperation`: `receiptId` becomes
    // `receiptNumber` and `total` becomes `sum`. `ticketData` is always null on this path.
    private fun createCardOperation(
        currentOrderId: UUID,
        total: BigDecimal,
        paymentScriptUuid: UUID,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        clientInfo: ClientInfo,
    ): Single<PaymentOperation> {
        timber().i("createCardOperation, currentOrderId - $currentOrderId, paymentScriptUuid - $paymentScriptUuid, receiptId - $receiptId, transactionId - $transactionId, readerType - $readerType")

        return paymentManager.createCardOperation(
            orderId = currentOrderId,
            sum = total,
            paymentScriptId = paymentScriptUuid,
            receiptNumber = receiptId,
            transactionId = transactionId,
            readerType = readerType,
            clientInfo = clientInfo,
            ticketData = null
        )
    }

    // Builds the line total as price × quantity − discount and lets `kirgiziaUseCase` correct it
    // for the given rates; null rates are passed through. Example: price 100, quantity 2 and
    // discount 20 give 180, which `correctPriceBySt` then adjusts.
    private fun correctPrice(orderItem: BaseOrderItem, stRate: BigDecimal?, vatRate: BigDecimal?): BigDecimal {
        return (orderItem.priceValue * orderItem.quantity - orderItem.discountAmount)
            .let { total ->
                kirgiziaUseCase.correctPriceBySt(stRate, vatRate, total)
            }
    }

    // Adds up the corrected line totals of goods and services in the current order. It starts from
    // zero, so an order with no items and no services gives 0. Non-catalog items without a
    // variation, and service entries without a service, add nothing.
    fun getPaymentSumWithoutSt(): BigDecimal {
        var total = BigDecimal.ZERO
        currentOrderProvider
            .orderItemList
            .forEach { orderItem ->
                val catalogData = orderItem.catalogData
                when {
                    orderItem.isCatalogItem -> {
                        // A catalog item must carry catalog JSON, or `!!` throws here.
                        val catalogPosition = CatalogPositionModel.fromJson(catalogData!!)
                        // For catalog items, both rates are looked up by the codes stored in the
                        // catalog position. Other items and services look up the sales tax by name
                        // instead.
                        val st = kirgiziaUseCase.getStByCode(catalogPosition.cashStCode)
                        val vat = kirgiziaUseCase.getVatByCode(catalogPosition.vatCode)
                        total += correctPrice(orderItem, st.rate, vat.rate)
                    }
                    else -> {
                        val variation = orderItem.productVariation
                        if (variation != null) {
                            val variationTaxValue = variation.productVariationTaxValue
                            // `getStByName` can return null, and the variation's tax value can be
                            // null. Either way a null rate reaches `correctPriceBySt`.
                            total += correctPrice(
                                orderItem,
                                kirgiziaUseCase.getStByName(variation.cashSalesTax)?.rate,
                                variationTaxValue?.tax
                            )
                        }
                    }
                }

            }
        // Service entries are `BaseOrderItem`s too, so the same price × quantity − discount
        // formula applies to them.
        currentOrderProvider
            .orderItemServiceList
            .forEach { catalogPositionService ->
                val service = catalogPositionService.service
                if (service != null) {
                    val serviceTaxValue = service.tax
                    total += correctPrice(
                        catalogPositionService,
                        kirgiziaUseCase.getStByName(service.cashSalesTax)?.rate,
                        serviceTaxValue?.tax
                    )
                }
            }
        return total
    }

    // The order total is replaced by `getPaymentSumWithoutSt` only when the build is the Kirgizia
    // one and the card-payment-without-sales-tax setting is on; both must hold. Otherwise the
    // stored order total is used. Only `cardFiscal` calls this method.
    private fun getOrderTotalPrice(): BigDecimal {
        return if (buildInfoProvider.isKirgizia && settingsRepository.kgCardPaymentWithoutSt) {
            getPaymentSumWithoutSt()
        } else {
            currentOrderProvider.order!!.orderTotalPrice
        }
    }
}
