/*
 * Provides the view state that the credit amount presenter records view commands into. Each
 * getViewState call builds a new IInputCustomPaymentAmountView$$State.
 */
package ru.altevel.order.presentation.payment.credit.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.payment.base.contract.`IInputCustomPaymentAmountView$$State`

/**
 * Провайдер для вью стейта, используемого презентером
 */
class `CreditPaymentInputAmountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IInputCustomPaymentAmountView$$State`()
}
