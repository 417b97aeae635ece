/*
 * Recalculates loyalty discounts for the current order and saves the result. Each price update
 * reads the current order from CurrentOrderProvider and stops quietly if there is none. It asks
 * OrderManagerActionsUseCase for the original order price, gets discount info from
 * NewLoyaltyManager, and applies the discounts. It then saves the order and syncs item changes
 * against a copy of the items taken before the discounts were applied. The card and order-switch
 * entry points run their own step first and then the same update.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Observable

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.createOptional
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.domain.NewLoyaltyManager
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.repository.contract.IOrderRepository
import ru.altevel.order.domain.provider.CurrentOrderProvider

import timber.log.Timber

@PerApp
class UpdatePriceCurrentOrderSyncUseCase @Inject constructor(
    private val transactionSessionFactory: ITransactionSessionFactory,
    private val newLoyaltyManager: NewLoyaltyManager,
    private val currentOrderProvider: CurrentOrderProvider,
    private val orderRepository: IOrderRepository,
    private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
    private val applyLoyaltyDiscountUseCase: ApplyLoyaltyDiscountUseCase,
    private val diffUtilSyncUseCase: DatabaseDiffUtilSyncUseCase,
    private val addLoyaltyCardToOrderSyncUseCase: AddLoyaltyCardToOrderSyncUseCase,
) {

    /**
     * The order read at the start only acts as a gate: the order passed to the loyalty manager is
     * whatever initOriginalOrderPrice emits. If that Maybe is empty, or no current order exists,
     * the Completable completes without changing anything.
     */
    fun updatePriceForCurrentOrder(): Completable {
        timber().i("updatePriceForCurrentOrder")
        return Observable
            .fromCallable {
                currentOrderProvider.order?.createOptional()
                    ?: Optional.None
            }
            .filter {
                if (it is Optional.Some<*>) {
                    true
                } else {
                    timber().i("current order is null")
                    false
                }
            }
            .map {
                (it as Optional.Some<Order>).item
            }
            .flatMapMaybe { order ->
                orderManagerActionsUseCase.initOriginalOrderPrice()
            }
            .flatMapSingle { currentOrder ->
                newLoyaltyManager.calculateActualDiscountsAndGetDiscountInfo(
                    currentOrder,
                    currentOrderProvider.orderItems
                )
            }
            .doOnNext { discountInfo ->
                applyLoyaltyDiscountUseCase.highlightDiscountButton(discountInfo.isAnyDiscountApplied)
            }
            .doOnNext { discountInfo ->
                applyLoyaltyDiscountUseCase.applyDiscountsToCurrentOrder(discountInfo)
            }
            .flatMapCompletable { discountInfo ->
                val oldItems = currentOrderProvider.createCopyOfOrderItems()
                // The items are copied before the discounts are applied, so applyChanges compares
                // the old state with the discounted one. concatArray makes sure the discounts are
                // applied before the order is saved.
                Completable.concatArray(
                    applyLoyaltyDiscountUseCase.applyDiscountsToCurrentOrder(discountInfo),
                    applyChanges(oldItems)
                )
            }
    }

    /**
     * This runs the same pipeline as updatePriceForCurrentOrder, but it builds discount info from
     * the given discountList instead of recalculating the discounts.
     */
    fun updatePriceForCurrentOrderWithDiscounts(discountList: DiscountList): Completable {
        timber().i("updatePriceForCurrentOrderWithDiscounts")
        return Observable
            .fromCallable {
                currentOrderProvider.order.createOptional()
            }
            .filter {
                if (it is Optional.Some<*>) {
                    true
                } else {
                    timber().i("current order is null")
                    false
                }
            }
            .map {
                (it as Optional.Some<Order>).item
            }
            .flatMapMaybe { order ->
                orderManagerActionsUseCase.initOriginalOrderPrice()
            }
            .flatMapSingle { currentOrder ->
                newLoyaltyManager.getDiscountInfo(
                    discountList,
                    currentOrder,
                    currentOrderProvider.orderItems
                )
            }
            .doOnNext { discountInfo ->
                applyLoyaltyDiscountUseCase.highlightDiscountButton(discountInfo.isAnyDiscountApplied)
            }
            .flatMapCompletable { discountInfo ->
                val oldItems = currentOrderProvider.createCopyOfOrderItems()
                Completable.concatArray(
                    applyLoyaltyDiscountUseCase.applyDiscountsToCurrentOrder(discountInfo),
                    applyChanges(oldItems)
                )
            }
    }

    /**
     * Does nothing unless the provider holds both the order entity and the current order. It
     * stamps the modification time and saves the order in a transaction session, then applies the
     * item diff.
     */
    private fun applyChanges(oldItems: List<IOrderItem>): Completable {
        return Completable.fromAction {
            val order = currentOrderProvider.order
            val currentOrder = currentOrderProvider.currentOrder
            if (order != null && currentOrder != null) {
                order.time = System.currentTimeMillis()
                // The items are read before onOrderChanged is called, and the diff below uses this
                // reference.
                val newOrderItems = currentOrder.orderItems
                currentOrder.onOrderChanged()
                try {
                    transactionSessionFactory.create().use { session ->
                        if (order.createdTimeStamp <= 0) {
                            order.createdTimeStamp = System.currentTimeMillis()
                        }
                        session.modifyEntity(order)
                    }
                } catch (e: SQLException) {
                    // An SQLException is logged and not rethrown, so the diff sync and the
                    // analytics event below still run after a failed save.
                    Timber.e(e)
                }
                diffUtilSyncUseCase.applyChanges(oldItems, newOrderItems)

                // This closes the duration event named here, but only when both orders were
                // present.
                SigmaAnalytics.logEventEnd("DURATION_ADD_TO_ORDER")
            }
        }
    }

    /**
     * The card is attached first. If that step fails, andThen never subscribes to the price update
     * and the error is passed downstream.
     */
    fun setLoyaltyCardForCurrentOrderAndSavePrice(clientId: UUID, currentLoyaltyCardId: UUID?): Completable {
        timber().i("setLoyaltyCardForCurrentOrderAndSavePrice clientId: %s currentLoyaltyCardId: %s", clientId, currentLoyaltyCardId)
        return addLoyaltyCardToOrderSyncUseCase.addLoyaltyCardToOrder(clientId, currentLoyaltyCardId)
            .andThen(
                updatePriceForCurrentOrder()
            )
    }

    /**
     * The new current order is stored first, so the price update that follows works on that order.
     */
    fun changeCurrentOrderTo(orderId: UUID): Completable {
        timber().i("changeCurrentOrderTo orderId: %s", orderId)
        return orderManagerActionsUseCase.setAndStoreInPrefCurrentOrder(orderId)
            .andThen(
                updatePriceForCurrentOrder()
            )
    }
}
