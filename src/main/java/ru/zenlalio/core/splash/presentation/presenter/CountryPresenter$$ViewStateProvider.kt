/*
 * Moxy asks this provider for the view state of a CountryPresenter; each call returns a new, empty
 * ICountryView$$State.
 */
package ru.zenlalio.core.splash.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.zenlalio.core.splash.presentation.contract.`ICountryView$$State`

class `CountryPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `ICountryView$$State`()
    }
}
