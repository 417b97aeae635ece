/*
 * Tells Moxy how to create and attach the fragment's presenter: one untagged field named
 * "presenter", created by the fragment's providePresenter and stored back into its field.
 */
package ru.altevel.payment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter

class `PayFlowCashInputFragment$$PresentersBinder` : moxy.PresenterBinder<PayFlowCashInputFragment>() {

    inner class PresenterBinder : PresenterField<PayFlowCashInputFragment>(
        "presenter",
        null,
        PayFlowCashInputPresenter::class.java
    ) {

        override fun bind(
            target: PayFlowCashInputFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy hands over another presenter type.
            target.presenter = presenter as PayFlowCashInputPresenter
        }

        override fun providePresenter(target: PayFlowCashInputFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PayFlowCashInputFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
