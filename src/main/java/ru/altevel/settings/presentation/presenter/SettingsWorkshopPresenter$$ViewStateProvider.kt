/*
 * Pairs SettingsWorkshopPresenter with the view-state type that keeps its pending view commands;
 * this provider stores nothing, so each getViewState call returns a separate new state.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsWorkshopView$$State`

/**
 * Gives Moxy a new ISettingsWorkshopView$$State to use as this presenter's view state.
 */
class `SettingsWorkshopPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsWorkshopView$$State`()
    }
}
