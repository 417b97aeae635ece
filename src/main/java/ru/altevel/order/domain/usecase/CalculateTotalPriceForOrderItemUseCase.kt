/*
 * Returns, on the IO scheduler, an order item's total price minus its discount amount. It first
 * refreshes the item's modifier amounts through OrderManagerActionsUseCase, so the total reflects
 * them.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.di.PerApp
import ru.altevel.order.data.db.model.IOrderItem

@PerApp
class CalculateTotalPriceForOrderItemUseCase @Inject constructor(
        private val orderManagerActionsUseCase: OrderManagerActionsUseCase,
) {
    fun calculateTotalPriceForOrderItem(orderItem: IOrderItem): Single<BigDecimal> =
            Single.fromCallable {
                orderManagerActionsUseCase.updateOrderItemModifiersAmount(orderItem)
                orderItem.getTotalPrice().subtract(orderItem.discountAmount)
            }.subscribeOn(Schedulers.io())
}
