/*
 * Sets the current order back to Active status. It reloads the order by id from the repository,
 * stamps the current time, sets the status to Active, writes the order in a transaction session
 * and hands it back to the current order provider. The work runs only when the returned
 * Completable is subscribed. Nothing happens when there is no current order or the repository
 * returns null.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import java.sql.SQLException

import javax.inject.Inject

import kotlin.io.use

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

import timber.log.Timber

@PerApp
class CancelPrecheckSyncUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val orderRepository: IOrderRepository,
        private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
        private val sessionFactory: ITransactionSessionFactory
) {

    fun cancelPrecheck(): Completable {
        timber().i("cancelPrecheck")
        return Completable.fromRunnable {
            timber().i("current order: ${currentOrderProvider.order?.description}")
            currentOrderProvider.order?.let {
                val order = orderRepository.queryOrderById(it.id)
                if (order != null) {
                    timber().i("found order: ${order.description}")
                    order.time = System.currentTimeMillis()
                    order.status = OrderStatus.Active
                    try {
                        timber().i("modify order: ${order.description}")
                        // A SQLException from creating or using the session is logged and
                        // swallowed, so the Completable still completes and updateOrder is not
                        // called.
                        val session = sessionFactory.create()
                        session.use { s -> s.modifyEntity(order) }
                        currentOrderProvider.updateOrder(order)
                    } catch (e: SQLException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
