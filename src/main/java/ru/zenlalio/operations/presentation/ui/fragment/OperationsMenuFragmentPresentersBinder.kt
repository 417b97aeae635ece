/*
 * Tells Moxy how to reach OperationsMenuFragment's single presenter field, named "presenter" and
 * typed OperationsMenuPresenter. Moxy calls providePresenter to create the instance through the
 * fragment's own injecting method, and calls bind to write the retained instance back into the
 * field.
 */
package ru.zenlalio.operations.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter

class `OperationsMenuFragment$$PresentersBinder` : moxy.PresenterBinder<OperationsMenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OperationsMenuFragment>> =
        mutableListOf<PresenterField<OperationsMenuFragment>>().apply {
            add(
                PresenterBinder()
            )
        }

    inner class PresenterBinder : PresenterField<OperationsMenuFragment>(
        "presenter",
        null,
        OperationsMenuPresenter::class.java
    ) {
        override fun bind(fragment: OperationsMenuFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field entry declares OperationsMenuPresenter as its
            // class.
            fragment.presenter = presenter as OperationsMenuPresenter
        }

        override fun providePresenter(fragment: OperationsMenuFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
