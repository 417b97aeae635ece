/*
 * Gives Moxy a new TrialTariffInfoFeaturesView$$State instance each time getViewState is called,
 * for use as the presenter's viewState.
 */
package ru.altevel.account.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.account.presentation.contract.`TrialTariffInfoFeaturesView$$State`

class `TrialTariffInfoFeaturesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrialTariffInfoFeaturesView$$State`()
    }
}
