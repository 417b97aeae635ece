/*
 * Connects SettingsScannersFragment with its SettingsScannersPresenter for Moxy. The single field
 * descriptor gets its presenter instance from the fragment's providePresenter and writes it into
 * the fragment's settingsScannersPresenter property.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter

class `SettingsScannersFragment$$PresentersBinder` : PresenterBinder<SettingsScannersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsScannersFragment>> {
        // Capacity 1 matches the one field added below.
        val presenters: MutableList<PresenterField<SettingsScannersFragment>> = ArrayList(1)
        presenters.add(SettingsScannersPresenterBinder())
        return presenters
    }

    inner class SettingsScannersPresenterBinder :
        PresenterField<SettingsScannersFragment>(
            "settingsScannersPresenter",
            null,
            SettingsScannersPresenter::class.java
        ) {

        override fun bind(target: SettingsScannersFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if a different presenter type arrives.
            target.settingsScannersPresenter = presenter as SettingsScannersPresenter
        }

        override fun providePresenter(delegated: SettingsScannersFragment): MvpPresenter<*> {
            // Creating the presenter is left to the fragment, so its dependencies are chosen
            // there.
            return delegated.providePresenter()
        }
    }
}
