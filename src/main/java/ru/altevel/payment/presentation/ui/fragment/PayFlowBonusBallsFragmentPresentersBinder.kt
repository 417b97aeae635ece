/*
 * Tells Moxy how to fill the fragment's presenter: it lists one PresenterField named "presenter"
 * with a null tag for PayFlowBonusBallsPresenter. Moxy asks it to create the instance via the
 * fragment's own providePresenter, then bind stores the result in the fragment's field.
 */
package ru.altevel.payment.presentation.ui.fragment

import java.util.ArrayList

import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter

class `PayFlowBonusBallsFragment$$PresentersBinder`: moxy.PresenterBinder<PayFlowBonusBallsFragment>() {

    public override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in PayFlowBonusBallsFragment>> {
        val presenterBinders = ArrayList<moxy.presenter.PresenterField<in PayFlowBonusBallsFragment>>(1)

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder: moxy.presenter.PresenterField<PayFlowBonusBallsFragment>("presenter", null, PayFlowBonusBallsPresenter::class.java) {

        override fun bind(target: PayFlowBonusBallsFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as PayFlowBonusBallsPresenter
        }

        override fun providePresenter(target: PayFlowBonusBallsFragment): moxy.MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
