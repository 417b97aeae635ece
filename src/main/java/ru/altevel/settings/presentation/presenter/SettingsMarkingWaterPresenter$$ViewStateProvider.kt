/*
 * Pairs SettingsMarkingWaterPresenter with the ISettingMarkingWaterView$$State type that records
 * its view commands; nothing is cached, so every getViewState call yields a fresh state object.
 */
package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.settings.presentation.contract.`ISettingMarkingWaterView$$State`

/**
 * Gives Moxy a new ISettingMarkingWaterView$$State to use as this presenter's view state.
 */
class `SettingsMarkingWaterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingMarkingWaterView$$State`()
    }
}
