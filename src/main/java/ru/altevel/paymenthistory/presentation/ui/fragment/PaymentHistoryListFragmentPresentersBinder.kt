/*
 * Tells Moxy how to create and attach the only presenter of PaymentHistoryListFragment. One
 * PresenterField tagged "presenter" is listed. Its providePresenter delegates to the fragment's
 * own factory method, and its bind stores the created presenter in the fragment's presenter field.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter

/**
 * Presenters binder
 */
class `PaymentHistoryListFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentHistoryListFragment>> {
        val presenterFields: MutableList<PresenterField<in PaymentHistoryListFragment>> = ArrayList(1)


        presenterFields.add(PresenterBinder())


        return presenterFields
    }

    /**
     * Presenter binder
     *
     */
    inner class PresenterBinder : PresenterField<PaymentHistoryListFragment>("presenter", null, PaymentHistoryListPresenter::class.java) {
        override fun bind(fragment: PaymentHistoryListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is handed over.
            fragment.presenter = presenter as PaymentHistoryListPresenter
        }

        override fun providePresenter(fragment: PaymentHistoryListFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
