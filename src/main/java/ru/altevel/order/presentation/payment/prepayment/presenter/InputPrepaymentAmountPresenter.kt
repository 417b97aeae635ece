/*
 * Presenter for entering a prepayment amount, built on the same custom-payment base as the
 * installment flow. The injected "IsPrepayment" flag picks the dialog title on the first view
 * attach. getCurrentInteractor gives the base the prepayment-change interactor. Unlike the
 * installment presenter, it does not override getEnableCondition and does not set the amount
 * title.
 */
package ru.altevel.order.presentation.payment.prepayment.presenter

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import ru.altevel.base.presentation.utils.ICalculatorInputValidator
import ru.altevel.order.R
import ru.altevel.order.domain.usecase.ChangePrepaymentAmountInteractor
import ru.altevel.order.domain.usecase.ICustomPaymentInteractor
import ru.altevel.order.presentation.payment.base.contract.IInputCustomPaymentAmountView
import ru.altevel.order.presentation.payment.base.presenter.BaseInputCustomPaymentAmountPresenter

@InjectViewState
class InputPrepaymentAmountPresenter @Inject constructor(
        @Named("IsPrepayment") private val isPrepayment: Boolean,
        private val prepaymentInteractor: ChangePrepaymentAmountInteractor,
        validator: ICalculatorInputValidator
) : BaseInputCustomPaymentAmountPresenter<IInputCustomPaymentAmountView>(validator) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setViewTitle()
    }

    override fun getCurrentInteractor(): ICustomPaymentInteractor {
        return prepaymentInteractor
    }

    private fun setViewTitle() {
        // True selects make_prepayment and false selects set_off_prepayment; the amount-to-pay
        // title is not set here.
        viewState.setTitleRes(
            if (isPrepayment)
                R.string.make_prepayment
            else
                R.string.set_off_prepayment
        )
    }
}
