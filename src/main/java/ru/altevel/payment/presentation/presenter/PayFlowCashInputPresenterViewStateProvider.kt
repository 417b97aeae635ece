/*
 * Supplies a fresh IPayFlowCashInputView$$State as the view state that PayFlowCashInputPresenter's
 * views are driven through.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IPayFlowCashInputView$$State`

class `PayFlowCashInputPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPayFlowCashInputView$$State`()

}
