/*
 * Presenter for entering an installment payment amount, built on the shared custom-payment base
 * presenter. It gives the base the installment interactor through getCurrentInteractor. It sets
 * the installment title and the amount title once, on the first view attach. It accepts any amount
 * that is not negative.
 */
package ru.altevel.order.presentation.payment.installment.presenter

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.order.R
import ru.altevel.order.domain.usecase.ICustomPaymentInteractor
import ru.altevel.order.domain.usecase.InstallmentPaymentInteractor
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.presenter.BaseInputCustomPaymentAmountPresenter

@InjectViewState
class InstallmentPaymentInputAmountPresenter @Inject constructor(
        private val installmentPaymentInteractor: InstallmentPaymentInteractor,
        validator: ICalculatorInputValidator
) : BaseInputCustomPaymentAmountPresenter<IInputCustomPaymentAmountView>(validator) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setViewTitle()
    }

    /**
     * Parses the input into Money and compares it with zero, so "0" enables the action and "-5"
     * does not; the prepayment presenter does not override this check.
     */
    override fun getEnableCondition(inputString: String): Boolean {
        val sum = Money.create(inputString)
        return sum >= Money.zero()
    }

    override fun getCurrentInteractor(): ICustomPaymentInteractor {
        return installmentPaymentInteractor
    }

    private fun setViewTitle() {
        viewState.setTitleRes(R.string.title_installment)
        viewState.setAmountToPaidTitleRes(R.string.payment_amount)
    }

}
