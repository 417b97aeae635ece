/*
 * Supplies Moxy with a new generated view state for the payment history list view each time one is
 * requested.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryListView$$State`

open class `PaymentHistoryListPresenter$$ViewStateProvider`() : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentHistoryListView$$State`()
    }

}
