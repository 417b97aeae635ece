/*
 * Declares the trial tariff features screen's view commands, all under AddToEndSingleStrategy, so
 * the latest of each is replayed to a reattached view.
 */
package ru.altevel.account.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TrialTariffInfoFeaturesView : MvpView {
    fun showTrialTariffFeatures(trialFeatures: List<String>)
    fun showRemainingDays(remainingDays: String)
    fun showReminderButton()
    fun hideReminderButton()
}
