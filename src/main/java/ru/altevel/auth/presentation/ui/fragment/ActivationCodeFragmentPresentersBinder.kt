/*
 * Tells Moxy which fragment field receives ActivationCodePresenter and how to create that
 * presenter. getPresenterFields returns a single field descriptor for "presenter". Its bind method
 * casts the presenter and stores it, and its providePresenter delegates to the fragment's
 * @ProvidePresenter method, which performs the Dagger injection.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.auth.presentation.presenter.ActivationCodePresenter

// Binds the fragment's "presenter" field for Moxy.
class `ActivationCodeFragment$$PresentersBinder` : moxy.PresenterBinder<ActivationCodeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivationCodeFragment>> =
        mutableListOf<PresenterField<ActivationCodeFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<ActivationCodeFragment>(
        "presenter",
        null,
        ActivationCodePresenter::class.java
    ) {
        override fun bind(target: ActivationCodeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any presenter type other than
            // ActivationCodePresenter.
            target.presenter = presenter as ActivationCodePresenter
        }

        override fun providePresenter(target: ActivationCodeFragment): MvpPresenter<*>? =
            target.providePresenter()
    }
}
