/*
 * Adjusts locally stored remainder quantities for the items of the current order. updateReminders
 * walks the order items and skips prepayment and common credit payment items. For every other item
 * it updates the product variation and its menu product first, then each attached menu modifier.
 * The current order's trading type sets the direction: Sell subtracts the item quantity, and any
 * other type or a missing order adds it. Each change is written through an ONLY_LOCAL transaction
 * session, and SQL failures are only logged.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable

import java.sql.SQLException

import javax.inject.Inject

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.data.db.transaction.TransactionSessionType
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber
import ru.altevel.maindata.order.TradingType
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

import timber.log.Timber

@PerApp
class UpdateRemindersSyncUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val orderRepository: IOrderRepository,
        private val transactionSessionFactory: ITransactionSessionFactory,
        private val menuAndProductsQueries: MenuAndProductsQueries
) {

    fun updateReminders(): Completable {
        // Nothing runs until the Completable is subscribed, so the items and trading type are read
        // then, not when updateReminders is called.
        return Completable.fromAction {
            // The map result is discarded and only serves as a loop; elements that are not
            // OrderItem are skipped.
            currentOrderProvider.orderItems.filterIsInstance<OrderItem>().map { orderItem ->
                timber().i("update order item reminders: ${orderItem.description}")
                if (orderItem.isPrepayment.not() &&
                        orderItem.isCommonCreditPayment.not()
                ) {
                    // Any exception other than SQLException thrown from either update stops the
                    // loop and surfaces as the Completable's error.
                    updateProductVariationQuantity(orderItem)
                    updateMenuModifiersQuantity(orderItem)
                }
            }
        }
    }

    private fun updateProductVariationQuantity(orderItem: OrderItem) {
        timber().i("[REMAINDERS] updateProductVariationQuantity orderItem: ${orderItem.description}")
        // An item without a product variation skips this update, but its modifiers are still
        // handled by the caller.
        orderItem.productVariation?.let { productVariation ->
            // fetch the stored variation from the local db to get its remainder quantity
            val productVariationInDb = menuAndProductsQueries.queryFirstVariation(productVariation.menuProduct!!.id)
            timber().i("[REMAINDERS] product variation: ${productVariationInDb}")
            val order = currentOrderProvider.order
            // A null current order makes isSell false, so quantities are added rather than
            // subtracted.
            val isSell = order?.tradingType == TradingType.Sell
            // A missing stored variation or null remainder skips both the variation and the menu
            // product. Example: remainder 10 and item quantity 2 give 8 for Sell and 12 otherwise.
            productVariationInDb?.remainderQuantity?.let { variationRemainderQuantity ->
                // selling decreases the remainders, any other trading type returns the goods
                if (isSell) {
                    productVariationInDb.remainderQuantity = variationRemainderQuantity.subtract(orderItem.quantity)
                } else {
                    productVariationInDb.remainderQuantity = variationRemainderQuantity.add(orderItem.quantity)
                }
                // The lookup uses the stored variation's menuProduct, which must be non-null here;
                // a missing menu product only skips its own update.
                val menuProduct = menuAndProductsQueries.queryMenuProductId(productVariationInDb.menuProduct!!.id)
                if (isSell) {
                    menuProduct?.remainderQuantity?.let { remainderQuantity ->
                        menuProduct.remainderQuantity = remainderQuantity.subtract(orderItem.quantity)
                    }
                } else {
                    menuProduct?.remainderQuantity?.let { remainderQuantity ->
                        menuProduct.remainderQuantity = remainderQuantity.add(orderItem.quantity)
                    }
                }
                timber().i("[REMAINDERS] update local product variation remainderQuantity: ${productVariationInDb.remainderQuantity}")
                timber().i("[REMAINDERS] update local menu product true quantity: ${menuProduct?.remainderQuantity}")
                try {
                    // Both entities go into one session, and use closes it even if modifyEntity
                    // throws.
                    transactionSessionFactory.create(TransactionSessionType.ONLY_LOCAL).use { session ->
                        session.modifyEntity(productVariationInDb)
                        menuProduct?.let {
                            session.modifyEntity(it)
                        }
                    }
                } catch (e: SQLException) {
                    // Only logged, so the remaining items are still processed and the Completable
                    // completes normally.
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Modifiers are decreased by the item quantity when selling and increased otherwise. Unknown ids
     * and null remainders are skipped.
     */
    private fun updateMenuModifiersQuantity(orderItem: OrderItem) {
        timber().i("updateMenuModifiersQuantity orderItem: ${orderItem.description}")
        // Each modifier is saved in its own session, so a failed write for one does not stop the
        // others.
        orderItem.menuModifiers.forEach { menuModifierAndGroup ->
            timber().i("menu modifier and group: $menuModifierAndGroup")
            orderRepository
                    .getMenuModifierById(menuModifierAndGroup.menuModifierId)
                    ?.let { menuModifier ->
                        timber().i("menu modifier: $menuModifier")
                        menuModifier.remainderQuantity
                                ?.let { remainderQuantity ->
                                    if (currentOrderProvider.order?.tradingType == TradingType.Sell) {
                                        menuModifier.remainderQuantity = remainderQuantity.subtract(orderItem.quantity)
                                    } else {
                                        menuModifier.remainderQuantity = remainderQuantity.add(orderItem.quantity)
                                    }
                                    timber().i("update remainder quantity: ${menuModifier.remainderQuantity}")
                                    try {
                                        transactionSessionFactory.create(TransactionSessionType.ONLY_LOCAL).use { session ->
                                            session.modifyEntity(menuModifier)
                                        }
                                    } catch (e: SQLException) {
                                        Timber.e(e)
                                    }
                                }
                    }
        }
    }
}
