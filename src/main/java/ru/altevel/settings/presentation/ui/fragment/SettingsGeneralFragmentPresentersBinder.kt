/*
 * Connects SettingsGeneralFragment's presenter field to Moxy. Its single PresenterField names the
 * field "presenter", asks the fragment's providePresenter for new instances and writes the
 * instance Moxy supplies back into that field.
 */
package ru.altevel.settings.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter

class `SettingsGeneralFragment$$PresentersBinder` : moxy.PresenterBinder<SettingsGeneralFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsGeneralFragment>> {
        val presenterFields = ArrayList<PresenterField<SettingsGeneralFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SettingsGeneralFragment>("presenter", null, SettingsGeneralPresenter::class.java) {

        override fun bind(target: SettingsGeneralFragment, presenter: MvpPresenter<*>) {
            // The cast expects Moxy to hand back a SettingsGeneralPresenter, and any other type
            // throws ClassCastException.
            target.presenter = presenter as SettingsGeneralPresenter
        }

        override fun providePresenter(delegateTarget: SettingsGeneralFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
