/*
 * Rejects a received payment that exceeds an order item's total price: the total is computed
 * asynchronously, wrapped in Money and compared. The returned Completable fails with
 * ExceededMaximumAmountPaymentException when too much was received, and completes otherwise.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.exception.ExceededMaximumAmountPaymentException

class CheckReceivedAmountMoneyUseCase @Inject constructor(
    private val calculateTotalPriceForOrderItemUseCase: CalculateTotalPriceForOrderItemUseCase
) {
    fun checkReceivedAmountMoney(receivedAmount: Money, orderItem: IOrderItem): Completable {
        return calculateTotalPriceForOrderItemUseCase.calculateTotalPriceForOrderItem(orderItem)
            .map { totalPrice ->
                Money.create(totalPrice)
            }
            .flatMapCompletable { maxPrice ->
                return@flatMapCompletable if (maxPrice < receivedAmount) {
                    Completable.error(ExceededMaximumAmountPaymentException())
                } else {
                    Completable.complete()
                }
            }
    }
}
