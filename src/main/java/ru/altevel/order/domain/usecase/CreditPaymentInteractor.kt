/*
 * Handles credit payments for the custom payment interface. accept checks the amount against the
 * item's total and then stores it as a credit payment through the order manager. getTotalAmount
 * returns that same total.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.IOrderManager

class CreditPaymentInteractor @Inject constructor(
    private val orderManager: IOrderManager,
    private val checkReceivedAmountMoneyUseCase: CheckReceivedAmountMoneyUseCase,
    private val calculateTotalPriceForOrderItemUseCase: CalculateTotalPriceForOrderItemUseCase
) : ICustomPaymentInteractor {
    override fun accept(
        amount: Money,
        orderItem: IOrderItem,
        isPrepayment: Boolean
    ): Completable {
        return checkReceivedAmountMoneyUseCase.checkReceivedAmountMoney(amount, orderItem)
            .andThen(Completable.defer {
                orderManager.setOrderItemCreditPaymentAmount(orderItem, amount.value)
            })
    }

    override fun getTotalAmount(orderItem: IOrderItem): Single<BigDecimal> {
        return calculateTotalPriceForOrderItemUseCase.calculateTotalPriceForOrderItem(orderItem)
    }
}
