/*
 * Binds SettingsPrintersPresenter to its view-state type, through which the presenter's view calls
 * are recorded and replayed; getViewState keeps no instance and builds one per call.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsPrintersView$$State`

/**
 * Gives Moxy a new ISettingsPrintersView$$State to use as this presenter's view state.
 */
class `SettingsPrintersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsPrintersView$$State`()
    }
}
