/*
 * Wires a PaymentHistoryRefundFragment to its PaymentHistoryRefundPresenter for Moxy: the list
 * holds one field descriptor, which gets a new presenter from the fragment and then stores the
 * presenter in the fragment's presenter property.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter

/**
 * Класс-инжектор презентера
 */
class `PaymentHistoryRefundFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryRefundFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentHistoryRefundFragment>> {
        val presenters = mutableListOf<PresenterField<PaymentHistoryRefundFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * The descriptor uses the tag "presenter", a null presenter id and the
     * PaymentHistoryRefundPresenter class.
     */
    inner class PresenterBinder : PresenterField<PaymentHistoryRefundFragment>("presenter", null, PaymentHistoryRefundPresenter::class.java) {
        override fun bind(fragment: PaymentHistoryRefundFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type.
            fragment.presenter = presenter as PaymentHistoryRefundPresenter
        }

        override fun providePresenter(fragment: PaymentHistoryRefundFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
