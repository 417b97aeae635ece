/*
 * Shared payment-use-case steps: deciding whether to print the terminal slip, turning the current
 * order's stamped alcohol items into an EGAIS sale, storing an electronic-receipt request, and
 * printing fiscal or non-fiscal receipts followed by a tips QR and a large order number. Alcohol
 * data moves from getAlcoholItems through convertAlcoholItemsToDomainAlcoList into
 * prepareAlcoSell, whose AlcoSlip printFiscalReceiptWithEgaisSlip prints after the fiscal receipt.
 * The FiscalParams returned by that receipt feed printEgaisSlip. Receipt printing takes one of two
 * routes chosen by the NO_PAPER_ERROR_PROCESS toggle: a queue handled by PrintReceiptDelegate, or
 * a direct chain on IPrintReceiptManager. The class keeps no mutable state; every setting is read
 * from the injected helpers at call time.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import ru.zenlalio.hardware.domain.model.DeviceDictionary
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.print.lib.data.model.FnStatus
import ru.zenlalio.print.lib.data.model.ShiftStatus
import ru.zenlalio.print.lib.service.ProtocolType
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.utils.StringUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.model.AlcoSlip
import ru.altevel.egais.domain.model.AlcoholItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.model.FiscalParams
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.model.EgaisSlip
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.ElectronicReceipt
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.data.db.model.PrinterPaymentError
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.PrintConfig
import ru.altevel.payment.domain.printer.PrintReceiptDelegate

/**
 * Subclasses combine these protected steps into their own payment flows; the constructor
 * dependencies are only read, never reassigned.
 */
