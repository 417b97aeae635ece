/*
 * Gives Moxy the view state of PaymentHistoryCommentPresenter: getViewState returns a newly built
 * IPaymentHistoryCommentView$$State each time it is called, never a cached one.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryCommentView$$State`

class `PaymentHistoryCommentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPaymentHistoryCommentView$$State`()
}
