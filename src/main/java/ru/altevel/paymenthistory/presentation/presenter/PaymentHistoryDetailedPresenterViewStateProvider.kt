/*
 * Gives Moxy a new IPaymentHistoryDetailedView$$State on each getViewState call; that state
 * records view commands and replays them to attached views.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryDetailedView$$State`

open class `PaymentHistoryDetailedPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentHistoryDetailedView$$State`()
    }
}
