/*
 * Connects SettingsDebugFragment to Moxy. It declares one presenter field named "presenter" with a
 * null tag and SettingsDebugPresenter as its type. Moxy obtains the instance from the fragment's
 * providePresenter and writes it back through bind.
 */
package ru.altevel.settings.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter

class `SettingsDebugFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsDebugFragment>() {
    inner class PresenterBinder constructor() : PresenterField<SettingsDebugFragment>("presenter", null, SettingsDebugPresenter::class.java) {

        override fun bind(target: SettingsDebugFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            target.presenter = presenter as SettingsDebugPresenter
        }

        override fun providePresenter(delegateTarget: SettingsDebugFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<SettingsDebugFragment>> {
        val presenters = ArrayList<PresenterField<SettingsDebugFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
