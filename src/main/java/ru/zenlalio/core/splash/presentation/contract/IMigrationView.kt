package ru.zenlalio.core.splash.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Success, failure and continue are all one-shot and never replayed.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IMigrationView : MvpView {
    fun continueFlow()
    fun showSuccess()
    fun showFail()
}
