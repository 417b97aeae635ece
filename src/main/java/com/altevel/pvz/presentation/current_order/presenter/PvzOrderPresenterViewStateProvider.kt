/*
 * Supplies the view state for PvzOrderPresenter, returning a new IPvzOrderView$$State each time
 * Moxy asks for one.
 */
package com.altevel.pvz.presentation.current_order.presenter

import com.altevel.pvz.presentation.current_order.contract.`IPvzOrderView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PvzOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPvzOrderView$$State`()
    }
}