abstract class BasePaymentUseCase(
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val paymentManager: PaymentManager,
    private val electronicReceiptCreateSyncUseCase: ElectronicReceiptCreateSyncUseCase,
    private val alcoInteractorProvider: AlcoInteractorProvider,
    private val printReceiptManager: IPrintReceiptManager,
    private val printReceiptDelegate: PrintReceiptDelegate,
    private val featureHelper: IFeatureHelper,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPrefers: DeviceInfoPreferencesHelper,
    private val printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val subscriptionHelper: SubscriptionHelper
) {

    /**
     * Printing is skipped only when the terminal-slip setting is off and the OPEN_AND_CLOSE_SHIFT
     * subscription is enabled. With the setting off but that subscription disabled, the slip is
     * still printed.
     */
    fun printSlip(slip: String?): Completable =
        if (!printerPreferencesHelper.printTerminalSlip &&
            subscriptionHelper.isEnabled(Subscription.OPEN_AND_CLOSE_SHIFT)
        ) {
            Completable.complete()
        } else {
            // Both error-processing flags are false, so no-paper and no-connection conditions are
            // not given the printer manager's special handling here.
            fiscalPrinterManager.printSlip(slip, processNoPaperError = false, processNoConnectionError = false)
        }


    /**
     * Produces one entry per stamp, not per item. An item with three stamps yields three entries
     * sharing its price, name and variation id. Items whose stamps are null contribute nothing,
     * and a null price becomes zero while a null name or variation id becomes an empty string.
     */
    protected fun convertAlcoholItemsToDomainAlcoList(
        items: List<AlcoholItem>
    ): List<AlcoOrderWineItem> {
        val alcoOrderWineItems = mutableListOf<AlcoOrderWineItem>()

        items.forEach { alcoholItem ->
            alcoholItem.alcoholStamps?.forEach { alcoholStamp ->
                val orderWineItem = AlcoOrderWineItem(
                    alcoholStamp,
                    alcoholItem.priceValue ?: BigDecimal.ZERO,
                    null,
                    null,
                    alcoholItem.itemName ?: "",
                    alcoholItem.productVariationId?.toString() ?: ""
                )
                alcoOrderWineItems.add(orderWineItem)
            }
        }

        return alcoOrderWineItems
    }

    /**
     * Keeps only AlcoholItem entries whose stamp list is non-null and non-empty and whose first
     * stamp is not empty. Only the first stamp is checked; later entries are passed through as
     * they are.
     */
    protected fun getAlcoholItems(): List<AlcoholItem> =
        currentOrderProvider.orderItems
            .filterIsInstance<AlcoholItem>()
            .filter { item ->
                val stamps = item.alcoholStamps
                stamps != null && stamps.isNotEmpty() && stamps[0].isNotEmpty()
            }

    protected fun getContactInfo(electronicReceiptStored: ElectronicReceiptVM?): ClientInfo {
        // True only when a stored receipt exists and its isPrintPaperReceipt is explicitly false.
        // A null receipt or a null flag gives false, so the contact is sent only when the customer
        // declined paper; the name and tax number are passed in every case.
        val shouldPrintEReceipt = electronicReceiptStored?.isPrintPaperReceipt?.not() == true

        return ClientInfo(
            emailOrPhone = if (shouldPrintEReceipt) {
                electronicReceiptStored?.contactInfo
            } else {
                null
            },
            name = electronicReceiptStored?.customerData,
            vatin = electronicReceiptStored?.customerInn
        )
    }

    /**
     * Only an explicit false turns paper off. A null receipt or a null flag both print paper,
     * which mirrors the check in getContactInfo.
     */
    protected fun isPrintPaperReceipt(electronicReceiptStored: ElectronicReceiptVM?): Boolean =
        electronicReceiptStored?.isPrintPaperReceipt != false

    protected fun registerElectronicReceipt(
        paymentOperationId: UUID,
        isFiscal: Boolean,
        electronicReceiptStored: ElectronicReceiptVM?
    ) {
        // Without a stored receipt nothing is created; the call only logs and returns.
        if (electronicReceiptStored == null) {
            timber().i("Will _NOT_ send electronic receipt")
            return
        }

        if (electronicReceiptStored.needToSendElectronicReceipt) {
            // The protocol is looked up from the saved printer, with ESC_POS passed as the second
            // argument; with no saved printer it stays null.
            val printerProtocolType: ProtocolType? = printerPreferencesHelper.printer?.let {
                DeviceDictionary.getProtocol(
                    it.protocol,
                    ProtocolType.ESC_POS
                )
            }
            // The record is fiscal only when the caller asks for fiscal and the printer speaks
            // ATOL_VERSION_3. A fiscal sale on an ESC_POS printer is therefore stored with
            // isFiscal false.
            val fiscalAtol = isFiscal && printerProtocolType == ProtocolType.ATOL_VERSION_3
            val electronicReceipt = ElectronicReceipt().apply {
                this.paymentOperationId = paymentOperationId
                // Exactly one contact channel is filled: the email (a null email becomes an empty
                // string) or the unmasked phone number.
                if (electronicReceiptStored.isEmailActive) {
                    this.email = electronicReceiptStored.email ?: ""
                } else {
                    this.phoneNumber =
                        StringUtil.toPhoneNumberStringUnmasked(electronicReceiptStored.phoneNumber)
                }
                this.isFiscal = fiscalAtol
                // The fiscal document fields start empty; nothing in this method fills them later.
                this.fiscalDocumentNumber = ""
                this.fiscalDriveNumber = ""
                this.fiscalSign = ""
            }
            // This call is plain and blocking, not reactive, so it runs on whatever thread calls
            // registerElectronicReceipt.
            electronicReceiptCreateSyncUseCase.createElectronicReceipt(electronicReceipt)
        }
    }

    protected fun prepareAlcoSell(
        alcoholItems: List<AlcoOrderWineItem>
    ): Single<AlcoSlip> {
        // The interactor choice and the printer status are fetched concurrently on the io
        // scheduler, and an error from either fails the whole Single. The sale uses the next
        // document number: an FN reporting 41 gives 42. A fresh random uid is made each time this
        // Single runs, and isRefund is always false.
        return Single.zip(
            alcoInteractorProvider.chooseAlcoInteractor()
                .subscribeOn(Schedulers.io()),
            getFrStatus()
                .subscribeOn(Schedulers.io())
        ) { alcoInteractor, frStatus ->
            Triple(alcoInteractor, frStatus.first, frStatus.second)
        }
            .flatMap { (alcoInteractor, shiftStatus, fnStatus) ->
                alcoInteractor.sell(
                    fnFactoryNumber = printerPreferencesHelper.fnSerialNumber,
                    shiftNumber = shiftStatus.number,
                    documentNumber = fnStatus.fiscalDocumentNumber + 1,
                    uid = UUID.randomUUID(),
                    alcoItems = alcoholItems,
                    isRefund = false
                )
            }
    }

    protected fun printFiscalReceipt(
        paymentOperation: PaymentOperation,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?
    ): Single<PaymentOperation> {
        // In this route the three configs are queued in this order (fiscal receipt, tips QR, large
        // order number) and then printed by the delegate. This branch does not call
        // paymentManager.onOperationCompleted itself.
        return if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
            printReceiptDelegate
                .addReceiptConfigsToQueue(
                    listOf(
                        PrintConfig.FiscalReceiptConfig(
                            paymentOperation = paymentOperation,
                            printPaperReceipt = isPrintPaperReceipt,
                            clientInfo = clientInfo,
                            shiftId = shiftId,
                        ),
                        PrintConfig.QrTipsConfig(),
                        PrintConfig.LargeOrderNumberReceiptConfig(
                            paymentOperation = paymentOperation,
                            printPaperReceipt = isPrintPaperReceipt,
                            clientInfo = clientInfo
                        ),
                    )
                )
                .andThen(
                    Completable.defer {
                        // Deferring makes printReceipts run only after the queueing Completable
                        // finishes, so it sees the newly added configs.
                        printReceiptDelegate.printReceipts()
                    }
                )
                .toSingleDefault(paymentOperation)
        } else {
            // In this route the FiscalParams from the receipt are dropped, and the operation is
            // marked completed before the tips QR and order number print. The later Completables
            // are built while the chain is assembled but run one after another, so a tips failure
            // comes after completion is recorded.
            printReceiptManager.printFiscalReceipt(
                paymentOperation = paymentOperation,
                printPaperReceipt = isPrintPaperReceipt,
                clientInfo = clientInfo,
                shiftId = shiftId,
                processNoPaperError = false
            )
                .ignoreElement()
                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                .andThen(printReceiptManager.printQrTips())
                .andThen(
                    printReceiptManager.printLargeOrderNumber(
                        paymentOperation = paymentOperation,
                        printPaperReceipt = isPrintPaperReceipt,
                        clientInfo = clientInfo,
                        processNoPaperError = false
                    )
                )
                .toSingleDefault(paymentOperation)
        }
    }

    /**
     * Same two routes as printFiscalReceipt, but without a shift id, and the non-fiscal print
     * already yields a Completable.
     */
    protected fun printNonFiscalReceipt(
        paymentOperation: PaymentOperation,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
    ): Single<PaymentOperation> {
        return if (featureHelper.isFeatureEnable(FeatureToggle.NO_PAPER_ERROR_PROCESS)) {
            printReceiptDelegate
                .addReceiptConfigsToQueue(
                    listOf(
                        PrintConfig.NonFiscalReceiptConfig(
                            paymentOperation = paymentOperation,
                            printPaperReceipt = isPrintPaperReceipt,
                            clientInfo = clientInfo
                        ),
                        PrintConfig.QrTipsConfig(),
                        PrintConfig.LargeOrderNumberReceiptConfig(
                            paymentOperation = paymentOperation,
                            printPaperReceipt = isPrintPaperReceipt,
                            clientInfo = clientInfo
                        ),
                    )
                )
                .andThen(
                    Completable.defer {
                        // Deferred for the same reason as in the fiscal route: the queue must be
                        // filled before printing starts.
                        printReceiptDelegate.printReceipts()
                    }
                )
                .toSingleDefault(paymentOperation)
        } else {
            printReceiptManager.printNonFiscalReceipt(
                paymentOperation = paymentOperation,
                printPaperReceipt = isPrintPaperReceipt,
                clientInfo = clientInfo,
                processNoPaperError = false
            )
                .andThen(paymentManager.onOperationCompleted(paymentOperation))
                .andThen(printReceiptManager.printQrTips())
                .andThen(
                    printReceiptManager.printLargeOrderNumber(
                        paymentOperation = paymentOperation,
                        printPaperReceipt = isPrintPaperReceipt,
                        clientInfo = clientInfo,
                        processNoPaperError = false
                    )
                )
                .toSingleDefault(paymentOperation)
        }
    }

    /**
     * The toggle is not consulted here, and no tips QR is printed. The FiscalParams are carried
     * past onOperationCompleted through toSingleDefault, so the EGAIS slip gets the document and
     * shift numbers of the receipt just printed.
     */
    protected fun printFiscalReceiptWithEgaisSlip(
        paymentOperation: PaymentOperation,
        alcoSlip: AlcoSlip,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?
    ): Single<PaymentOperation> {
        return printReceiptManager.printFiscalReceipt(
            paymentOperation = paymentOperation,
            printPaperReceipt = isPrintPaperReceipt,
            clientInfo = clientInfo,
            shiftId = shiftId,
            processNoPaperError = false
        )
            .flatMap { fiscalParams ->
                paymentManager.onOperationCompleted(paymentOperation)
                    .toSingleDefault(fiscalParams)
            }
            .flatMap { fiscalParams ->
                printEgaisSlip(paymentOperation, alcoSlip, fiscalParams, isPrintPaperReceipt, clientInfo)
            }
    }

    /**
     * The EGAIS slip prints first, then the large order number, and the Single emits the original
     * operation.
     */
    protected fun printEgaisSlip(
        paymentOperation: PaymentOperation,
        alcoSlip: AlcoSlip,
        fiscalParams: FiscalParams,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
    ): Single<PaymentOperation> {
        val egaisSlip = createEgaisSlip(
            paymentOperation = paymentOperation,
            alcoSlip = alcoSlip,
            fiscalParams = fiscalParams
        )

        return fiscalPrinterManager.printEgaisSlip(egaisSlip)
            .andThen(
                printReceiptManager.printLargeOrderNumber(
                    paymentOperation = paymentOperation,
                    printPaperReceipt = isPrintPaperReceipt,
                    clientInfo = clientInfo,
                    processNoPaperError = false
                )
            )
            .toSingleDefault(paymentOperation)
    }

    /**
     * Shift and FN status are requested concurrently on the io scheduler; the pair is always
     * ordered shift first, FN second.
     */
    protected fun getFrStatus(): Single<Pair<ShiftStatus, FnStatus>> {
        return Single.zip(
            fiscalPrinterManager.getShiftStatus().subscribeOn(Schedulers.io()),
            fiscalPrinterManager.getFnStatus().subscribeOn(Schedulers.io())
        ) { shiftStatus, fnStatus -> Pair(shiftStatus, fnStatus) }
    }

    /**
     * Records an alcohol error with the fixed ALCO_ERROR_CODE and an empty message. The sell point
     * id and printer name are read when the method is called, not when the Completable is
     * subscribed.
     */
    fun createAlcoError(
        paymentOperationId: UUID
    ): Completable {
        return printerPaymentErrorSyncUseCase.createPrinterPaymentError(
            errorCode = PrinterPaymentError.ALCO_ERROR_CODE,
            errorMessage = "",
            paymentOperationId = paymentOperationId,
            sellPointId = sellPointPreferencesHelper.sellPointId,
            printerName = fiscalPrinterManager.getPrinterName()
        )
    }

    private fun createEgaisSlip(
        paymentOperation: PaymentOperation,
        alcoSlip: AlcoSlip,
        fiscalParams: FiscalParams
    ): EgaisSlip {
        // Seller details come from sell-point preferences and the register name from device
        // preferences. The document and shift numbers are taken from the fiscal receipt and turned
        // into strings.
        return EgaisSlip(
            url = alcoSlip.url,
            sign = alcoSlip.sign,
            name = sellPointPreferencesHelper.sellPointLoyalName,
            inn = sellPointPreferencesHelper.sellPointInn,
            kpp = sellPointPreferencesHelper.sellPointKpp,
            kassa = deviceInfoPrefers.deviceName,
            date = paymentOperation.operationDate,
            fiscalDocumentNumber = fiscalParams.fiscalDocumentNumber.toString(),
            shiftNumber = fiscalParams.shiftNumber.toString()
        )
    }
}
