/*
 * Lets Moxy find and set the fragment's presenter. It lists one field, delegates creation of that
 * presenter to the fragment's providePresenter, and assigns the result to presenter.
 */
package ru.altevel.payment.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter

class `PayFlowCashDoneFragment$$PresentersBinder` : moxy.PresenterBinder<PayFlowCashDoneFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PayFlowCashDoneFragment>> {
        val presenters: MutableList<PresenterField<PayFlowCashDoneFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * Field named presenter with a null tag. bind casts to PayFlowCashDonePresenter, so a
     * presenter of another type would throw ClassCastException.
     */
    inner class PresenterBinder : PresenterField<PayFlowCashDoneFragment>(
        "presenter",
        null,
        PayFlowCashDonePresenter::class.java
    ) {
        override fun bind(fragment: PayFlowCashDoneFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as PayFlowCashDonePresenter
        }

        override fun providePresenter(fragment: PayFlowCashDoneFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
