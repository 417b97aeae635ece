/*
 * Runs an electronic payment for the current order. It gathers the order's alcohol items, resolves
 * a shift id, and picks one of three paths: fiscal with alcohol, plain fiscal, or non-fiscal. Each
 * path creates the payment operation through the payment manager and then prints a receipt, after
 * which createPayment registers the electronic receipt and wraps the outcome in a
 * PaymentDataResult. The state they share is the current order in currentOrderProvider, which must
 * be set before subscription, since every path reads its total with a non-null assertion.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Flowable
import io.reactivex.Single
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.utils.extensions.getItem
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
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

/**
 * Most constructor arguments go only to BasePaymentUseCase, which supplies the printing, alcohol
 * and receipt helpers used below; just three are kept as properties here.
 */
class OperationPaymentUseCase @Inject constructor(
    private val shiftUseCase: ShiftUseCase,
    private val paymentManager: PaymentManager,
    private val currentOrderProvider: CurrentOrderProvider,
    printerPreferencesHelper: PrinterPreferencesHelper,
    electronicReceiptCreateSyncUseCase: ElectronicReceiptCreateSyncUseCase,
    alcoInteractorProvider: AlcoInteractorProvider,
    printReceiptManager: IPrintReceiptManager,
    printReceiptDelegate: PrintReceiptDelegate,
    featureHelper: IFeatureHelper,
    fiscalPrinterManager: FiscalPrinterManager,
    sellPointPreferencesHelper: SellPointPreferencesHelper,
    deviceInfoPrefers: DeviceInfoPreferencesHelper,
    printerPaymentErrorSyncUseCase: PrinterPaymentErrorSyncUseCase,
    subscriptionHelper: SubscriptionHelper,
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
     * The Success result carries the sum argument as given, not the order total that the payment
     * operation is created with.
     */
    fun createPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        sum: BigDecimal,
        electronicReceiptStored: ElectronicReceiptVM?
    ): Flowable<PaymentDataResult> {
        // The alcohol list is computed when createPayment is called, not on subscription, and the
        // Flowable emits exactly one item, so each flatMapSingle runs once.
        return Flowable
            .just(convertAlcoholItemsToDomainAlcoList(getAlcoholItems()))
            .flatMapSingle { alcoItems ->
                createOperationPayment(
                    scriptId,
                    isFiscal,
                    alcoItems,
                    electronicReceiptStored
                )
            }
            .flatMapSingle { result ->
                Single.just(PaymentDataResult.Success(OperationPaymentResult(sum)) as PaymentDataResult)
                    .doOnSuccess {
                        // This runs only after the operation has been created and printed, using
                        // that operation's id; an exception thrown here is turned into an error
                        // signal by doOnSuccess and so ends up as an Error result.
                        registerElectronicReceipt(
                            result.id,
                            isFiscal,
                            electronicReceiptStored
                        )
                    }
            }
            .onErrorReturn {
                // Failures from the shift lookup, alcohol preparation, operation creation or
                // printing all arrive here and become a single Error item, so subscribers never
                // receive onError from this stream.
                PaymentDataResult.Error(it)
            }
    }

    private fun createOperationPayment(
        scriptId: UUID,
        isFiscal: Boolean,
        alcoItems: List<AlcoOrderWineItem>,
        electronicReceiptStored: ElectronicReceiptVM?
    ): Single<PaymentOperation> {
        // A cached last shift id is used when present; only otherwise is the current shift fetched
        // and its id taken.
        return (shiftUseCase.getLastShiftId()?.let { Single.just(it) }
            ?: shiftUseCase.getCurrentShift()
                .map { it.getItem()?.id })
            .flatMap { shiftId ->
                when {
                    // Alcohol takes precedence: with any alcohol item the fiscal alcohol path runs
                    // even when isFiscal is false.
                    alcoItems.isNotEmpty() -> {
                        electronicFiscalAlco(
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored),
                            shiftId = shiftId,
                            alcoItems
                        )
                    }

                    isFiscal -> {
                        electronicFiscal(
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored),
                            shiftId = shiftId
                        )
                    }

                    else -> {
                        // The resolved shiftId is not passed on here, since the non-fiscal print
                        // does not take it.
                        electronicNonFiscal(
                            paymentScriptUuid = scriptId,
                            isPrintPaperReceipt = isPrintPaperReceipt(electronicReceiptStored),
                            clientInfo = getContactInfo(electronicReceiptStored)
                        )
                    }
                }
            }
    }

    fun electronicNonFiscal(
        paymentScriptUuid: UUID, isPrintPaperReceipt: Boolean, clientInfo: ClientInfo
    ): Single<PaymentOperation> {
        // fromCallable defers reading the order total to subscription, so a missing order surfaces
        // as an error of this Single rather than a throw from the method.
        return Single
            .fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total -> createElectronicOperation(total, paymentScriptUuid, clientInfo) }
            .flatMap { paymentOperation ->
                printNonFiscalReceipt(
                    paymentOperation, isPrintPaperReceipt, clientInfo
                )
            }

    }

    fun electronicFiscal(
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?
    ): Single<PaymentOperation> {
        return Single
            .fromCallable { currentOrderProvider.order!!.orderTotalPrice }
            .flatMap { total -> createElectronicOperation(total, paymentScriptUuid, clientInfo) }
            .flatMap { paymentOperation ->
                printFiscalReceipt(
                    paymentOperation, isPrintPaperReceipt, clientInfo, shiftId
                )
            }

    }

    fun electronicFiscalAlco(
        paymentScriptUuid: UUID,
        isPrintPaperReceipt: Boolean,
        clientInfo: ClientInfo,
        shiftId: UUID?,
        alcoholItems: List<AlcoOrderWineItem>
    ): Single<PaymentOperation> {
        // The alcohol sale is prepared before any payment operation exists, so if preparation
        // fails nothing is created or printed, and its slip is printed together with the fiscal
        // receipt.
        return prepareAlcoSell(alcoholItems)
            .flatMap { alcoSlip ->
                Single
                    .fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                    .flatMap { total ->
                        createElectronicOperation(
                            total, paymentScriptUuid, clientInfo
                        ).flatMap { paymentOperation ->
                            printFiscalReceiptWithEgaisSlip(
                                paymentOperation, alcoSlip, isPrintPaperReceipt, clientInfo, shiftId
                            )
                        }
                    }
            }
    }

    /**
     * Thin delegate to the payment manager, used by all three paths with the order total read at
     * subscription time.
     */
    fun createElectronicOperation(
        total: BigDecimal,
        paymentScriptUuid: UUID,
        clientInfo: ClientInfo
    ): Single<PaymentOperation> =
        paymentManager.createElectronicOperation(total, paymentScriptUuid, clientInfo)
}
