/*
 * Binds a SettingsSubscriptionFragment to its SettingsSubscriptionPresenter for Moxy. The one
 * field entry names the fragment's "presenter" property, asks the fragment to build the presenter,
 * and stores the presenter that Moxy hands back.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter

class `SettingsSubscriptionFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsSubscriptionFragment>() {
    /**
     * Each call returns a new list holding that single entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SettingsSubscriptionFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SettingsSubscriptionFragment>("presenter", null, SettingsSubscriptionPresenter::class.java) {
        override fun bind(target: SettingsSubscriptionFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter given is not a
            // SettingsSubscriptionPresenter.
            target.presenter = presenter as SettingsSubscriptionPresenter
        }

        // Construction is left to the fragment's own providePresenter.
        override fun providePresenter(delegateTarget: SettingsSubscriptionFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
