/*
 * Stores payment operations, together with the orders they point to, inside a session opened from
 * the factory. For every operation that has an order, the order is created when the repository
 * finds no row for its id, and its creation time is filled in when it is unset. Only then is the
 * operation itself created, so the order row is written before the operation that refers to it.
 * The update path changes the operation and fills in a missing order time, but it never creates
 * the order.
 */
package ru.altevel.payment.domain.usecase

import io.reactivex.Completable
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.repository.OrderRepository
import ru.altevel.payment.data.db.model.PaymentOperation
import timber.log.Timber

/**
 * Each method runs its database work in one session when subscribed; a SQLException is logged and
 * the Completable still completes, except in create, where it signals the error.
 */
@PerApp
class PaymentOperationCreateSyncUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val transactionSessionFactory: ITransactionSessionFactory
) {

    fun create(paymentOperation: PaymentOperation): Completable = Completable.fromRunnable {
        try {
            transactionSessionFactory.create().use { session ->
                val order: Order? = paymentOperation.order
                order?.let { o ->
                    if (orderRepository.queryOrderById(o.id) == null) {
                        session.createEntity(o)
                    }

                    // A zero or negative time counts as unset, so an order just created above with
                    // time 0 is written again here with the current time.
                    if (o.createdTimeStamp <= 0) {
                        o.createdTimeStamp = System.currentTimeMillis()
                        session.modifyEntity(o)
                    }
                }

                session.createEntity(paymentOperation)
            }
        } catch (e: SQLException) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Handles the list in its given order within one session; an empty list opens and closes a
     * session and creates nothing.
     */
    fun create(paymentOperations: List<PaymentOperation>): Completable = Completable.fromRunnable {
        try {
            transactionSessionFactory.create().use { session ->
                for (operation in paymentOperations) {
                    operation.order?.let { order ->
                        if (orderRepository.queryOrderById(order.id) == null) {
                            session.createEntity(order)
                        }

                        if (order.createdTimeStamp <= 0) {
                            order.createdTimeStamp = System.currentTimeMillis()
                            session.modifyEntity(order)
                        }
                    }

                    session.createEntity(operation)
                }
            }
        } catch (e: SQLException) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * Unlike create, this assumes the order already exists: the order is only modified, and only
     * when its time is unset.
     */
    fun update(paymentOperation: PaymentOperation): Completable = Completable.fromRunnable {
        try {
            transactionSessionFactory.create().use { session ->
                session.modifyEntity(paymentOperation)
                paymentOperation.order?.let { order ->
                    if (order.createdTimeStamp <= 0) {
                        order.createdTimeStamp = System.currentTimeMillis()
                        session.modifyEntity(order)
                    }
                }
            }
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }
}
