/*
 * Declares the card-payment view contract, which extends the base done view with a payment-sum
 * update that replays its latest value.
 */
package ru.altevel.payment.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(
    (AddToEndSingleStrategy::class)
)
interface IPayFlowCardView : IBaseDoneView {
    fun updatePaymentSum(sum: BigDecimal)
}
