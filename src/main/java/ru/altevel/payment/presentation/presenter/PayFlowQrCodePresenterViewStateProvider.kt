/*
 * Gives Moxy a new `IPayFlowQrCodeView$$State` instance to use as the view state for
 * `PayFlowQrCodePresenter`.
 */
package ru.altevel.payment.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.payment.presentation.contract.`IPayFlowQrCodeView$$State`

class `PayFlowQrCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPayFlowQrCodeView$$State`()
    }

}
