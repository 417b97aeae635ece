/*
 * Connects the fragment's presenter field to Moxy. It registers one PresenterField named
 * "presenter" with a null tag. To create the presenter it calls the fragment's providePresenter,
 * and bind writes the result back into the field.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter

class `PaymentHistoryFinalFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryFinalFragment>() {

    inner class PresenterBinder : PresenterField<PaymentHistoryFinalFragment>
    ("presenter", null, PaymentHistoryFinalPresenter::class.java) {

        override fun bind(target: PaymentHistoryFinalFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentHistoryFinalPresenter
        }

        override fun providePresenter(delegateTarget: PaymentHistoryFinalFragment): PaymentHistoryFinalPresenter {
            return delegateTarget.providePresenter()
        }
    }

    /**
     * The list has exactly one entry because the fragment declares a single presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<PaymentHistoryFinalFragment>> {
        val presenters = ArrayList<PresenterField<PaymentHistoryFinalFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
