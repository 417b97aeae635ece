/*
 * Gives Moxy a fresh `IClientCardView$$State` every time getViewState is called.
 */
package ru.altevel.clients.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.clients.presentation.contract.`IClientCardView$$State`

open class `ClientCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IClientCardView$$State`()
    }
}
