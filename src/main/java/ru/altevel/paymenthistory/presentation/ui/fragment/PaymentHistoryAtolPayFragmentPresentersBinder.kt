/*
 * Lets Moxy create, keep and inject the presenter of PaymentHistoryAtolPayFragment. Moxy reads the
 * fragment's presenter fields from getPresenterFields. The single field asks the fragment to build
 * the presenter, and later writes whichever instance Moxy holds back into fragment.presenter.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter

class `PaymentHistoryAtolPayFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryAtolPayFragment>() {

    inner class PresenterBinder : PresenterField<PaymentHistoryAtolPayFragment>
    ("presenter", null, PaymentHistoryAtolPayPresenter::class.java) {

        override fun bind(target: PaymentHistoryAtolPayFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever builds this presenter type.
            target.presenter = presenter as PaymentHistoryAtolPayPresenter
        }

        override fun providePresenter(delegateTarget: PaymentHistoryAtolPayFragment): PaymentHistoryAtolPayPresenter {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PaymentHistoryAtolPayFragment>> {
        // The list is sized 1 up front, since the fragment has exactly one presenter field.
        val presenters = ArrayList<PresenterField<PaymentHistoryAtolPayFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
