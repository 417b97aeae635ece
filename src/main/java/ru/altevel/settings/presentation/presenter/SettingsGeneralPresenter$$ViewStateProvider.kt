/*
 * Supplies Moxy with a fresh ISettingsGeneralView view state whenever SettingsGeneralPresenter
 * needs one, so view commands can be stored and replayed.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.settings.presentation.contract.`ISettingsGeneralView$$State`

class `SettingsGeneralPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `ISettingsGeneralView$$State`()
	}
}
