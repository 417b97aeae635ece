/*
 * Moxy calls this to build the view state of a MigrationDoneSplashPresenter, getting a fresh
 * IMigrationDoneSplashView$$State each time.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.core.splash.presentation.contract.`IMigrationDoneSplashView$$State`

class `MigrationDoneSplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `IMigrationDoneSplashView$$State`()
    }
}
