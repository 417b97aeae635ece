/*
 * View contract for the order-level manual discount editor, which returns the chosen discount
 * through sendResultDiscount.
 */
package ru.altevel.loyalty.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.loyalty.presentation.model.DiscountPresentationModel

interface ILoyaltyManualDiscountView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendResultDiscount(discount: DiscountPresentationModel?)

    /**
     * setSum and setPercent carry no strategy annotation. The view state class gives them
     * AddToEndStrategy, so their values are replayed after reattach, unlike the annotated methods.
     */
    fun setSum(sum: String?)

    fun setPercent(percent: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun applyInsertSumModeOn(insertSumModeOn: Boolean)

}
