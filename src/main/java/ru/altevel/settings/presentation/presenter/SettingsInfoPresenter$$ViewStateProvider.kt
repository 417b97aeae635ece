/*
 * Supplies Moxy with a fresh ISettingsInfoView view state whenever SettingsInfoPresenter needs
 * one, so view commands can be stored and replayed.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.settings.presentation.contract.`ISettingsInfoView$$State`

class `SettingsInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `ISettingsInfoView$$State`()
	}
}
