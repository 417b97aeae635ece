/*
 * Stores a custom payment amount on an order entry, taking the entry from the current order
 * provider by the id and bonus flag of the given one. The work is deferred until the Completable
 * is subscribed. It saves to the database before it updates the provider's copy, and a database
 * error is only logged.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class UpdateOffsetPrepaymentSyncUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val sessionFactory: ITransactionSessionFactory
) {

    fun setOrderItemOffsetPrepayment(oldOI: IOrderItem, amount: BigDecimal): Completable {
        timber()
            .i("setOrderItemOffsetPrepayment orderItem: ${oldOI.description} amount: $amount")
        return Completable.fromAction {
            val orderItem: IOrderItem =
                currentOrderProvider.findOrderItemById(oldOI.id!!, oldOI.isBonus)!!
            orderItem.customPaymentAmount = amount
            try {
                timber().i("update order item: ${orderItem.description}")
                sessionFactory.create().use { session ->
                    session.modifyEntity(orderItem as BaseDbo)
                }
                // This runs only after a successful save, because an SQLException jumps to the
                // catch and skips it.
                currentOrderProvider.updateItem(orderItem)
            } catch (e: SQLException) {
                Timber.e(e)
            }
        }
    }
}
