/*
 * Supplies Moxy with the view state for the scanners settings presenter, returning a new
 * ISettingsScannersView$$State on each call.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsScannersView$$State`

class `SettingsScannersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsScannersView$$State`()
    }
}
