/*
 * Connects ClientSearchFragment to Moxy's presenter handling. One field entry describes the
 * presenter property, with the name "presenter", a null tag and the presenter class. Moxy asks it
 * for a presenter, which comes from the fragment's providePresenter with its injection, and binds
 * the kept or new presenter back into that property.
 */
package ru.altevel.clients.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter

class `ClientSearchFragment$$PresentersBinder` : moxy.PresenterBinder<ClientSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ClientSearchFragment>> {
        // The list is sized for the single presenter field.
        val presenters = ArrayList<PresenterField<ClientSearchFragment>>(1)

        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ClientSearchFragment>(
        "presenter",
        null,
        ClientSearchPresenter::class.java
    ) {
        override fun bind(target: ClientSearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over anything other than a ClientSearchPresenter.
            target.presenter = presenter as ClientSearchPresenter
        }

        override fun providePresenter(delegateTarget: ClientSearchFragment): MvpPresenter<*> {
            // This delegates to the fragment, so creating a presenter also runs the fragment's
            // dependency injection.
            return delegateTarget.providePresenter()
        }
    }
}
