/*
 * Connects the fragment's presenter property to Moxy. The binder lists one PresenterField for
 * "presenter". Moxy asks that field to create the presenter through the fragment, then hands the
 * instance back to bind so it can be assigned.
 */
package ru.altevel.payment.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter

class `DigitalReceiptFragment$$PresentersBinder` : moxy.PresenterBinder<DigitalReceiptFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DigitalReceiptFragment>> {
        val presenters = ArrayList<PresenterField<DigitalReceiptFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<DigitalReceiptFragment>(
            "presenter",
            null,
            DigitalReceiptPresenter::class.java
        ) {
        override fun bind(
            target: DigitalReceiptFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The unchecked cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as DigitalReceiptPresenter
        }

        override fun providePresenter(delegateTarget: DigitalReceiptFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
