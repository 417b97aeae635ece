/*
 * Supplies a fresh IPayFlowCashDoneView$$State as the view state used by PayFlowCashDonePresenter.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IPayFlowCashDoneView$$State`

class `PayFlowCashDonePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPayFlowCashDoneView$$State`()

}
