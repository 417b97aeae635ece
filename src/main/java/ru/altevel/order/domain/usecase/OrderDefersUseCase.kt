/*
 * Tracks deferred order item view models in memory and deletes all deferred orders.
 * handleDeferredOrders only emits to the public processor, while handleDeferredOrdersVM keeps the
 * private list, replacing or removing entries by itemId. deleteAllDeferredOrders treats every
 * active order other than the current one as deferred. For each such order, it sends
 * forced-deletion data to the server and only then deletes that order's item and service rows.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.provider.CurrentOrderProvider

class OrderDefersUseCase @Inject constructor(
    private val repository: IOrderRepository,
    private val currentOrderProvider: CurrentOrderProvider,
    private val sendAllOrderDataToServerSyncUseCase: SendAllOrderDataToServerSyncUseCase
) {
    /**
     * A PublishProcessor delivers only to current subscribers, so values sent before anyone
     * subscribes are lost. A null argument is not emitted.
     */
    val handleDeferredOrdersVmSubject = PublishProcessor.create<OrderItemVM?>()

    /**
     * Holds at most one view model per itemId, because handleDeferredOrdersVM adds only when no
     * entry with that id exists.
     */
    private val activeDeferredOrderVMs = mutableListOf<OrderItemVM>()

    fun handleDeferredOrders(orderItemVM: OrderItemVM?) {
        orderItemVM?.let { handleDeferredOrdersVmSubject.onNext(it) }
    }

    fun handleDeferredOrdersVM(orderItemVM: OrderItemVM) {
        timber().i("handleDeferredOrdersVM order item vm name: %s", orderItemVM.name)
        val index = entryItemWithSameIdIndex(orderItemVM)
        timber().i("found same index: %s", index)
        // Example: with the list [A id 1, B id 2], a not-done B' with id 2 replaces B at index 1;
        // a done B' removes it; a done item with id 3 changes nothing.
        when {
            orderItemVM.isDone -> {
                timber().i("order item is done")
                if (index != DEFERRED_ORDER_NOT_FOUND) {
                    activeDeferredOrderVMs.removeAt(index)
                }
            }
            else -> {
                timber().i("order item is not done")
                if (index != DEFERRED_ORDER_NOT_FOUND) {
                    activeDeferredOrderVMs[index] = orderItemVM
                } else {
                    activeDeferredOrderVMs.add(orderItemVM)
                }
            }
        }
    }

    fun deleteAllDeferredOrders(): Completable {
        return Completable.fromAction {
            // With no current order id, every active order counts as deferred and is deleted.
            val currentOrderId = currentOrderProvider.orderId

            // Список активных заказов
            val activeOrdersList = repository.queryAllActiveOrders()

            // отложенные заказы кроме текущего
            val deferredOrders =
                activeOrdersList.filterTo(ArrayList()) { order -> currentOrderId == null || order.id != currentOrderId }

            val deferredOrdersSize = deferredOrders.size
            // The count is reported before any deletion, so it includes orders whose deletion
            // fails later.
            SigmaAnalytics.deleteAllDeferedOrders(deferredOrdersSize)

            // удаляем эти заказы
            deferredOrders.forEach { order ->

                val orderItems = repository.queryAllOrderItemsByOrderId(order.id)
                val orderItemServices = repository.queryOrderItemServiceByOrderId(order.id)

                // устанавливаем статус Done
                order.status = OrderStatus.Done
                // The Done status is set only on the in-memory order before it goes to the server
                // send. blockingAwait handles orders one after another on the thread running this
                // action; an error stops the loop, leaves later orders untouched and fails the
                // returned Completable.
                cancelOrder(order, orderItems, orderItemServices)
                    .blockingAwait()
            }
        }
    }

    private fun cancelOrder(
        order: Order,
        orderItems: List<IOrderItem>,
        orderItemServices: List<IOrderItem>
    ): Completable {
        val sendForceDeletedOrderDataToServer = sendAllOrderDataToServerSyncUseCase.sendForceDeletedOrderDataToServer(order)

        // Item rows are deleted only after the server send completes, then service rows; a failure
        // at any step leaves the later deletions undone.
        return sendForceDeletedOrderDataToServer.andThen(
            Completable.fromCallable {
                repository.deleteOrderItems(orderItems.filterIsInstance<OrderItem>())
            }.andThen(
                Completable.fromCallable {
                    repository.deleteOrderItemServices(orderItemServices.filterIsInstance<OrderItemService>())
                }
            )
        )
    }

    /**
     * Linear scan that returns the first index whose itemId equals the given one, or
     * DEFERRED_ORDER_NOT_FOUND if there is none.
     */
    private fun entryItemWithSameIdIndex(itemVM: OrderItemVM): Int {
        timber().i("entryItemWithSameIdIndex order item: %s", itemVM.name)
        val count = activeDeferredOrderVMs.size
        val itemId = itemVM.itemId
        for (i in 0 until count) {
            if (activeDeferredOrderVMs[i].itemId == itemId) {
                timber().i("return index: %s", i)
                return i
            }
        }
        timber().i("return deffered order not found index")
        return DEFERRED_ORDER_NOT_FOUND
    }
}
