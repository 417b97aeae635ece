/*
 * Acts as the Moxy presenter binder for ResetRegistrationFragment, listing one field named
 * presenter with a null tag and type ResetRegistrationPresenter. Moxy gets the instance through
 * the fragment's providePresenter, which runs injection. bind then writes the instance back into
 * the fragment's presenter property.
 */
package ru.altevel.settings.presentation.ui.dialogs

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter

class `ResetRegistrationFragment$$PresentersBinder` :
    moxy.PresenterBinder<ResetRegistrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ResetRegistrationFragment>> {
        val presenters = ArrayList<PresenterField<ResetRegistrationFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<ResetRegistrationFragment>(
            "presenter",
            null,
            ResetRegistrationPresenter::class.java
        ) {
        override fun bind(
            target: ResetRegistrationFragment,
            presenter: MvpPresenter<*>?
        ) {
            // Throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as ResetRegistrationPresenter
        }

        override fun providePresenter(delegated: ResetRegistrationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
