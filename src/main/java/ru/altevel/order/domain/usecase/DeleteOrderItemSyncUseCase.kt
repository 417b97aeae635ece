/*
 * Removes an order item from the current order and then tidies up the order. The item is looked up
 * in CurrentOrderProvider, first as a non-bonus item and then as a bonus one. It is deleted from
 * the database and from the provider, and a leftover offset-advance item is dropped when it is the
 * only item remaining. After the order is refreshed, its price is recalculated. If no non-bonus
 * items remain, the order is marked done, saved, and handed to OrderManagerActionsUseCase. The
 * steps run in sequence through concatWith, and the later ones are deferred so they see the
 * provider's state after the deletion.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class DeleteOrderItemSyncUseCase @Inject constructor(
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderRepository: IOrderRepository,
    private val updatePriceCurrentOrderSyncUseCase: UpdatePriceCurrentOrderSyncUseCase,
    private val transactionSessionFactory: ITransactionSessionFactory
) {
    /**
     * The log line runs when the Completable is built, while the deletion itself runs only on
     * subscription.
     */
    fun deleteOrderItem(itemId: UUID): Completable {
        timber(this).i("deleteOrderItem itemId: $itemId")
        return deleteOrderItemById(itemId)
            .doOnComplete {
                timber(this).i("current order items: ${currentOrderProvider.orderItems.map { it.description }}")
            }
            .concatWith(updatePriceForCurrentOrder())
            .concatWith(completeOrder())
    }

    private fun deleteOrderItemById(itemId: UUID): Completable {
        return Completable.fromAction {
            // A null result from both lookups is passed on to removeOrderItem, which logs a
            // warning and skips the removal.
            var orderItem: IOrderItem?
            orderItem = currentOrderProvider.findOrderItemById(itemId, false)
            timber(this).i("found not bonus order item: ${orderItem?.description ?: "null"}")
            if (orderItem == null) {
                orderItem = currentOrderProvider.findOrderItemById(itemId, true)
                timber(this).i("found bonus order item: ${orderItem?.description ?: "null"}")
            }
            removeOrderItem(orderItem)
            val offsetAdvanceOrderItem = currentOrderProvider.offsetAdvanceOrderItem
            if (offsetAdvanceOrderItem != null) {
                timber(currentOrderProvider).i("offset advance found")
                // When exactly one item remains after the removal, the offset-advance item is
                // removed too.
                if (currentOrderProvider.orderItems.size == 1) {
                    timber(currentOrderProvider).i("remove offset advance found")
                    removeOrderItem(offsetAdvanceOrderItem)
                }
            }
            // A refresh failure is only logged and does not fail the Completable.
            try {
                currentOrderProvider.order?.let { orderRepository.orderRefresh(it) }
            } catch (e: SQLException) {
                Timber.e(e)
            }
        }
    }

    private fun updatePriceForCurrentOrder(): Completable {
        return Completable.defer { updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder() }
    }

    private fun completeOrder(): Completable {
        return Completable.defer {
            val orderItems = currentOrderProvider.orderItems
            // The order stays open only while it has at least one non-bonus item. An empty list or
            // a list of only bonus items closes it.
            if (orderItems.isNotEmpty() && orderItems.any { !it.isBonus }) {
                Completable.complete()
            } else {
                getDoneOrderCompletable()
            }
        }
    }

    private fun getDoneOrderCompletable(): Completable {
        timber(this).i("getDoneOrderCompletable")
        return Completable.fromAction {
            val order = currentOrderProvider.order
            order?.let { mOrder ->
                mOrder.status = OrderStatus.Done
                mOrder.currentOrderDone = true
                mOrder.currentOrderCanceled = true
                mOrder.time = System.currentTimeMillis()
                timber(mOrder).i("update order: ${mOrder.description}")
                try {
                    transactionSessionFactory.create()
                        .use { it.modifyEntity(mOrder) }
                } catch (e: SQLException) {
                    Timber.e(e)
                }
                orderManagerActionsUseCase.doneCurrentOrder(mOrder)
            }
        }
    }

    /**
     * Deletes the item from the database, then from the provider. The provider copy is removed
     * even when the database delete throws SQLException, which is only logged. The item must be a
     * BaseDbo for the cast to succeed.
     */
    private fun removeOrderItem(orderItem: IOrderItem?) {
        if (orderItem == null) {
            timber(this).w("removeOrderItem but order item is null")
            return
        }
        timber(this).i("removeOrderItem orderItem: ${orderItem.description}")
        try {
            transactionSessionFactory.create()
                .use { it.deleteEntity(orderItem as BaseDbo) }
        } catch (e: SQLException) {
            Timber.e(e)
        }
        currentOrderProvider.deleteItem(orderItem)
    }
}
