/*
 * Connects the order-split dialog fragment to its presenter for the Moxy library. The binder
 * reports a single presenter field, divideDialogPresenter. Its providePresenter asks the fragment
 * to build the presenter, and bind stores the resulting instance back into the fragment.
 */
package ru.altevel.order.presentation.divide.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter

class `DivideDialogFragment$$PresentersBinder` : PresenterBinder<DivideDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DivideDialogFragment>> {
        return mutableListOf<PresenterField<DivideDialogFragment>>(DivideDialogPresenterBinder())
    }

    inner class DivideDialogPresenterBinder
        : PresenterField<DivideDialogFragment>(
            "divideDialogPresenter",
            null,
            DivideDialogPresenter::class.java
    ) {
        override fun bind(target: DivideDialogFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy hands over a presenter of any
            // other type.
            target.divideDialogPresenter = presenter as DivideDialogPresenter
        }

        override fun providePresenter(delegateProvider: DivideDialogFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

}
