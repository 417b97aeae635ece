/*
 * Lets Moxy create and attach InstallerActivity's presenter. The single PresenterField, keyed by
 * field name and presenter class, asks the activity to provide the presenter and then writes it
 * into the activity's field.
 */
package ru.zenlalio.core.installer.presentation.activity

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter

// Binds the presenter field of InstallerActivity
class `InstallerActivity$$PresentersBinder` : moxy.PresenterBinder<InstallerActivity>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<InstallerActivity>("presenter", null, InstallerPresenter::class.java) {
        override fun bind(target: InstallerActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an InstallerPresenter.
            target.presenter = presenter as InstallerPresenter
        }

        override fun providePresenter(delegateProvider: InstallerActivity): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }

    }




    override fun getPresenterFields(): List<moxy.presenter.PresenterField<InstallerActivity>> {
        return arrayListOf(
            PresenterBinder()
        )
    }
}
