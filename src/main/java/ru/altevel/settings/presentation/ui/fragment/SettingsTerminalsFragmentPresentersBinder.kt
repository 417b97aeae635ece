/*
 * Tells Moxy which field of SettingsTerminalsFragment holds its presenter and how to create and
 * assign it. Moxy calls providePresenter to get the instance, which runs the fragment's Dagger
 * injection, then bind writes it back to settingsTerminalsPresenter.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter

class `SettingsTerminalsFragment$$PresentersBinder` : PresenterBinder<SettingsTerminalsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsTerminalsFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenters: MutableList<PresenterField<SettingsTerminalsFragment>> = ArrayList(1)
        presenters.add(SettingsTerminalsPresenterBinder())
        return presenters
    }

    inner class SettingsTerminalsPresenterBinder :
        PresenterField<SettingsTerminalsFragment>("settingsTerminalsPresenter",
            null,
            SettingsTerminalsPresenter::class.java) {

        override fun bind(fragment: SettingsTerminalsFragment, presenter: MvpPresenter<*>) {
            fragment.settingsTerminalsPresenter = presenter as SettingsTerminalsPresenter
        }

        override fun providePresenter(fragment: SettingsTerminalsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
