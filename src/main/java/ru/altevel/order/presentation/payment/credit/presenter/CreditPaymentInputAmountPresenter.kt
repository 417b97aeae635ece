/*
 * Configures the shared amount-input presenter for credit payment. Through getCurrentInteractor it
 * gives the base class the credit interactor. On the first view attach it sets the dialog title
 * and the amount caption. Keypad input is checked by the injected validator, which is passed to
 * the base constructor.
 */
package ru.altevel.order.presentation.payment.credit.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.order.R
import ru.altevel.order.domain.usecase.CreditPaymentInteractor
import ru.altevel.order.domain.usecase.ICustomPaymentInteractor
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.presenter.BaseInputCustomPaymentAmountPresenter

/**
 * Презентер для ввода суммы, кредитной оплаты
 */
@InjectViewState
class CreditPaymentInputAmountPresenter @Inject constructor(
    private val creditPaymentInteractor: CreditPaymentInteractor,
    validator: ICalculatorInputValidator,
) : BaseInputCustomPaymentAmountPresenter<IInputCustomPaymentAmountView>(validator) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Called after super so the base setup runs first.
        setViewTitle()
    }

    override fun getCurrentInteractor(): ICustomPaymentInteractor = creditPaymentInteractor

    private fun setViewTitle(){
        viewState.run {
            setTitleRes(R.string.credit_payment)
            setAmountToPaidTitleRes(R.string.payment_amount)
        }
    }

}
