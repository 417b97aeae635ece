/*
 * Gives Moxy a new IPvzView$$State for PvzPresenter to use as its viewState, which records and
 * forwards view calls.
 */
package com.altevel.pvz.presentation.orders_screen.presenter

import com.altevel.pvz.presentation.orders_screen.contract.`IPvzView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PvzPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPvzView$$State`()
    }
}
