/*
 * Moxy view state provider for the prepayment presenter; like the installment provider, it returns
 * a new IInputCustomPaymentAmountView$$State on each getViewState call.
 */
package ru.altevel.order.presentation.payment.prepayment.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.payment.base.contract.`IInputCustomPaymentAmountView$$State`

class `InputPrepaymentAmountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IInputCustomPaymentAmountView$$State`()
    }

}
