/*
 * Gives Moxy the view state for TapsPresenter: a fresh ITapsView$$State through which its
 * viewState calls pass.
 */
package com.altevel.beertap.presentation.tapstab.presenter

import com.altevel.beertap.presentation.tapstab.contract.`ITapsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TapsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITapsView$$State`()
    }
}
