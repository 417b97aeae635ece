/*
 * Creates payment operations for the current order and finishes completed ones. Each create method
 * reads the current order when it is called, waits for the order's taxation type, and then passes
 * both to IPaymentOperationManager to build a PaymentOperation. onOperationCompleted runs three
 * steps in order: it marks the operation's marking data as sold and stores it, it notifies the
 * operation manager, and it reduces the client's bonus balance. Pay flow statuses are sent to this
 * class's own subject and also, by enum name, to the interactor's subject.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.ClientInfo
import ru.zenlalio.terminal.domain.ReaderType
import ru.altevel.base.di.PerApp
import ru.altevel.base.providers.IBuildInfoProvider
import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase
import ru.altevel.maindata.payment.PayFlowStatus
import ru.altevel.mainmenu.contract.IMainMenuPaymentUseCase
import ru.altevel.mainmenu.data.db.model.MarkingData
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.transport.domain.model.TicketData

/**
 * Прочее реализация методов по работе с оплатой
 */
@PerApp
class PaymentManager @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val buildInfoProvider: IBuildInfoProvider,
        private val markingDataRepository: IMarkingDataRepository,
        private val orderManager: IOrderManager,
        private val dividedBySnoOrdersInteractor: DividedBySnoOrdersInteractor,
        private val reduceClientBonusesSyncUseCase: ReduceClientBonusesSyncUseCase,
        private val paymentOperationManager: IPaymentOperationManager
) : IMainMenuPaymentUseCase {

    /**
     * Being a PublishSubject, it gives subscribers only the statuses emitted after they subscribe;
     * earlier statuses are not replayed.
     */
    private val payFlowEventSubject: PublishSubject<PayFlowStatus> = PublishSubject.create()

    /**
     * Sends the status to this class's subscribers first, then to the interactor's subscribers as
     * the enum name string (for example "SUCCESS" if such a constant exists). PublishSubject
     * delivers synchronously on the calling thread.
     */
    fun onPayFlowStatusUpdated(status: PayFlowStatus) {
        timber().i("onPayFlowStatusUpdated status: %s", status)
        payFlowEventSubject.onNext(status)
        dividedBySnoOrdersInteractor.payFlowEventSubject.onNext(status.name)
    }

    /**
     * Returns the same mutable subject, not a read-only Observable, so holders of
     * IMainMenuPaymentUseCase can also push statuses into it.
     */
    override val payFlowUpdates: PublishSubject<PayFlowStatus>
        get() = payFlowEventSubject

    /**
     * orderId is only logged; the operation is built from currentOrderProvider.order. Unlike the
     * cash, electronic, QR and combo variants, clientInfo must be non-null here.
     */
    fun createCardOperation(orderId: UUID,
                            sum: BigDecimal,
                            paymentScriptId: UUID,
                            receiptNumber: String?,
                            transactionId: String?,
                            readerType: ReaderType?,
                            clientInfo: ClientInfo,
                            ticketData: TicketData?
    ): Single<PaymentOperation> {
        timber().i("createCardOperation orderId: %s sum: %s paymentScriptId: %s receiptNumber: %s transactionId: %s transactionId readerType: %s", orderId, sum, paymentScriptId, receiptNumber, transactionId, readerType)

        // The order is captured when the method is called, not when the Single is subscribed. If
        // the current order changes in between, the operation still uses the order captured here.
        val order = currentOrderProvider.order

        // If the taxation type Single fails, the error passes straight through and no operation is
        // created.
        return orderManager.currentOrderTaxationType.map { taxationType ->
            timber().i("taxation type: %s", taxationType)
            paymentOperationManager.createCardPaymentOperation(
                    order,
                    sum,
                    paymentScriptId,
                    receiptNumber,
                    transactionId,
                    readerType,
                    taxationType,
                    clientInfo.emailOrPhone,
                    ticketData
            )
        }
    }

    /**
     * totalPriceWithChange is passed next to sum, so the operation can record the amount handed
     * over as well as the amount due; the log labels it "cash". orderId is only logged.
     */
    fun createCashOperation(orderId: UUID,
                            sum: BigDecimal,
                            totalPriceWithChange: BigDecimal,
                            paymentScriptId: UUID,
                            clientInfo: ClientInfo?,
                            ticketData: TicketData?
    ): Single<PaymentOperation> {

        timber().i("createCashOperation orderId: %s sum : %s cash: %s paymentScriptId: %s", orderId, sum, totalPriceWithChange, paymentScriptId)

        val order = currentOrderProvider.order

        return orderManager.currentOrderTaxationType.map { taxationType ->
            timber().i("taxation type: %s", taxationType)
            // The labelled return only yields the lambda's value; it behaves the same as the
            // implicit last expression used in createCardOperation.
            return@map paymentOperationManager.createCashPaymentOperation(
                    order,
                    sum,
                    totalPriceWithChange,
                    paymentScriptId,
                    taxationType,
                    clientInfo?.emailOrPhone,
                    ticketData
            )
        }
    }

    /**
     * Takes no order id. Order and taxation type are resolved the same way as in the other create
     * methods, and the taxation type is not logged.
     */
    fun createElectronicOperation(sum: BigDecimal,
                                  paymentScriptId: UUID,
                                  clientInfo: ClientInfo?
    ): Single<PaymentOperation> {
        timber().i("createElectronicOperation")
        val order = currentOrderProvider.order
        return orderManager.currentOrderTaxationType.map { taxationType ->
            paymentOperationManager.createElectronicPaymentOperation(
                    order,
                    sum,
                    paymentScriptId,
                    taxationType,
                    clientInfo?.emailOrPhone
            )
        }
    }

    /**
     * transactionId is non-null here, unlike the card and combo variants. All other arguments are
     * resolved as in createElectronicOperation.
     */
    fun createQrCodeOperation(sum: BigDecimal,
                              paymentScriptId: UUID,
                              clientInfo: ClientInfo?,
                              transactionId: String
    ): Single<PaymentOperation> {
        timber().i("createElectronicOperation")
        val order = currentOrderProvider.order
        return orderManager.currentOrderTaxationType.map { taxationType ->
            paymentOperationManager.createQrCodeOperation(
                    order,
                    sum,
                    paymentScriptId,
                    taxationType,
                    clientInfo?.emailOrPhone,
                    transactionId
            )
        }
    }

    /**
     * totalSum, cashSum and cardSum are passed on unchanged. Only totalSum appears in the log.
     */
    fun createComboOperation(orderId: UUID,
                             totalSum: BigDecimal,
                             cashSum: BigDecimal,
                             cardSum: BigDecimal,
                             paymentScriptId: UUID,
                             receiptNumber: String?,
                             transactionId: String?,
                             readerType: ReaderType?,
                             clientInfo: ClientInfo?
    ): Single<PaymentOperation> {
        timber().i("createComboOperation orderId: %s sum: %s paymentScriptId: %s receiptNumber: %s transactionId: %s transactionId readerType: %s", orderId, totalSum, paymentScriptId, receiptNumber, transactionId, readerType)

        val order = currentOrderProvider.order

        return orderManager.currentOrderTaxationType.map { taxationType ->
            timber().i("taxation type: %s", taxationType)
            return@map paymentOperationManager.createComboPaymentOperation(
                    order,
                    totalSum,
                    cashSum,
                    cardSum,
                    paymentScriptId,
                    receiptNumber,
                    transactionId,
                    readerType,
                    taxationType,
                    clientInfo?.emailOrPhone
            )
        }
    }

    /**
     * The marking step must succeed before the operation manager is notified, and the bonus
     * reduction runs only after that notification completes. Any error stops the rest of the
     * chain. The lambda ignores po, but po is the same object because soldMarkingDataOffline ends
     * with toSingleDefault(paymentOperation). reduceClientBonusBalance() is called while the chain
     * is being built, so it reads the current order at that moment.
     */
    fun onOperationCompleted(paymentOperation: PaymentOperation): Completable {
        timber().i("onOperationCompleted paymentOperation: %s", paymentOperation.id)
        return soldMarkingDataOffline(paymentOperation).flatMapCompletable { po ->
            paymentOperationManager.onPaymentOperationCompleted(paymentOperation)
        }.andThen(reduceClientBonusBalance())
    }

    private fun soldMarkingDataOffline(paymentOperation: PaymentOperation): Single<PaymentOperation> {
        timber().i("soldMarkingDataOffline paymentOperation: %s", paymentOperation.id)
        // fromCallable defers the loop until subscription, and an exception thrown inside it
        // becomes an error of the Single.
        return Single.fromCallable {
                val markingDataList = mutableListOf<MarkingData>()
                val orderDetails = paymentOperation.orderDetails
                // In transport builds, or when orderDetails is null, nothing is marked. An empty
                // list is still passed to setDataMatrixesSold.
                if (!buildInfoProvider.isTransport && orderDetails != null) {
                    for (orderDetailsModel in orderDetails.details) {
                        for (markingData in orderDetailsModel.markingData) {
                            //всё что совпадает по группе отмечаем как отданные, а в очередь заносим только реальные кис
                            if (orderDetailsModel.needToSetMarkingDataSold(markingData)) {
                                // The sold flag is set on the detail's own MarkingData objects, so
                                // the change shows through paymentOperation.orderDetails.
                                markingData.isSold = true
                            }
                            // Details whose productVariationId is NIL_UUID can still have entries
                            // flagged as sold above, but those entries are never sent to the
                            // repository.
                            if (orderDetailsModel.productVariationId != UuidUtil.NIL_UUID) {
                                markingDataList.add(markingData)
                            }
                        }
                    }
                    // Writes the same, now changed, details object back through the orderDetails
                    // property.
                    paymentOperation.orderDetails = orderDetails
                }
                markingDataList
            }
                    .flatMapCompletable { markingDataList ->
                        markingDataRepository.setDataMatrixesSold(markingDataList)
                    }.toSingleDefault(paymentOperation)
    }

    /**
     * Reads the current order each time it is called, independently of the order used to create
     * the operation.
     */
    private fun reduceClientBonusBalance(): Completable {
        val order = currentOrderProvider.order
        // For example, an order with a clientId and 150 applied bonus points reduces that client's
        // balance by 150. With no order, no client, or 0 points, it completes at once without
        // calling the use case.
        return if (order?.clientId != null && order.appliedBonusBallsQuantity > 0) {
            timber().i("perform reduce client bonuses")
            reduceClientBonusesSyncUseCase.reduceClientBonusBalance(
                    order.clientId!!,
                    order.appliedBonusBallsQuantity
            )
        } else {
            Completable.complete()
        }
    }
}
