/*
 * Supplies Moxy with the view state for ServiceSearchPresenter, returning a new
 * ISearchServiceView$$State on each call.
 */
package ru.altevel.appointment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.appointment.presentation.contract.`ISearchServiceView$$State`

class `ServiceSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISearchServiceView$$State`()
    }
}
