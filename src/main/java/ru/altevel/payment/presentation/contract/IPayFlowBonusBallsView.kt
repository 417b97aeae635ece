/*
 * Declares the bonus-points view contract that a Moxy presenter drives. Its calls run once unless
 * a method sets its own strategy.
 */
package ru.altevel.payment.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IPayFlowBonusBallsView : MvpView {
    /**
     * Overrides the interface default, so only the latest values are kept and replayed when a view
     * reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBonusInfo(
        maxBonusValue: String,
        clientName: String,
        totalBonusBalance: String,
        appliedBalls: String
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAppliedBonusQuantity(value: String)

    fun showChoosePaymentScript()
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseComponent()
}
