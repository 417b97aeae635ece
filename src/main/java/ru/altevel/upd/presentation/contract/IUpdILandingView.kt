/*
 * Declares the landing screen's single command, opening payment, which is delivered once.
 */
package ru.altevel.upd.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IUpdILandingView : MvpView {

    fun openPayment()
}
