/*
 * Gives Moxy a new `ISettingsTerminalsView$$State` on every getViewState call, serving as
 * SettingsTerminalsPresenter's view state.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsTerminalsView$$State`

class `SettingsTerminalsPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsTerminalsView$$State`()
    }
}
