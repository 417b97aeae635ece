/*
 * Gives Moxy the view state for SelectTapVolumePresenter: a fresh ISelectTapVolumeView$$State
 * through which its viewState calls pass.
 */
package com.altevel.beertap.presentation.tapstab.presenter

import com.altevel.beertap.presentation.tapstab.contract.`ISelectTapVolumeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectTapVolumePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISelectTapVolumeView$$State`()
    }
}
