/*
 * Tells Moxy which view state backs the category search presenter, returning a new
 * ICategoryServiceSearchView$$State on every getViewState call.
 */
package ru.altevel.appointment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.appointment.presentation.contract.`ICategoryServiceSearchView$$State`

class `CategorySearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ICategoryServiceSearchView$$State`()
}
