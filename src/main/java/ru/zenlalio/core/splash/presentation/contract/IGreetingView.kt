/*
 * Greeting screen contract; GreetingPresenter calls continueFlow on each onNextClicked, with no
 * condition.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface IGreetingView : MvpView {
    fun continueFlow()
}
