/*
 * Moxy view state provider for the installment presenter; each getViewState call returns a new
 * IInputCustomPaymentAmountView$$State, which sits between the presenter and its view.
 */
package ru.altevel.order.presentation.payment.installment.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.payment.base.contract.`IInputCustomPaymentAmountView$$State`

class `InstallmentPaymentInputAmountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInputCustomPaymentAmountView$$State`()
    }

}
