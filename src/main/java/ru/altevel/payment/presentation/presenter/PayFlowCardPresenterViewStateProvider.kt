/*
 * Gives Moxy the view state for PayFlowCardPresenter: each call returns a new
 * IPayFlowCardView$$State.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IPayFlowCardView$$State`

class `PayFlowCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPayFlowCardView$$State`()
}
