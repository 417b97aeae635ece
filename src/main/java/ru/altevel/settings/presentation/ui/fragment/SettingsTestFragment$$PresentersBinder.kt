/*
 * Registers SettingsTestFragment's single presenter property with Moxy: Moxy creates the instance
 * through the fragment's providePresenter and then assigns it to the fragment's presenter property
 * through bind.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.settings.presentation.presenter.SettingsTestPresenter

class `SettingsTestFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsTestFragment>() {
    override fun getPresenterFields(): List<PresenterField<SettingsTestFragment>> {

        // The capacity of 1 matches the single PresenterBinder added below.
        val presenters = java.util.ArrayList<PresenterField<SettingsTestFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    inner class PresenterBinder : PresenterField<SettingsTestFragment>(
        "presenter",
        null,
        SettingsTestPresenter::class.java
    ) {
        override fun bind(target: SettingsTestFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class passed to the PresenterField constructor above.
            target.presenter = presenter as SettingsTestPresenter
        }

        override fun providePresenter(target: SettingsTestFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
