/*
 * Binds PayFlowChooseScriptFragment to Moxy. It reports the fragment's single presenter field,
 * gets new presenters from the fragment's providePresenter, and writes the presenter Moxy supplies
 * back into the fragment's presenter field.
 */
package ru.altevel.payment.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter

class `PayFlowChooseScriptFragment$$PresentersBinder` : moxy.PresenterBinder<PayFlowChooseScriptFragment>() {

    override fun getPresenterFields(): List<PresenterField<PayFlowChooseScriptFragment>> {
        val presenters = ArrayList<PresenterField<PayFlowChooseScriptFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PayFlowChooseScriptFragment>("presenter", null, PayFlowChooseScriptPresenter::class.java) {

        override fun bind(target: PayFlowChooseScriptFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the PayFlowChooseScriptPresenter type declared for
            // this field.
            target.presenter = presenter as PayFlowChooseScriptPresenter
        }

        override fun providePresenter(delegateTarget: PayFlowChooseScriptFragment): MvpPresenter<*> {
            // Delegates creation to the fragment, which also injects its other fields on the way.
            return delegateTarget.providePresenter()
        }

    }

}
