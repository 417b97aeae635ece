/*
 * Records a mixed cash-and-card payment for the current order, prints what goes with it, and
 * reduces the outcome to a PaymentDataResult. The public createPayment resolves the order's
 * alcohol items and the shift, then picks one of three paths: alcohol, fiscal or non-fiscal. Each
 * path first reads the order total and has paymentManager create one combo PaymentOperation. It
 * then prints the receipts in a fixed order. Once the operation exists, an electronic receipt is
 * registered for it, and every failure in the chain becomes PaymentDataResult.Error instead of a
 * stream error.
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
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper
import ru.altevel.payment.domain.model.CardPaymentResult
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.model.PrintConfig
import ru.altevel.payment.domain.printer.PrintReceiptDelegate

/**
 * Injected use case that passes most of its collaborators on to BasePaymentUseCase. It keeps
 * shiftUseCase, preferencesManager and payFlowPreferencesHelper for its own steps, and it also
 * uses base-class helpers such as printSlip, prepareAlcoSell and registerElectronicReceipt.
 */
class ComboPaymentUseCase @Inject constructor(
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
        subscriptionHelper,
    ) {
    /**
     * The cash and card amounts go to createComboOperation unchanged, next to the order total read
     * from currentOrderProvider. Nothing here checks that cash plus card equals that total. The
     * returned Single ends with onErrorReturn, so a subscriber only ever gets Success (carrying
     * the given cardPaymentResult) or Error. Side effects start only on subscription, apart from
     * the eager steps noted below.
     */
    fun createPayment(
        cash: BigDecimal,
        card: BigDecimal,
        scriptId: UUID,
        isFiscal: Boolean,
        electronicReceiptStored: ElectronicReceiptVM?,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentDataResult> {
        // This runs when createPayment is called, not when the Single is subscribed. The card
        // result is therefore saved even if nobody subscribes or the chain later fails.
        payFlowPreferencesHelper.savePaymentResult(cardPaymentResult)
        // The receipt id is also taken eagerly, once per createPayment call. It is shared by
        // whichever branch runs.
        val currentReceiptId = preferencesManager.getNewReceiptId()

        // Single.just evaluates its argument right away, so the alcohol items are read and
        // converted at call time. An exception thrown here escapes createPayment directly and is
        // not turned into PaymentDataResult.Error.
        return Single.just(convertAlcoholItemsToDomainAlcoList(getAlcoholItems()))
            .flatMap {
                // The alcohol list produced above becomes the branch selector inside
                // createComboPaymentOperation. The operation that comes back feeds the doOnSuccess
                // step, which registers the electronic receipt under the operation's id.
                createComboPaymentOperation(
                    cash,
                    card,
                    scriptId,
                    isFiscal,
                    it,
                    currentReceiptId,
                    cardPaymentResult,
                    electronicReceiptStored,
                )
            }
            .doOnSuccess { operation ->
                registerElectronicReceipt(operation.id, isFiscal, electronicReceiptStored)
            }
            .flatMap { Single.just<PaymentDataResult>(PaymentDataResult.Success(cardPaymentResult)) }
            .onErrorReturn { PaymentDataResult.Error(it) }
    }

    /**
     * Resolves the shift id, then sends the call to exactly one branch. The branches share the
     * order id, script id, receipt id and card data. Each branch derives paper-receipt printing
     * and contact info from electronicReceiptStored through the base-class helpers.
     */
    private fun createComboPaymentOperation(
        cash: BigDecimal,
        card: BigDecimal,
        scriptId: UUID,
        isFiscal: Boolean,
        alcoItems: List<AlcoOrderWineItem>,
        receiptId: String,
        cardPaymentResult: CardPaymentResult,
        electronicReceiptStored: ElectronicReceiptVM?,
    ): Single<PaymentOperation> {
        // The last known shift id is preferred. The current shift is only queried when none is
        // stored.
        val lastShiftId = shiftUseCase.getLastShiftId()
        val shiftSingle: Single<UUID> = if (lastShiftId == null) {
            // This maps the loaded item's id. The non-fiscal branch never uses the shift id, but
            // it still waits for this lookup, because the branch is chosen only after shiftSingle
            // emits.
            shiftUseCase.getCurrentShift().map { it.getItem()?.id }
        } else {
            Single.just(lastShiftId)
        }
        // The orderId!! dereferences below run inside the flatMap lambda. A missing order id is
        // therefore reported as a stream error and ends up as PaymentDataResult.Error.
        return shiftSingle.flatMap { shiftId ->
            when {
                // The alcohol check is made before isFiscal. For example, isFiscal = false with
                // one alcohol item still goes to comboFiscalAlco, which prints a fiscal receipt.
                alcoItems.isNotEmpty() -> comboFiscalAlco(
                    cash,
                    card,
                    currentOrderProvider.orderId!!,
                    scriptId,
                    isPrintPaperReceipt(electronicReceiptStored),
                    getContactInfo(electronicReceiptStored),
                    shiftId,
                    receiptId,
                    cardPaymentResult.transactionId,
                    cardPaymentResult.readerType,
                    cardPaymentResult,
                    alcoItems,
                )
                // Reached only when the order has no alcohol items and fiscal mode was requested.
                // Every other alcohol-free call falls to comboNonFiscal.
                isFiscal -> comboFiscal(
                    cash,
                    card,
                    currentOrderProvider.orderId!!,
                    scriptId,
                    isPrintPaperReceipt(electronicReceiptStored),
                    getContactInfo(electronicReceiptStored),
                    shiftId,
                    receiptId,
                    cardPaymentResult.transactionId,
                    cardPaymentResult.readerType,
                    cardPaymentResult,
                )
                else -> comboNonFiscal(
                    cash,
                    card,
                    currentOrderProvider.orderId!!,
                    scriptId,
                    isPrintPaperReceipt(electronicReceiptStored),
                    getContactInfo(electronicReceiptStored),
                    receiptId,
                    cardPaymentResult.transactionId,
                    cardPaymentResult.readerType,
                    cardPaymentResult,
                )
            }
        }
    }

    /**
     * Non-fiscal combo path: it creates the operation, then prints the non-fiscal receipt, the
     * card slip, the QR tips and the large order number. The FeatureToggle.NO_PAPER_ERROR_PROCESS
     * flag decides whether that printing goes through the delegate's queue or the direct chain. It
     * is checked after the operation has been created.
     */
    private fun comboNonFiscal(
        cash: BigDecimal,
        card: BigDecimal,
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentOperation> {
        // Logs every input before any work, so the branch that was taken and its arguments show up
        // in the log.
        timber().i(
            "cardNonFiscal, currentOrderId - $currentOrderId, " +
                "paymentScriptUuid - $paymentScriptUuid, " +
                "isPrintPaperReceipt - $isPrintPaperReceipt, clientInfo - $clientInfo, " +
                "receiptId - $receiptId, " +
                "transactionId - $transactionId, " +
                "readerType - $readerType, " +
                "cardPaymentResult - $cardPaymentResult",
        )
        // fromCallable reads the order total at subscription time. If the current order is null,
        // the !! throws inside the Single and becomes an error rather than a crash.
        return Single.fromCallable {
            currentOrderProvider.order!!.orderTotalPrice
        }
            .flatMap { orderTotalPrice ->
                createComboOperation(
                    currentOrderId,
                    orderTotalPrice,
                    cash,
                    card,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
                    .flatMap { paymentOperation ->
                        if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
                            // With the toggle on, the four configs are queued in list order.
                            // Completable.defer delays the printReceipts() call until the queue
                            // step has completed, so printing only starts once every config is in
                            // the queue. This branch does not call
                            // paymentManager.onOperationCompleted itself.
                            printReceiptDelegate.addReceiptConfigsToQueue(
                                listOf(
                                    PrintConfig.NonFiscalReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                    ),
                                    PrintConfig.SlipReceiptConfig(cardPaymentResult.text),
                                    PrintConfig.QrTipsConfig(),
                                    PrintConfig.LargeOrderNumberReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                    ),
                                ),
                            )
                                .andThen(Completable.defer { printReceiptDelegate.printReceipts() })
                                .toSingleDefault(paymentOperation)
                        } else {
                            // With the toggle off, the steps run strictly in sequence: slip first,
                            // then the non-fiscal receipt, then onOperationCompleted, then QR
                            // tips, then the large order number. Each andThen argument is built
                            // when this chain is assembled but subscribed only after the previous
                            // step completes. If any step fails, the later steps are skipped and
                            // the operation is not emitted.
                            printSlip(cardPaymentResult.text)
                                .andThen(
                                    printReceiptManager.printNonFiscalReceipt(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false,
                                    ),
                                )
                                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                                .andThen(printReceiptManager.printQrTips())
                                .andThen(
                                    printReceiptManager.printLargeOrderNumber(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false,
                                    ),
                                )
                                .toSingleDefault(paymentOperation)
                        }
                    }
            }
    }

    /**
     * Fiscal combo path: it follows comboNonFiscal, except that it prints a fiscal receipt tied to
     * shiftId.
     */
    private fun comboFiscal(
        cash: BigDecimal,
        card: BigDecimal,
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
    ): Single<PaymentOperation> {
        // Unlike comboNonFiscal, this log line leaves out paymentScriptUuid.
        timber().i(
            "cardFiscal, currentOrderId - $currentOrderId, " +
                "isPrintPaperReceipt - $isPrintPaperReceipt, clientInfo - $clientInfo, shiftId - $shiftId, receiptId - $receiptId, " +
                "transactionId - $transactionId, " +
                "readerType - $readerType, " +
                "cardPaymentResult - $cardPaymentResult",
        )
        // The order total is read at subscription time, and a null order turns into a stream
        // error, as in the non-fiscal path.
        return Single.fromCallable {
            currentOrderProvider.order!!.orderTotalPrice
        }
            .flatMap { orderTotalPrice ->
                createComboOperation(
                    currentOrderId,
                    orderTotalPrice,
                    cash,
                    card,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
                    .flatMap { paymentOperation ->
                        if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
                            // The queue order matches the non-fiscal path, with
                            // FiscalReceiptConfig carrying shiftId in first place. The deferred
                            // printReceipts() again runs only after the configs have been queued.
                            printReceiptDelegate.addReceiptConfigsToQueue(
                                listOf(
                                    PrintConfig.FiscalReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        shiftId,
                                    ),
                                    PrintConfig.SlipReceiptConfig(cardPaymentResult.text),
                                    PrintConfig.QrTipsConfig(),
                                    PrintConfig.LargeOrderNumberReceiptConfig(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                    ),
                                ),
                            )
                                .andThen(Completable.defer { printReceiptDelegate.printReceipts() })
                                .toSingleDefault(paymentOperation)
                        } else {
                            // printFiscalReceipt returns a Single, and ignoreElement drops its
                            // value so it fits this Completable chain. Order: slip, fiscal
                            // receipt, onOperationCompleted, QR tips, large order number.
                            printSlip(cardPaymentResult.text)
                                .andThen(
                                    printReceiptManager.printFiscalReceipt(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        shiftId,
                                        false,
                                    ).ignoreElement(),
                                )
                                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                                .andThen(printReceiptManager.printQrTips())
                                .andThen(
                                    printReceiptManager.printLargeOrderNumber(
                                        paymentOperation,
                                        isPrintPaperReceipt,
                                        clientInfo,
                                        false,
                                    ),
                                )
                                .toSingleDefault(paymentOperation)
                        }
                    }
            }
    }

    /**
     * Alcohol path: the operation is always created first, then the alcohol sale is prepared. This
     * path never checks the NO_PAPER_ERROR_PROCESS toggle and never prints QR tips. Its last step,
     * printEgaisSlip, receives the slip from prepareAlcoSell and the value emitted by
     * printFiscalReceipt, and the Single it returns becomes the branch result.
     */
    private fun comboFiscalAlco(
        cash: BigDecimal,
        card: BigDecimal,
        currentOrderId: UUID,
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID,
        receiptId: String,
        transactionId: String?,
        readerType: ReaderType,
        cardPaymentResult: CardPaymentResult,
        alcoholItems: List<AlcoOrderWineItem>,
    ): Single<PaymentOperation> {
        // The order total is read lazily, as in the other paths. Here the second flatMap sits
        // outside the first, so paymentOperation is in scope for the error handler below.
        return Single.fromCallable {
            currentOrderProvider.order!!.orderTotalPrice
        }
            .flatMap { orderTotalPrice ->
                createComboOperation(
                    currentOrderId,
                    orderTotalPrice,
                    cash,
                    card,
                    paymentScriptUuid,
                    receiptId,
                    transactionId,
                    readerType,
                    clientInfo,
                )
            }
            .flatMap { paymentOperation ->
                prepareAlcoSell(alcoholItems)
                    .onErrorResumeNext {
                        // A failure in prepareAlcoSell is logged first. Printing is skipped from
                        // here on.
                        timber().e(it)
                        // The alcohol error is recorded against the already created operation's
                        // id. Afterwards the original exception is re-emitted, so createPayment
                        // returns PaymentDataResult.Error carrying it.
                        createAlcoError(paymentOperation.id)
                            .andThen(Single.error(it))
                    }
                    .flatMap { slip ->
                        printSlip(cardPaymentResult.text)
                            .andThen(
                                printReceiptManager.printFiscalReceipt(
                                    paymentOperation,
                                    isPrintPaperReceipt,
                                    clientInfo,
                                    shiftId,
                                    false,
                                ),
                            )
                            .flatMap { params ->
                                paymentManager.onOperationCompleted(paymentOperation)
                                    .toSingleDefault(
                                        params,
                                    )
                            }
                            .flatMap { params ->
                                printEgaisSlip(paymentOperation, slip, params, isPrintPaperReceipt, clientInfo)
                            }
                    }
            }
    }

    /**
     * Shared by all three paths. It logs the identifiers (not the amounts) and hands every
     * argument to paymentManager.createComboOperation unchanged.
     */
    private fun createComboOperation(
        currentOrderId: UUID,
        orderTotalPrice: BigDecimal,
        cash: BigDecimal,
        card: BigDecimal,
        paymentScriptUuid: UUID,
        receiptId: String?,
        transactionId: String?,
        readerType: ReaderType,
        clientInfo: ClientInfo,
    ): Single<PaymentOperation> {
        timber().i(
            "createComboOperation, currentOrderId - $currentOrderId, " +
                "paymentScriptUuid - $paymentScriptUuid, receiptId - $receiptId, " +
                "transactionId - $transactionId, " +
                "readerType - $readerType",
        )
        // The Single returned by paymentManager is returned as is, so creation errors propagate to
        // the caller's chain. No print step starts until it emits a PaymentOperation.
        return paymentManager.createComboOperation(
            currentOrderId,
            orderTotalPrice,
            cash,
            card,
            paymentScriptUuid,
            receiptId,
            transactionId,
            readerType,
            clientInfo,
        )
    }
}
