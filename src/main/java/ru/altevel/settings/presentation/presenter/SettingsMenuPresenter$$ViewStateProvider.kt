/*
 * Connects SettingsMenuPresenter to the view-state type that stores commands for its views; no
 * instance is kept between calls, and each call constructs a new one.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsMenuView$$State`

/**
 * Gives Moxy a new ISettingsMenuView$$State to use as this presenter's view state.
 */
class `SettingsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsMenuView$$State`()
    }
}
