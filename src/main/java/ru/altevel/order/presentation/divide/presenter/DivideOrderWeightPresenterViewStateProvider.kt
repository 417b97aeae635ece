/*
 * Gives Moxy the view state for DivideOrderWeightPresenter: each getViewState call builds a new
 * DivideOrderWeightView$$State, which carries the presenter's viewState commands.
 */
package ru.altevel.order.presentation.divide.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.divide.contract.`DivideOrderWeightView$$State`

open class `DivideOrderWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DivideOrderWeightView$$State`()
}
