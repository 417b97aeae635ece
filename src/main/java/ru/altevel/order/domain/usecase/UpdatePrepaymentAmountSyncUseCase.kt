/*
 * Sets a prepayment amount on an order entry and chooses its payment method from that amount. The
 * entry is taken from the current order provider when the Completable is subscribed, and its
 * modifiers are updated first. The entry is then saved in a transaction session, and the
 * provider's copy is updated. A database error is only logged.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class UpdatePrepaymentAmountSyncUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val sessionFactory: ITransactionSessionFactory
) {

    fun setOrderItemPrepaymentAmount(oldOI: IOrderItem, amount: BigDecimal): Completable {
        timber()
            .i("setOrderItemPrepaymentAmount orderItem: ${oldOI.description} amount: $amount")
        return Completable.fromAction {
            val orderItem: IOrderItem =
                currentOrderProvider.findOrderItemById(oldOI.id!!, oldOI.isBonus)!!
            // This runs before getTotalPrice is read below, so the comparison sees the entry after
            // this call.
            orderManagerActionsUseCase.updateOrderItemModifiersAmount(orderItem)
            // compareTo ignores scale, so 0.00 counts as zero here: an amount of 0 gives
            // FULL_PAYMENT, 500 against a total of 500.00 gives FULL_PREPAYMENT, and 200 against
            // 500.00 gives PREPAYMENT.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                orderItem.paymentMethod = PaymentMethod.FULL_PAYMENT
            } else if (amount.compareTo(orderItem.getTotalPrice()) == 0) {
                orderItem.paymentMethod = PaymentMethod.FULL_PREPAYMENT
            } else {
                orderItem.paymentMethod = PaymentMethod.PREPAYMENT
            }
            orderItem.customPaymentAmount = amount
            timber().i("update order item: ${orderItem.description}")
            try {
                sessionFactory.create().use { session ->
                    session.modifyEntity(orderItem as BaseDbo)
                }
                // This is reached only when the save succeeds, so after an SQLException the
                // provider keeps its old entry.
                currentOrderProvider.updateItem(orderItem)
            } catch (e: SQLException) {
                Timber.e(e)
            }
        }
    }
}
