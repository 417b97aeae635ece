/*
 * Gives Moxy a new IPaymentHistoryRefundView$$State instance whenever it requests a view state for
 * this presenter.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryRefundView$$State`

class `PaymentHistoryRefundPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentHistoryRefundView$$State`()
    }
}
