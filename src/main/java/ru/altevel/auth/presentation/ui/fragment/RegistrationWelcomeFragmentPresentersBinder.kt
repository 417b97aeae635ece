/*
 * Lists the fragment's single presenter field for Moxy. Moxy creates the presenter through the
 * fragment's providePresenter and then assigns it back into the fragment's presenter field.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter

// Generated code
open class `RegistrationWelcomeFragment$$PresentersBinder` : moxy.PresenterBinder<RegistrationWelcomeFragment>() {

    inner class PresenterBinder : PresenterField<RegistrationWelcomeFragment>("presenter", null, RegistrationWelcomePresenter::class.java) {

        override fun bind(target: RegistrationWelcomeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter for this field returns a
            // RegistrationWelcomePresenter.
            target.presenter = presenter as RegistrationWelcomePresenter
        }

        override fun providePresenter(target: RegistrationWelcomeFragment): MvpPresenter<*> = target.providePresenter()
    }

    /**
     * Returns a one-entry list, matching the fragment's one presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<RegistrationWelcomeFragment>> {
        val presenters = ArrayList<PresenterField<RegistrationWelcomeFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
