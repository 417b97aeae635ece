/*
 * Records a cash payment for the current order and prints its receipt, choosing an alcohol fiscal,
 * a plain fiscal or a non-fiscal path, plus a separate non-fiscal path for transport tickets.
 * createPayment gathers the order's alcohol items. createCashPaymentOperation then resolves a
 * shift id and routes to one of the cash methods. Each of those reads the order total at
 * subscription, creates the operation through createCashOperation and then prints. Every path
 * reads the current order from currentOrderProvider, so an order must be set before any of them is
 * subscribed, and the id of the created operation is then passed to registerElectronicReceipt.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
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
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.timber
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.maindata.order.TradingType
import ru.altevel.order.contract.IOrderPaymentUseCase
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.payment.domain.model.CashPaymentResult
import ru.altevel.payment.domain.model.ElectronicReceiptVM
import ru.altevel.payment.domain.model.PaymentDataResult
import ru.altevel.payment.domain.printer.PrintReceiptDelegate
import ru.altevel.transport.domain.model.TicketData

/**
 * Most dependencies are handed up to BasePaymentUseCase; shiftUseCase and paymentOrderSyncUseCase
 * are used only by this class.
 */
class CashPaymentUseCase @Inject constructor(
        private val shiftUseCase: ShiftUseCase,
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
        private val paymentOrderSyncUseCase: PaymentOrderSyncUseCase,
        private val subscriptionHelper: SubscriptionHelper
) : BasePaymentUseCase(printerPreferencesHelper, paymentManager, electronicReceiptCreateSyncUseCase,
        alcoInteractorProvider, printReceiptManager, printReceiptDelegate, featureHelper, fiscalPrinterManager,
        sellPointPreferencesHelper, deviceInfoPrefers, printerPaymentErrorSyncUseCase, currentOrderProvider, subscriptionHelper), IOrderPaymentUseCase {

    /**
     * Alcohol items are read when the method is called, not when the Flowable is subscribed. The
     * operation receives sum + change as the amount handed over; for example, sum 100 and change
     * 20 give 120. Inside doOnSuccess, `it` is the PaymentOperation from the outer flatMapSingle,
     * since the inner lambda's own parameter is ignored.
     */
    fun createPayment(scriptId: UUID, isFiscal: Boolean, sum: BigDecimal, change: BigDecimal, electronicReceiptStored: ElectronicReceiptVM?): Flowable<PaymentDataResult> =
            Flowable.just(convertAlcoholItemsToDomainAlcoList(getAlcoholItems()))
                    .flatMapSingle { createCashPaymentOperation(scriptId, isFiscal, it, sum + change, electronicReceiptStored) }
                    .flatMapSingle { Single.just<PaymentDataResult>(PaymentDataResult.Success(CashPaymentResult(change, sum)))
                            .doOnSuccess { _: PaymentDataResult? ->
                                registerElectronicReceipt(it.id, isFiscal, electronicReceiptStored)
                            }
                    }
                    .onErrorReturn {
                        // Any failure in shift lookup, operation creation, printing or receipt
                        // registration ends up here.
                        timber().e(it)
                        // The error becomes a normal item, so subscribers get one Error result and
                        // the stream completes instead of failing.
                        PaymentDataResult.Error(it)
                    }

    /**
     * Unlike createPayment, this returns a Completable and lets errors propagate to the caller.
     */
    override fun createTransportPayment(sum: BigDecimal, ticketData: TicketData): Completable {
        // The trading type is set on the shared order before the operation is created, and stays
        // set even if creation fails.
        currentOrderProvider.order?.tradingType = TradingType.Sell
        // A fixed script id is passed as paymentScriptUuid. orderId!! throws right here, at call
        // time, if no order is current.
        return transportNonFiscal(currentOrderProvider.orderId!!,
                UUID.fromString("7ef0bcf5-63dc-4d17-b67f-1d0b17cd6dde"), sum, ticketData).toFlowable()
                .flatMapSingle {
                    // This Success value is discarded by ignoreElements below; it exists only so
                    // doOnSuccess registers the receipt, non-fiscally and without stored receipt
                    // data.
                    Single.just<PaymentDataResult>(PaymentDataResult.Success(CashPaymentResult(BigDecimal.ZERO, sum)))
                            .doOnSuccess { _: PaymentDataResult? ->
                                registerElectronicReceipt(it.id, false, null)
                            }
                }
                .doOnError {
                    // The error is only logged and still propagates, so andThen never subscribes
                    // to paymentOrderPerformed when the payment fails.
                    timber().e(it)
                }
                .ignoreElements()
                .andThen(paymentOrderSyncUseCase.paymentOrderPerformed())
    }

    /**
     * alcoItems comes from the current order and inputSum already includes change.
     */
    private fun createCashPaymentOperation(
            scriptId: UUID,
            isFiscal: Boolean,
            alcoItems: List<AlcoOrderWineItem>,
            inputSum: BigDecimal,
            electronicReceiptStored: ElectronicReceiptVM?
    ): Single<PaymentOperation> {
        // A shift id is only consumed by the two fiscal branches; the non-fiscal branch ignores
        // it.
        val lastShiftId = shiftUseCase.getLastShiftId()
        // Without a stored last shift id, the id of the current shift is used
        val shiftSingle: Single<UUID> = if (lastShiftId == null) {
            shiftUseCase.getCurrentShift().map { it.getItem()?.id }
        } else {
            Single.just(lastShiftId)
        }
        return shiftSingle.flatMap { shiftId ->
                        when {
                            // Alcohol items take priority over the isFiscal flag. With isFiscal
                            // false and one alcohol item, the alcohol fiscal path still runs.
                            alcoItems.isNotEmpty() -> {
                                cashFiscalAlco(
                                        currentOrderProvider.orderId!!,
                                        scriptId,
                                        inputSum,
                                        isPrintPaperReceipt(electronicReceiptStored),
                                        getContactInfo(electronicReceiptStored),
                                        shiftId,
                                        alcoItems
                                )

                            }
                            // Reached only when the order has no alcohol items.
                            isFiscal -> {
                                cashFiscal(
                                        currentOrderProvider.orderId!!,
                                        scriptId,
                                        inputSum,
                                        isPrintPaperReceipt(electronicReceiptStored),
                                        getContactInfo(electronicReceiptStored),
                                        shiftId
                                )
                            }
                            else -> {
                                // Reached when there are no alcohol items and isFiscal is false;
                                // no shift id is passed.
                                cashNonFiscal(
                                        currentOrderProvider.orderId!!,
                                        scriptId, inputSum,
                                        isPrintPaperReceipt(electronicReceiptStored),
                                        getContactInfo(electronicReceiptStored)
                                )
                            }
                        }
                    }
    }


    /**
     * The operation is created before printing, so a print failure surfaces as an error after the
     * operation already exists.
     */
    fun cashNonFiscal(
            currentOrderId: UUID, paymentScriptUuid: UUID, inputSum: BigDecimal, isPrintPaperReceipt: Boolean, clientInfo: ClientInfo
    ): Single<PaymentOperation> {
        // fromCallable defers reading the total until subscription, and a missing order (order!!)
        // becomes an error signal rather than a thrown exception.
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                .flatMap { createCashOperation(currentOrderId, it, inputSum, paymentScriptUuid, clientInfo) }
                .flatMap { printNonFiscalReceipt(it, isPrintPaperReceipt, clientInfo) }
    }

    /**
     * Always prints a paper receipt with an empty ClientInfo. It passes null client info to the
     * operation but attaches the ticket data.
     */
    fun transportNonFiscal(
            currentOrderId: UUID, paymentScriptUuid: UUID, inputSum: BigDecimal, ticketData: TicketData
    ): Single<PaymentOperation> {
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                .flatMap { createCashOperation(currentOrderId, it, inputSum, paymentScriptUuid, null, ticketData) }
                .flatMap { printNonFiscalReceipt(it, true, ClientInfo()) }
    }

    /**
     * Same sequence as cashNonFiscal, but it prints a fiscal receipt that carries the shift id.
     */
    fun cashFiscal(
            currentOrderId: UUID,
            paymentScriptUuid: UUID,
            inputSum: BigDecimal,
            isPrintPaperReceipt: Boolean,
            clientInfo: ClientInfo,
            shiftId: UUID?
    ): Single<PaymentOperation> {
        return Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                .flatMap { createCashOperation(currentOrderId, it, inputSum, paymentScriptUuid, clientInfo) }
                .flatMap { printFiscalReceipt(it, isPrintPaperReceipt, clientInfo, shiftId) }
    }

    /**
     * The EGAIS sale is prepared first, and the slip it yields is printed together with the fiscal
     * receipt.
     */
    fun cashFiscalAlco(
            currentOrderId: UUID,
            paymentScriptUuid: UUID,
            inputSum: BigDecimal,
            isPrintPaperReceipt: Boolean,
            clientInfo: ClientInfo,
            shiftId: UUID?,
            alcoholItems: List<AlcoOrderWineItem>
    ): Single<PaymentOperation> {

        // If prepareAlcoSell fails, the order total is never read and no cash operation is
        // created.
        return prepareAlcoSell(alcoholItems)
                .flatMap { alcoSlip ->
                    Single.fromCallable { currentOrderProvider.order!!.orderTotalPrice }
                            .flatMap { createCashOperation(currentOrderId, it, inputSum, paymentScriptUuid, clientInfo) }
                            .flatMap { printFiscalReceiptWithEgaisSlip(it, alcoSlip, isPrintPaperReceipt, clientInfo, shiftId) }
                }
    }

    /**
     * ticketData defaults to null, so only the transport path supplies it.
     */
    private fun createCashOperation(currentOrderId: UUID, total: BigDecimal, inputSum: BigDecimal, paymentScriptUuid: UUID, clientInfo: ClientInfo?, ticketData: TicketData? = null): Single<PaymentOperation> {
        // The received amount is never below the order total: total 150 with input 120 records
        // 150, while total 100 with input 120 records 120.
        return paymentManager.createCashOperation(
                currentOrderId,
                total,
                if (total > inputSum) total else inputSum,
                paymentScriptUuid,
                clientInfo,
                ticketData
        )
    }
}
