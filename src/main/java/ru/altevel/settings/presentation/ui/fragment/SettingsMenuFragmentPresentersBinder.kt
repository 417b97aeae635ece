/*
 * Tells Moxy that SettingsMenuFragment has one presenter field, tagged "presenter", with no
 * presenter id and of type SettingsMenuPresenter. Moxy creates the presenter through the
 * fragment's own providePresenter and writes it back into the field with bind.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter

class `SettingsMenuFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsMenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingsMenuFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SettingsMenuFragment>(
            "presenter", // tag: String?
            null,
            SettingsMenuPresenter::class.java) {
        override fun bind(target: SettingsMenuFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsMenuPresenter
        }

        override fun providePresenter(delegateTag: SettingsMenuFragment?): MvpPresenter<*> {
            // The fragment must be non-null here; a null one makes the !! throw
            // NullPointerException.
            return delegateTag!!.providePresenter()
        }
    }
}
