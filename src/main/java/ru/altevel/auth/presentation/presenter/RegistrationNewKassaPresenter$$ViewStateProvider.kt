package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.auth.presentation.contract.`RegistrationNewKassaView$$State`

// Moxy locates this provider by its generated class name
open class `RegistrationNewKassaPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on every call, and nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationNewKassaView$$State`()
    }
}
