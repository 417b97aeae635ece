/*
 * A view contract with one command that sets a toggle's state and enabled flag, delivered once and
 * never replayed.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingMarkingWaterView : MvpView {

    fun setWaterOwnerToggle(toggled: Boolean, enabled: Boolean)

}
