/*
 * Supplies Moxy with the view state for MasterSearchPresenter, returning a new
 * IMasterSearchView$$State on each call.
 */
package ru.altevel.appointment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.appointment.presentation.contract.`IMasterSearchView$$State`

class `MasterSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMasterSearchView$$State`()
    }
}
