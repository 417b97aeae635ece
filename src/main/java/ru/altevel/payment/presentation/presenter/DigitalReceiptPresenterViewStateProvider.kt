/*
 * Gives Moxy the view-state object for DigitalReceiptPresenter: a new
 * IDigitalReceiptFragment$$State on each call.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.payment.presentation.contract.`IDigitalReceiptFragment$$State`

class `DigitalReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `IDigitalReceiptFragment$$State`()
}
