/*
 * Adapts the current-order provider and the order manager to the main-menu order contract. The
 * item checks and the active-order test read the provider directly. currentOrderUpdates merges two
 * provider streams into a latest-wins Flowable of item count and total price. The remaining
 * members pass straight through to the order manager.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase
import ru.altevel.order.domain.IOrderManager
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.utils.OrderHelper
import java.math.BigDecimal
import java.util.Optional
import java.util.UUID
import javax.inject.Inject

class OrderHelperUseCase @Inject constructor(
        private val currentOrderProvider: CurrentOrderProvider,
        private val orderManager: IOrderManager
) : IMainMenuOrderUseCase {

    override fun hasAnyExpenseItems(): Boolean {
        return currentOrderProvider.anyItems {
            // An item with a null paymentObjectType counts as not an expense, so it matches
            // hasAnyNotExpenseItems instead.
            it.paymentObjectType?.isExpense ?: false
        }
    }

    override fun hasAnyNotExpenseItems(): Boolean {
        return currentOrderProvider.anyItems {
            !(it.paymentObjectType?.isExpense ?: false)
        }
    }

    override val currentOrderUpdates: Flowable<Pair<Int, BigDecimal>>
        get() {
        return Observable.merge(
                currentOrderProvider.currentOrderAddedOrUpdatedItemPublishSubject.map {
                    // Item events carry no order, so the provider's current order is re-read at
                    // the moment each event arrives.
                    Optional.ofNullable(currentOrderProvider.currentOrder) },
                currentOrderProvider.currentOrderPublishSubject.map { Optional.ofNullable(it) }
        )
                .toFlowable(BackpressureStrategy.LATEST)
                .map { currentOrderOptional ->
                    if (currentOrderOptional.isPresent) {
                        val order = currentOrderOptional.get()
                        
                        var itemSize = 0
                        var price = BigDecimal.ZERO
                        
                        // A wrapper whose inner order is null yields (0, ZERO), the same as an
                        // absent order.
                        if (order.order != null) {
                            itemSize = OrderHelper().getOrderItemSize(order.orderItems)
                            price = order.order!!.orderTotalPrice
                        }
                        
                        return@map Pair(itemSize, price)
                    } else {
                        // Upstream errors also emit this (0, ZERO) pair, after which the stream
                        // completes.
                        return@map Pair(0, BigDecimal.ZERO)
                    }
                }
                .onErrorReturnItem(Pair(0, BigDecimal.ZERO))
    }

    override val currentOrderAddedOrUpdatedItemUpdates: Observable<UUID>
        get() {
        return currentOrderProvider.currentOrderAddedOrUpdatedItemPublishSubject
                .filter {
                    // Events without a menuProductId are dropped, so the map step emits only
                    // non-null UUIDs.
                    it.menuProductId != null
                }
                .map { it.menuProductId }
    }

    override fun updatePriceForCurrentOrder(): Completable {
        return orderManager.updatePriceForCurrentOrder()
    }

    override val showCurrentOrderEvent: Subject<Any>
        get() {
        return orderManager.showCurrentOrderEvent
    }

    /**
     * This reads the provider's order property, not the currentOrder used in currentOrderUpdates.
     */
    override fun hasActiveOrder() = !(currentOrderProvider.order == null)
}
