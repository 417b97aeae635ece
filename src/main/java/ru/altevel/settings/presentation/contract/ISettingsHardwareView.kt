/*
 * The hardware screen contract covers an empty view, a loading indicator, a success result with an
 * Int text, and an action the view calls with a mode and four strings; each call runs once.
 */
package ru.altevel.settings.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.ui.views.SettingsEmptyView

@StateStrategyType(OneExecutionStateStrategy::class)
interface ISettingsHardwareView : MvpView {

    fun tryToLeaveHardwareRequest(action: (SettingsEmptyView.Mode, String, String, String, String) -> Unit)

    fun showEmptyView(show: Boolean)

    fun showLoadingIndicator()

    fun hideLoadingIndicator()

    fun showLeaveRequestResult(success: Boolean, text: Int)
}
