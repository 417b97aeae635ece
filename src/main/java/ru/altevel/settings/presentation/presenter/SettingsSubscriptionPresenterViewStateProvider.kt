package ru.altevel.settings.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.settings.presentation.contract.`ISettingsSubscriptionView$$State`

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `SettingsSubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every call returns a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsSubscriptionView$$State`()
    }

}
