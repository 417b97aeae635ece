/*
 * Tells Moxy how to fill the credit dialog's presenter property. getPresenterFields lists one
 * field binder. That binder gets the presenter from the fragment's providePresenter and assigns it
 * back to the presenter property.
 */
package ru.altevel.order.presentation.payment.credit.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter

/**
 * Binder для фрагмента для ввода суммы, кредитной оплаты
 */
class `CreditPaymentInputAmountDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<CreditPaymentInputAmountDialogFragment>(){

    override fun getPresenterFields() =
        listOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<CreditPaymentInputAmountDialogFragment>(
            "presenter",
            null,
            CreditPaymentInputAmountPresenter::class.java){

        override fun bind(
            target: CreditPaymentInputAmountDialogFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as CreditPaymentInputAmountPresenter
        }

        // Returns the instance the fragment already holds from injection in onAttach.
        override fun providePresenter(delegateTarget: CreditPaymentInputAmountDialogFragment) =
            delegateTarget.providePresenter()
    }
}
