/*
 * Tells Moxy about the dialog's single presenter field. getPresenterFields returns one
 * PresenterField named "presenter", with a null tag and the type TrialTariffInfoFeaturesPresenter.
 * Moxy gets the instance through providePresenter, which hands back the presenter injected into
 * the fragment. bind then casts it and writes it into the fragment's field, so a presenter of any
 * other type would fail with ClassCastException.
 */
package ru.altevel.account.presentation.ui.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter

class `TrialTariffInfoFeaturesDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<TrialTariffInfoFeaturesDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TrialTariffInfoFeaturesDialogFragment>> {
        return mutableListOf<PresenterField<TrialTariffInfoFeaturesDialogFragment>>().also {
            it += PresenterBinder()
        }
    }

    inner class PresenterBinder : PresenterField<TrialTariffInfoFeaturesDialogFragment>(
        "presenter",
        null,
        TrialTariffInfoFeaturesPresenter::class.java
    ) {
        override fun bind(delegated: TrialTariffInfoFeaturesDialogFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as TrialTariffInfoFeaturesPresenter
        }

        override fun providePresenter(delegated: TrialTariffInfoFeaturesDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
