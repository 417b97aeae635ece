/*
 * Connects SettingsInfoFragment to Moxy. It declares one presenter field named "presenter" with a
 * null tag and SettingsInfoPresenter as its type. Moxy obtains the instance from the fragment's
 * providePresenter and writes it back through bind.
 */
package ru.altevel.settings.presentation.ui.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter

class `SettingsInfoFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsInfoFragment>() {
    inner class PresenterBinder constructor() : PresenterField<SettingsInfoFragment>("presenter", null, SettingsInfoPresenter::class.java) {

        override fun bind(target: SettingsInfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            target.presenter = presenter as SettingsInfoPresenter
        }

        override fun providePresenter(delegateTarget: SettingsInfoFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<SettingsInfoFragment>> {
        val presenters = ArrayList<PresenterField<SettingsInfoFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
