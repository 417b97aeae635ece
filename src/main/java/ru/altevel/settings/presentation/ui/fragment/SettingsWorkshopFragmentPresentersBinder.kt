/*
 * Binds the fragment's single presenter field for Moxy. It reports one field named "presenter" and
 * lets Moxy obtain the presenter through the fragment's providePresenter. The resulting instance
 * is then written back into that field.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter

class `SettingsWorkshopFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsWorkshopFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingsWorkshopFragment>> {
        val presenterBinds = ArrayList<PresenterField<SettingsWorkshopFragment>>(1)
        val presenterBinder = PresenterBinder()
        presenterBinds.add(presenterBinder)
        return presenterBinds
    }

    inner class PresenterBinder : PresenterField<SettingsWorkshopFragment>(
            "presenter", null, SettingsWorkshopPresenter::class.java) {
        override fun bind(target: SettingsWorkshopFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws if Moxy supplies a presenter of another type.
            target.presenter = presenter as SettingsWorkshopPresenter
        }

        /**
         * Delegating here means Moxy creates the presenter by running the fragment's injection.
         */
        override fun providePresenter(target: SettingsWorkshopFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
