/*
 * Contract for the marking settings view, covering its sale toggles, two visibility flags and a
 * placeholder driven by a nullable disabled subscription state; each call is delivered once.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.domain.model.SubscriptionStateModel

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsMarkingView : MvpView{

    fun setMarkingSellToggle(toggled: Boolean)

    fun setStatusSellToggle(toggled: Boolean, enabled: Boolean)

    fun setCanSellAnywayVisibility(visible: Boolean)

    fun setMarkingPlaceholderState(model: SubscriptionStateModel.Disabled?)

    fun setMilkButtonVisibility(visible: Boolean)

}
