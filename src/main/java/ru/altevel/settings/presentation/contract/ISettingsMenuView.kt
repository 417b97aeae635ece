/*
 * Contract for the settings menu view: the latest item list is replayed to each newly attached
 * view, while an item selection is a one-time event that is delivered once and then dropped.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.settings.presentation.model.SettingsMenuItemModel
import ru.altevel.settings.presentation.model.SettingsMenuItemType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ISettingsMenuView : MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setMenuItems(items: List<SettingsMenuItemModel>)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onSelectItem(type: SettingsMenuItemType)
}
