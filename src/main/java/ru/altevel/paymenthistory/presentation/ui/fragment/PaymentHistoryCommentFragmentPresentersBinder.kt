/*
 * Links the fragment's presenter field to Moxy: getPresenterFields returns a single PresenterField
 * named "presenter" with a null tag. Its providePresenter delegates to the fragment's own
 * providePresenter, and its bind writes the resulting presenter back into the fragment's field.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter

class `PaymentHistoryCommentFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryCommentFragment>() {

    inner class PresenterBinder : PresenterField<PaymentHistoryCommentFragment>(
            "presenter",
            null,
            PaymentHistoryCommentPresenter::class.java
    ) {
        override fun bind(target: PaymentHistoryCommentFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as PaymentHistoryCommentPresenter
        }

        override fun providePresenter(target: PaymentHistoryCommentFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PaymentHistoryCommentFragment>> {
        val presenters = ArrayList<PresenterField<PaymentHistoryCommentFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
