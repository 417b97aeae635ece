/*
 * Gives Moxy the view state for OperationDonePresenter: each call returns a new
 * IOperationDoneView$$State.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IOperationDoneView$$State`

class `OperationDonePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IOperationDoneView$$State`()
}
