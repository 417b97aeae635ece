/*
 * Gives Moxy the view state for PayFlowBonusBallsPresenter: each call returns a new
 * IPayFlowBonusBallsView$$State.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IPayFlowBonusBallsView$$State`

class `PayFlowBonusBallsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPayFlowBonusBallsView$$State`()
}
