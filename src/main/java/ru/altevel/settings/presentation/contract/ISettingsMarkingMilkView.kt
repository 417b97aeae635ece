/*
 * Contract for a view with two toggles, milk owner and milk date, each set with both its checked
 * state and its enabled state.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsMarkingMilkView : MvpView{

    fun setMilkOwnerToggle(toggled: Boolean, enabled: Boolean)

    fun setMilkDateToggle(toggled: Boolean, enabled: Boolean)

}
