package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.settings.presentation.contract.`ISettingsMarkingMilkView$$State`

/**
 * Gives Moxy a new ISettingsMarkingMilkView$$State for this presenter on each call.
 */
class `SettingsMarkingMilkPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `ISettingsMarkingMilkView$$State`()
	}
}
