/*
 * Supplies Moxy with the view-state object that SettingsDebugPresenter sends its view commands
 * through.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingsDebugView$$State`

class `SettingsDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every call returns a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ISettingsDebugView$$State`()

}
