/*
 * Gives Moxy the view state for the free price presenter by returning an IFreePriceView$$State.
 */
package ru.altevel.mainmenu.presentation.freePrice.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.freePrice.contract.`IFreePriceView$$State`

open class `NewFreePricePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call creates a new instance, so callers never share one state object.
        return `IFreePriceView$$State`()
    }
}
