/*
 * Registers the single presenter field of SettingsPrintersFragment with Moxy: tag "presenter", no
 * presenter id, type SettingsPrintersPresenter. Moxy gets the instance from the fragment's
 * providePresenter and assigns it through bind, whose cast fails if another presenter type is
 * passed.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter

class `SettingsPrintersFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsPrintersFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingsPrintersFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SettingsPrintersFragment>(
            "presenter", // tag: String?
            null,
            SettingsPrintersPresenter::class.java) {
        override fun bind(target: SettingsPrintersFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsPrintersPresenter
        }

        override fun providePresenter(delegateTag: SettingsPrintersFragment?): MvpPresenter<*> {
            // Requires a non-null fragment; otherwise the !! throws NullPointerException.
            return delegateTag!!.providePresenter()
        }
    }
}
