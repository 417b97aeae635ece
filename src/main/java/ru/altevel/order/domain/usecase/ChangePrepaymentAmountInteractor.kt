package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single

import java.math.BigDecimal

import javax.inject.Inject

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.domain.IOrderManager

/**
 * Applies a custom prepayment amount to an order item after validating it. The received-amount
 * check runs first. Only if it completes does the deferred branch call the order manager's
 * prepayment setter or offset prepayment setter. getTotalAmount delegates to the total price use
 * case, so the total includes modifiers and has the discount subtracted.
 */
class ChangePrepaymentAmountInteractor @Inject constructor(
        private val orderManager: IOrderManager,
        private val checkReceivedAmountMoneyUseCase: CheckReceivedAmountMoneyUseCase,
        private val calculateTotalPriceForOrderItemUseCase: CalculateTotalPriceForOrderItemUseCase
): ICustomPaymentInteractor {

    override fun accept(amount: Money, orderItem: IOrderItem, isPrepayment: Boolean): Completable =
            checkReceivedAmountMoneyUseCase.checkReceivedAmountMoney(amount, orderItem)
                    .andThen(Completable.defer {
                        if(isPrepayment) {
                            orderManager.setOrderItemPrepaymentAmount(orderItem, amount.value)
                        } else {
                            orderManager.setOrderItemOffsetPrepaymentAmount(orderItem, amount.value)
                        }
                    })

    override fun getTotalAmount(orderItem: IOrderItem): Single<BigDecimal> =
            calculateTotalPriceForOrderItemUseCase.calculateTotalPriceForOrderItem(orderItem)
}
