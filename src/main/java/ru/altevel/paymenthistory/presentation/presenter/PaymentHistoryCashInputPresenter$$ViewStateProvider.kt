/*
 * Hands Moxy a view state for PaymentHistoryCashInputPresenter; each getViewState call creates a
 * separate IPaymentHistoryCashInputView$$State, so no instance is reused.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryCashInputView$$State`

class `PaymentHistoryCashInputPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPaymentHistoryCashInputView$$State`()
}
