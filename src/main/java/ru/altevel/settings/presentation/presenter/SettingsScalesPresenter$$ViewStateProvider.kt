/*
 * Supplies Moxy with the view state for the scales settings presenter, returning a new
 * ISettingsScalesView$$State on each call.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsScalesView$$State`

class `SettingsScalesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsScalesView$$State`()
    }
}
