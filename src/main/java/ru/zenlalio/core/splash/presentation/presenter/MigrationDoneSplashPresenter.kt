/*
 * Stateless presenter that turns onNextButtonClicked into showNext; that command stays queued and
 * is replayed on every later view attach.
 */
package ru.zenlalio.core.splash.presentation.presenter

import android.view.View
import moxy.InjectViewState
import ru.zenlalio.core.splash.presentation.contract.IMigrationDoneSplashView
import ru.altevel.base.presentation.presenter.BasePresenter
import javax.inject.Inject

@InjectViewState
class MigrationDoneSplashPresenter @Inject constructor() : BasePresenter<IMigrationDoneSplashView>() {

    fun onNextButtonClicked(view: View) {
        viewState.showNext()
    }
}
