/*
 * Gives Moxy the view state for DivideDialogPresenter: each getViewState call returns a new
 * DivideView$$State instance.
 */
package ru.altevel.order.presentation.divide.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.divide.contract.`DivideView$$State`

// Moxy finds this provider by its generated name
class `DivideDialogPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DivideView$$State`()
    }


}
