/*
 * Gives Moxy a new `IPaymentHistoryFinalView$$State` as the view state for this presenter on each
 * request.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryFinalView$$State`

class `PaymentHistoryFinalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPaymentHistoryFinalView$$State`()
}
