/*
 * Connects Moxy to PaymentHistoryQrCodeFragment through one presenter field, whose
 * providePresenter asks the fragment for its presenter and whose bind stores that presenter back
 * into the fragment's presenter property.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter

class `PaymentHistoryQrCodeFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryQrCodeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentHistoryQrCodeFragment>>? {
        // Capacity 1 matches the single field added below.
        val presenters = java.util.ArrayList<PresenterField<in PaymentHistoryQrCodeFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PaymentHistoryQrCodeFragment>(
            "presenter", null, PaymentHistoryQrCodePresenter::class.java) {
        override fun bind(target: PaymentHistoryQrCodeFragment?, presenter: MvpPresenter<*>?) {
            // A null target skips the assignment, and a presenter of another type makes the cast
            // throw.
            target?.presenter = presenter as PaymentHistoryQrCodePresenter
        }

        override fun providePresenter(delegated: PaymentHistoryQrCodeFragment?): MvpPresenter<*>? = delegated?.providePresenter()
    }
}
