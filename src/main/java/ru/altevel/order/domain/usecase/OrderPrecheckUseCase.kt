/*
 * Prints a guest pre-check (pre-receipt) for the current order, optionally with a QR code, and
 * cancels a pre-check. Each print reads the order from CurrentOrderProvider, looks up its room
 * when one is set and the current board, builds the receipt with IOrderReceiptManager, and sends
 * it to FiscalPrinterManager. The plain pre-check also moves the order to Payment, locally when
 * the stream is subscribed and then through UpdateStatusOrderSyncUseCase. Its error path either
 * keeps Payment or puts back the status the order had when the method was called.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenlalio.print.lib.exceptions.PrintException
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.order.R
import ru.altevel.order.contract.IOrderReceiptManager
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.exception.PaymentErrorException
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.tables.data.db.model.Room
import ru.altevel.tables.domain.BoardsManager

@PerApp
class OrderPrecheckUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val boardsManager: BoardsManager,
        private val updateStatusOrderSyncUseCase: UpdateStatusOrderSyncUseCase,
        private val orderRepository: IOrderRepository,
        private val subscriptionHelper: SubscriptionHelper,
        private val fiscalPrinterManager: FiscalPrinterManager,
        private val receiptManager: IOrderReceiptManager,
        private val cancelPrecheckSyncUseCase: CancelPrecheckSyncUseCase
) {

    /**
     * Depends only on whether the PRECHECK_PRINT subscription is enabled; the result is logged
     * before it is returned.
     */
    fun isPrecheckAvailable(): Boolean {
        return subscriptionHelper.isEnabled(Subscription.PRECHECK_PRINT)
                .also { timber().i("isPrecheckAvailable: %s", it) }
    }

    fun onPrecheckCancel(): Completable {
        timber().i("onPrecheckCancel")
        return cancelPrecheckSyncUseCase.cancelPrecheck()
    }

    fun printPrecheck(): Completable {
        timber().i("printPreReceipt")
        val order = currentOrderProvider.order
        timber().i("current order: %s", order?.description ?: "null")
        // The check runs when the method is called, not on subscribe, so an order changed between
        // building and subscribing the Completable is not checked again.
        if (order == null || currentOrderProvider.orderItems.isEmpty()) {
            return Completable.error(PaymentErrorException(R.string.empty_order))
        }
        // Captured before doOnSubscribe changes the status, so the error path can restore it.
        val oldStatus = order.status
        // Room lookup, board lookup and receipt building are deferred until subscription and run
        // on whatever scheduler the caller subscribes on.
        return Single.fromCallable {
            var room: Room? = null
            order.roomId?.let {
                room = orderRepository.queryRoomById(it)
            }
            val board = boardsManager.getCurrentBoard()
            timber().i("current room: %s current board: %s", room, board)
            receiptManager.getPreReceipt(room, board, order.orderNumber)
        }.flatMapCompletable { fiscalPrinterManager.printPreReceipt(it) }
                .andThen(updateStatusOrderSyncUseCase.updateStatusOrder(OrderStatus.Payment))
                .doOnSubscribe {
                    // Runs before the callable, so the in-memory order shows Payment while
                    // printing, even though the synced update only happens after a successful
                    // print.
                    order.status = OrderStatus.Payment
                }
                .doOnError { timber().e(it) }
                .onErrorResumeNext {
                    return@onErrorResumeNext handlePreReceiptError(order, oldStatus!!, it)
                }
    }

    /**
     * Any error from building, printing or the status sync ends here, and the returned Completable
     * takes the place of the failed stream.
     */
    private fun handlePreReceiptError(order: Order, status: OrderStatus, throwable: Throwable): Completable {
        timber().i("handlePreReceiptError order: %s status: %s", order.description, status)
        timber().i("receipt throwable: %s", throwable.message)
        // A PrintException still syncs Payment and completes, so a printer failure leaves the
        // order in Payment; any other error restores the old status locally and completes without
        // error.
        return when (throwable) {
            is PrintException -> updateStatusOrderSyncUseCase.updateStatusOrder(OrderStatus.Payment)
            else -> Completable.fromAction {
                order.status = status
            }
        }
    }

    /**
     * Same validation and receipt building as printPrecheck, but with the QR code; it does not
     * touch the order status and passes errors on to the caller after logging them.
     */
    fun printQrPrecheck(qrCode: String): Completable {
        timber().i("printQrPreReceipt")
        val order = currentOrderProvider.order
        timber().i("current order: %s", order?.description ?: "null")
        if (order == null || currentOrderProvider.orderItems.isEmpty()) {
            return Completable.error(PaymentErrorException(R.string.empty_order))
        }
        return Single.fromCallable {
            var room: Room? = null
            order.roomId?.let {
                room = orderRepository.queryRoomById(it)
            }
            val board = boardsManager.getCurrentBoard()
            timber().i("current room: %s current board: %s", room, board)
            receiptManager.getQrPreReceipt(qrCode, room, board, order.orderNumber)
        }.flatMapCompletable { fiscalPrinterManager.printPreReceipt(it) }
                .doOnError { timber().e(it) }
    }

}
