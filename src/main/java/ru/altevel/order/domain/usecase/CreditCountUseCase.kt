/*
 * Records how much of an order item's price is paid now and how much on credit, then saves the
 * item. Both public methods return a Completable that does its work on subscription. Each ends in
 * updateOrderItem, which writes the item through a transaction session according to its concrete
 * class.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import java.math.BigDecimal
import java.sql.SQLException
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.domain.provider.CurrentOrderProvider
import timber.log.Timber

@PerApp
class CreditCountUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider,
    private val transactionSessionFactory: ITransactionSessionFactory
) {

    fun setOrderItemInitialCreditPaymentAmount(
        orderItem: IOrderItem,
        amount: BigDecimal
    ): Completable {
        timber().i("setOrderItemInitialCreditPaymentAmount orderItem: ${orderItem.description} amount: $amount")
        return Completable.fromAction {
            // Zero paid now means pure credit, and any other amount means partial payment; the
            // check below can still turn this into full payment.
            orderItem.paymentMethod = if (amount.compareTo(BigDecimal.ZERO) == 0) {
                PaymentMethod.CREDIT
            } else {
                PaymentMethod.PARTIAL_PAYMENT
            }
            // compareTo ignores scale, so with a total of 100.00 and a discount of 10, an amount
            // of 90 counts as full payment and the custom amount is reset to zero.
            if (amount.compareTo(orderItem.getTotalPrice().subtract(orderItem.discountAmount)) == 0) {
                orderItem.paymentMethod = PaymentMethod.FULL_PAYMENT
                orderItem.customPaymentAmount = BigDecimal.ZERO
            } else {
                orderItem.customPaymentAmount = amount
            }
            timber().i("update order item: ${orderItem.description}")
            updateOrderItem(orderItem)
        }
    }

    fun setOrderItemCreditPaymentAmount(orderItem: IOrderItem, amount: BigDecimal): Completable {
        timber().i("setOrderItemCreditPaymentAmount orderItem: ${orderItem.description} amount: $amount")
        return Completable.fromAction {
            // The item is looked up again in the current order, so the change is applied to the
            // provider's instance; a missing id or item throws.
            val item = currentOrderProvider.findOrderItemById(orderItem.id!!, orderItem.isBonus)!!
            item.paymentMethod = PaymentMethod.CREDIT_PAYMENT
            item.customPaymentAmount = amount
            updateOrderItem(item)
        }
    }

    private fun updateOrderItem(orderItem: IOrderItem) {
        timber().i("update order item: ${orderItem.description}")
        try {
            transactionSessionFactory.create().use {
                // Only OrderItemService and OrderItem instances are saved; any other IOrderItem
                // type is skipped without a write.
                when (orderItem) {
                    is OrderItemService -> it.modifyEntity(orderItem)
                    is OrderItem -> it.modifyEntity(orderItem)
                }
            }
        } catch (e: SQLException) {
            // Save failures are logged and rethrown, so the Completable fails.
            Timber.e(e)
            throw e
        }
    }

}
