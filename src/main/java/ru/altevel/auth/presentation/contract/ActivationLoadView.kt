/*
 * Declares the loading-screen commands; the interface-level AddToEndSingleStrategy keeps the
 * latest call of each for replay to a newly attached view.
 */
package ru.altevel.auth.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActivationLoadView : MvpView {

    fun setSyncProgress(percent: Int)

    fun startMainActivity(isShiftOpen: Boolean, isTransport: Boolean)

    fun showProverb(proverb: String)
}
