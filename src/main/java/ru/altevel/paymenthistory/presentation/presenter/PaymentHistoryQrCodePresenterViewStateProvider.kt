/*
 * Supplies the QR refund presenter's view state. Each getViewState call creates a new
 * IPaymentHistoryQrCodeView$$State instance.
 */
package ru.altevel.paymenthistory.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.paymenthistory.presentation.contract.`IPaymentHistoryQrCodeView$$State`

class `PaymentHistoryQrCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `IPaymentHistoryQrCodeView$$State`()
}
