/*
 * Supplies Moxy with a new IClientSearchView$$State instance each time it asks for the view state
 * behind ClientSearchPresenter.
 */
package ru.altevel.clients.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.clients.presentation.contract.`IClientSearchView$$State`

class `ClientSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IClientSearchView$$State`()
    }
}
