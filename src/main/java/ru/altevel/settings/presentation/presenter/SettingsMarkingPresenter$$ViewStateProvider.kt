/*
 * Links SettingsMarkingPresenter to the view-state class that buffers its view commands; states
 * from separate getViewState calls are separate objects with separate command queues.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsMarkingView$$State`

/**
 * Gives Moxy a new ISettingsMarkingView$$State to use as this presenter's view state.
 */
class `SettingsMarkingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsMarkingView$$State`()
    }
}
