/*
 * Connects AuthByDeviceCodePresenter to AuthByDeviceCodeFragment for Moxy. The single "presenter"
 * field it declares asks the fragment to build the instance and writes the instance Moxy keeps
 * back into the fragment.
 */
package ru.altevel.auth.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter

class `AuthByDeviceCodeFragment$$PresentersBinder` : moxy.PresenterBinder<AuthByDeviceCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<AuthByDeviceCodeFragment>> {
        val presenters = ArrayList<PresenterField<AuthByDeviceCodeFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AuthByDeviceCodeFragment>("presenter", null, AuthByDeviceCodePresenter::class.java) {
        override fun bind(target: AuthByDeviceCodeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            target.presenter = presenter as AuthByDeviceCodePresenter
        }

        override fun providePresenter(target: AuthByDeviceCodeFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
