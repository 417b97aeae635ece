/*
 * Moxy presenter binder for PaymentHistoryCashInputFragment. It lists one presenter field,
 * "presenter". Moxy gets a new presenter from the fragment's providePresenter, so Dagger still
 * builds it. It then writes the instance it keeps back into that field after the presenter is
 * created or restored.
 */
package ru.altevel.paymenthistory.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter

class `PaymentHistoryCashInputFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentHistoryCashInputFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PaymentHistoryCashInputFragment>> {
        val presenterBinders = ArrayList<PresenterField<PaymentHistoryCashInputFragment>>(1)


        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<PaymentHistoryCashInputFragment>(
            "presenter", null,
            PaymentHistoryCashInputPresenter::class.java)
    {

        override fun bind(target: PaymentHistoryCashInputFragment, presenter: MvpPresenter<*>) {

            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter =
                presenter as PaymentHistoryCashInputPresenter
        }

        override fun providePresenter(delegated: PaymentHistoryCashInputFragment): MvpPresenter<*> {

            return delegated.providePresenter()
        }
    }
}
