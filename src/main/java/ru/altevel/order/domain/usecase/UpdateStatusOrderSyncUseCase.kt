/*
 * Sets a new status on the current order and saves it through a transaction session once the
 * returned Completable is subscribed.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import java.sql.SQLException

import javax.inject.Inject

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider

import timber.log.Timber

@PerApp
class UpdateStatusOrderSyncUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val transactionSessionFactory: ITransactionSessionFactory
) {

    fun updateStatusOrder(orderStatus: OrderStatus): Completable {
        // This log runs at call time, while the status change waits for subscription.
        timber().i("updateStatusOrder orderStatus: $orderStatus")
        return Completable.fromAction {
            val currentOrder = currentOrderProvider.order
            timber().i("current order: ${currentOrder?.description}")
            // Without a current order the Completable completes without any change.
            currentOrder?.let { order ->
                order.status = orderStatus
                createTransaction(order)
            }
        }
    }

    private fun createTransaction(order: Order) {
        timber().i("createTransaction order: ${order.description}")
        try {
            // create() is called without a session type, unlike the ONLY_LOCAL sessions used for
            // remainders.
            transactionSessionFactory.create().use { session ->
                session.modifyEntity(order)
            }
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }
}
