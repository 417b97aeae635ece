/*
 * Tells Moxy which field of ActivationLoadFragment receives ActivationLoadPresenter and how to
 * create it. getPresenterFields returns one descriptor for "presenter". Its bind method casts the
 * presenter and stores it, and its providePresenter delegates to the fragment's @ProvidePresenter
 * method, which injects dependencies first.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter

// Binds the fragment's "presenter" field for Moxy.
class `ActivationLoadFragment$$PresentersBinder` : moxy.PresenterBinder<ActivationLoadFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActivationLoadFragment>> =
        mutableListOf<PresenterField<ActivationLoadFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<ActivationLoadFragment>(
        "presenter",
        null,
        ActivationLoadPresenter::class.java
    ) {
        override fun bind(target: ActivationLoadFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as ActivationLoadPresenter
        }

        override fun providePresenter(target: ActivationLoadFragment): MvpPresenter<*>? =
            target.providePresenter()
    }
}
