/*
 * Takes a QR-code payment for the current order and reports the outcome as a PaymentDataResult.
 * createPayment collects the order's alcohol items, resolves a shift id, then picks one of three
 * routes: fiscal with an EGAIS slip, plain fiscal, or non-fiscal. Each route reads the order
 * total, has PaymentManager create the QR operation, then prints the matching receipt. The
 * electronic receipt is then registered against the operation's id, and an error anywhere in the
 * stream becomes PaymentDataResult.Error.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.utils.extensions.createOptional
import ru.altevel.base.utils.extensions.item
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.OperationPaymentResult
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.PrintReceiptDelegate

/**
 * Every dependency but shiftUseCase is also handed to BasePaymentUseCase; shiftUseCase is used
 * only here, to find the shift for fiscal receipts.
 */
class QrCodePaymentUseCase @Inject constructor(
    private val shiftUseCase: ShiftUseCase,
    private val paymentManager: PaymentManager,
    private val currentOrderProvider: CurrentOrderProvider,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val electronicReceiptCreateSyncUseCase: ElectronicReceiptCreateSyncUseCase,
    private val alcoInteractorProvider: AlcoInteractorProvider,
    private val printReceiptManager: IPrintReceiptManager,
    private val printReceiptDelegate: PrintReceiptDelegate,
    private val featureHelper: IFeatureHelper,
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPrefers: DeviceInfoPreferencesHelper,
    private val printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
    private val subscriptionHelper: SubscriptionHelper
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

    /**
     * The alcohol items are read and converted when this method is called, not on subscription, so
     * a failure there is thrown to the caller and is not turned into an Error. Flowable.just emits
     * one item, so the chain runs once per subscription. The Success result carries the sum
     * argument, not the order total used to create the operation.
     */
    fun createPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        sum: BigDecimal,
        electronicReceiptStored: ElectronicReceiptVM?,
        transactionId: String
    ): Flowable<PaymentDataResult> = Flowable.just(convertAlcoholItemsToDomainAlcoList(getAlcoholItems()))
        .flatMapSingle { alcoItems ->
            createQrCodePayment(scriptId, isFiscal, alcoItems, electronicReceiptStored, transactionId)
        }
        .flatMapSingle { result ->
            Single.just<PaymentDataResult>(PaymentDataResult.Success(OperationPaymentResult(sum)))
                .doOnSuccess {
                    // Registration happens only after the operation is created and its receipt
                    // printed; if it throws, the error reaches onErrorReturn and the caller gets
                    // an Error instead of the Success.
                    registerElectronicReceipt(result.id, isFiscal, electronicReceiptStored)
                }
        }
        .onErrorReturn {
            // Catches errors from the shift lookup, alcohol preparation, operation creation,
            // printing and registration. The Flowable then emits this one Error and completes.
            PaymentDataResult.Error(it)
        }

    private fun createQrCodePayment(
        scriptId: UUID,
        isFiscal: Boolean,
        alcoItems: List<AlcoOrderWineItem>,
        electronicReceiptStored: ElectronicReceiptVM?,
        transactionId: String
    ): Single<PaymentOperation> {
        // The last shift id is preferred; the current shift is asked for only when it is null.
        val lastShiftId: UUID? = shiftUseCase.getLastShiftId()
        // The id goes on wrapped: with no current shift either it is null, which a Single can't carry.
        return (if (lastShiftId == null) shiftUseCase.getCurrentShift().map { it.item?.id.createOptional() } else Single.just(lastShiftId.createOptional<UUID?>()))
            .flatMap { shiftIdOptional ->
                val shiftId = shiftIdOptional.item
                // Branch order matters: alcohol items win over isFiscal. For example, with two
                // alcohol items and isFiscal false, the payment still takes the fiscal EGAIS
                // route.
                when {
                    alcoItems.isNotEmpty() -> {
                        electronicFiscalAlco(
                            scriptId,
                            isPrintPaperReceipt(electronicReceiptStored),
                            getContactInfo(electronicReceiptStored),
                            shiftId,
                            alcoItems,
                            transactionId
                        )
                    }
                    // Fiscal without alcohol prints a fiscal receipt tied to the resolved shift,
                    // which may still be null.
                    isFiscal -> {
                        electronicFiscal(
                            scriptId,
                            isPrintPaperReceipt(electronicReceiptStored),
                            getContactInfo(electronicReceiptStored),
                            shiftId,
                            transactionId
                        )
                    }
                    else -> {
                        // The shift id is not used on the non-fiscal route, though it was still
                        // looked up above.
                        electronicNonFiscal(
                            scriptId,
                            isPrintPaperReceipt(electronicReceiptStored),
                            getContactInfo(electronicReceiptStored),
                            transactionId
                        )
                    }
                }
            }
    }

    private fun electronicNonFiscal(
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        transactionId: String
    ): Single<PaymentOperation> {
        // fromCallable reads the order only on subscription, so a null order fails this Single
        // instead of throwing at call time.
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total ->
                createQrCodeOperation(total, paymentScriptUuid, clientInfo, transactionId)
            }.flatMap { paymentOperation ->
                printNonFiscalReceipt(paymentOperation, isPrintPaperReceipt, clientInfo)
            }
    }

    /**
     * Same as the non-fiscal route except that the receipt is fiscal and takes the shift id.
     */
    private fun electronicFiscal(
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?,
        transactionId: String
    ): Single<PaymentOperation> {
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total ->
                createQrCodeOperation(total, paymentScriptUuid, clientInfo, transactionId)
            }.flatMap { paymentOperation ->
                printFiscalReceipt(paymentOperation, isPrintPaperReceipt, clientInfo, shiftId)
            }
    }

    private fun electronicFiscalAlco(
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?,
        alcoholItems: List<AlcoOrderWineItem>,
        transactionId: String
    ): Single<PaymentOperation> {
        // The alcohol sale is prepared first, so if it fails no QR operation is created. Its slip
        // is then printed together with the fiscal receipt.
        return prepareAlcoSell(alcoholItems).flatMap { alcoSlip ->
            Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                .flatMap { total ->
                    createQrCodeOperation(total, paymentScriptUuid, clientInfo, transactionId)
                        .flatMap { paymentOperation ->
                            printFiscalReceiptWithEgaisSlip(
                                paymentOperation,
                                alcoSlip,
                                isPrintPaperReceipt,
                                clientInfo,
                                shiftId
                            )
                        }
                }
        }
    }

    /**
     * All three routes create the operation through this one call, passing the same total, script
     * id, client info and transaction id.
     */
    private fun createQrCodeOperation(
        total: BigDecimal,
        paymentScriptUuid: UUID,
        clientInfo: ClientInfo,
        transactionId: String
    ): Single<PaymentOperation> =
        paymentManager.createQrCodeOperation(total, paymentScriptUuid, clientInfo, transactionId)
}
