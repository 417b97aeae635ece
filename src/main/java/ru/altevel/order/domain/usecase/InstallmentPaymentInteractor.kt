/*
 * Handles an installment payment for one order item. accept first checks the received amount, then
 * sets it as the item's initial credit payment amount. getTotalAmount returns the item's total
 * from CalculateTotalPriceForOrderItemUseCase.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.IOrderManager

class InstallmentPaymentInteractor @Inject constructor(
    private val orderManager: IOrderManager,
    private val checkReceivedAmountMoneyUseCase: CheckReceivedAmountMoneyUseCase,
    private val calculateTotalPriceForOrderItemUseCase: CalculateTotalPriceForOrderItemUseCase
) : ICustomPaymentInteractor {

    override fun accept(amount: Money, orderItem: IOrderItem, isPrepayment: Boolean): Completable =
        checkReceivedAmountMoneyUseCase.checkReceivedAmountMoney(amount, orderItem)
            .andThen(
                Completable.defer {
                    orderManager.setOrderItemInitialCreditPaymentAmount(orderItem, amount.value)
                }
            )

    override fun getTotalAmount(orderItem: IOrderItem): Single<BigDecimal> =
        calculateTotalPriceForOrderItemUseCase.calculateTotalPriceForOrderItem(orderItem)
}
