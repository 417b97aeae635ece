/*
 * Narrows app-wide update streams for order services, order items and orders down to the order
 * currently open. Each method starts from a subject in OrderInteractorSubjectProvider. Each one
 * drops events while currentOrderProvider has no order id, then keeps only events that belong to
 * that order. Service and item updates are then turned into view models by OrderStatesUseCase and
 * buffered as Flowables. The current order id is read again for every event, so the streams follow
 * an order switch made after subscribing.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import ru.altevel.base.utils.extensions.timber
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.domain.OrderInteractorSubjectProvider
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.OrderServiceItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider

class OrderUpdatesUseCase @Inject constructor(
        private val helper: OrderStatesUseCase,
        private val currentOrderProvider: CurrentOrderProvider,
        private val printerPreferencesHelper: PrinterPreferencesHelper,
        private val supplierRepository: ISupplierRepository
) {

    /**
     * Offset-advance services are skipped, and the fiscal flag is fixed at subscription time; with
     * BUFFER, events queue up instead of being dropped when the consumer lags.
     */
    fun initOrderServicesUpdatesSubscription(isCurrentShiftFiscal: Boolean): io.reactivex.Flowable<OrderServiceItemVM> =
            OrderInteractorSubjectProvider.getOrderItemServiceUpdateInteractorSubject()
                    .filter { currentOrderProvider.orderId != null }
                    .filter { orderItemService -> !orderItemService.isOffsetAdvance }
                    .filter { orderItemService -> helper.isServiceFromCurrentOrder(orderItemService) }
                    .map { it to isCurrentShiftFiscal }
                    .map {
                        // The multiple-taxation flag is true only for two or more taxation
                        // settings, so a count of 2 gives true and 1 gives false. The supplier is
                        // fetched with a blocking call on the emitting thread and stays null when
                        // the service or its supplier id is null.
                        helper.toServiceItemVM(
                            it.first,
                            printerPreferencesHelper.getTaxationCount() > 1,
                            it.second,
                            it.first.service?.supplierId?.let { id -> supplierRepository.blockingGet(id) }
                        )
                    }
                    .toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Works like the service stream, but for product items; the supplier comes from the product
     * variation.
     */
    fun initOrderItemsUpdatesSubscription(isCurrentShiftFiscal: Boolean): io.reactivex.Flowable<OrderItemVM> =
            OrderInteractorSubjectProvider.getOrderItemUpdateInteractorSubject()
                    .filter { currentOrderProvider.orderId != null }
                    .filter { orderItem -> !orderItem.isOffsetAdvance }
                    .filter { orderItem -> helper.isItemFromCurrentOrder(orderItem) }
                    .map { it to isCurrentShiftFiscal }
                    .map {
                        helper.toProductItemVM(
                            it.first,
                            printerPreferencesHelper.getTaxationCount() > 1,
                            it.second,
                            it.first.productVariation?.supplierId?.let { id -> supplierRepository.blockingGet(id) }
                        )
                    }
                    .toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Unlike the item streams, this one stays an Observable, and every step is logged.
     */
    fun initOrderUpdatesSubscription(): Observable<Order> = OrderInteractorSubjectProvider.getOrderUpdateSubject()
            .filter { currentOrderProvider.orderId != null }
            .doOnNext { timber().i("order update event") }
            .filter { orderUpdate ->
                timber().i(
                        "current order id: %s order id: %s",
                        currentOrderProvider.orderId,
                        orderUpdate.id
                )
                // When board support is off, any update of this order passes the next filter;
                // otherwise its boardId must equal the current board id.
                currentOrderProvider.orderId == orderUpdate.id
            }
            .doOnNext { timber().i("is board supported " + helper.isBoard()) }
            .filter { orderUpdate -> !helper.isBoardSupported() || orderUpdate.boardId == helper.getCurrentBoardId() }
}
