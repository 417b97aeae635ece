/*
 * Gives Moxy a new IClientSearchView$$State each time it asks for this presenter's view state.
 */
package ru.altevel.clients.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.clients.presentation.contract.`IClientSearchView$$State`

class `BaseClientSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IClientSearchView$$State`()
    }
}
