/*
 * Tells Moxy that RegistrationFormFragment has one presenter field and how to fill it.
 * getPresenterFields returns a single PresenterField that builds the presenter through the
 * fragment's providePresenter and writes the resulting instance into the fragment's presenter
 * property.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter

class `RegistrationFormFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationFormFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RegistrationFormFragment>> {
        val presenters = ArrayList<PresenterField<RegistrationFormFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<RegistrationFormFragment>(
        "presenter",
        null,
        RegistrationFormPresenter::class.java
        ) {
        override fun bind(target: RegistrationFormFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast relies on the presenter having come from providePresenter, which
            // returns a RegistrationFormPresenter.
            target.presenter = presenter as RegistrationFormPresenter
        }

        override fun providePresenter(delegateTarget: RegistrationFormFragment):
            MvpPresenter<*> = delegateTarget.providePresenter()
    }

}
