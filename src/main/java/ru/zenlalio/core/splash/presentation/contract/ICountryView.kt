/*
 * Country screen contract: the presenter calls updateViewButtons after each selection, and calls
 * continueFlow only once a country is chosen.
 */
package ru.zenlalio.core.splash.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ICountryView : MvpView {
    fun updateViewButtons(isRussia: Boolean)
    fun continueFlow()
}
