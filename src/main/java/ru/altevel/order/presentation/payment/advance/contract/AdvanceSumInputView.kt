/*
 * MVP contract for the advance sum input screen. Each StateStrategyType sets how the generated
 * state class queues and replays that call for views that attach later.
 */
package ru.altevel.order.presentation.payment.advance.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AdvanceSumInputView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setText(value: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun close()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setRightButtonEnabled(enabled: Boolean)

}
