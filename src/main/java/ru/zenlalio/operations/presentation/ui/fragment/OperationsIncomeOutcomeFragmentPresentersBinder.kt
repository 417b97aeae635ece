/*
 * Tells Moxy how to supply the single presenter of OperationsIncomeOutcomeFragment and attach it.
 * The inner field describes a presenter named "presenter" with no tag. Moxy obtains the instance
 * through the fragment's providePresenter, and bind then writes it back into the fragment's field.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter

class `OperationsIncomeOutcomeFragment$$PresentersBinder` :
    moxy.PresenterBinder<OperationsIncomeOutcomeFragment>() {

    inner class PresenterBinder :
        PresenterField<OperationsIncomeOutcomeFragment>(
            "presenter",
            null,
            OperationsIncomeOutcomePresenter::class.java
        ) {
        override fun bind(
            fragment: OperationsIncomeOutcomeFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on the fragment supplying only an OperationsIncomeOutcomePresenter
            // for this field.
            fragment.presenter =
                presenter as OperationsIncomeOutcomePresenter
        }

        override fun providePresenter(fragment: OperationsIncomeOutcomeFragment):
            MvpPresenter<*> = fragment.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<OperationsIncomeOutcomeFragment>> {
        // The capacity of one matches the one presenter field.
        val presenters =
            ArrayList<PresenterField<OperationsIncomeOutcomeFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
