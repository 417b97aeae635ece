/*
 * Registers SettingsScalesFragment's single presenter property with Moxy: Moxy gets the instance
 * from the fragment's providePresenter and then writes it into the fragment's presenter property
 * through bind.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter

class `SettingsScalesFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsScalesFragment>() {
    override fun getPresenterFields(): List<PresenterField<SettingsScalesFragment>> {

        // The capacity of 1 matches the single PresenterBinder added below.
        val presenters = java.util.ArrayList<PresenterField<SettingsScalesFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    inner class PresenterBinder : PresenterField<SettingsScalesFragment>(
        "presenter",
        null,
        SettingsScalesPresenter::class.java
    ) {
        override fun bind(target: SettingsScalesFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class given to the PresenterField constructor above.
            target.presenter = presenter as SettingsScalesPresenter
        }

        override fun providePresenter(target: SettingsScalesFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
