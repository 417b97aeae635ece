/*
 * View contract for editing a manual discount on a single order item. Every method is marked
 * OneExecutionStateStrategy, so each call reaches a view once and is not replayed when a view
 * reattaches.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ILoyaltyItemManualDiscountView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendResultDiscount()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSum(sum: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPercent(percent: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun applyInsertSumModeOn(insertSumModeOn: Boolean)

}
