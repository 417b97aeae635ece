/*
 * Connects SettingsTestPresenter to the view-state type that holds its view commands; every
 * getViewState call constructs a separate object and nothing is stored here.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsTestView$$State`

/**
 * Gives Moxy a new ISettingsTestView$$State to use as this presenter's view state.
 */
class `SettingsTestPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsTestView$$State`()
    }
}
