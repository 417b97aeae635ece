/*
 * Gives Moxy a new IChooseTapView$$State for each ChooseTapPresenter, so that presenter's view
 * commands are queued in a state object of its own.
 */
package com.altevel.beertap.presentation.choose_tap.presenter

import com.altevel.beertap.presentation.choose_tap.contract.`IChooseTapView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Часть реализации MvpView работы [ChooseTapPresenter]
 */
class `ChooseTapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChooseTapView$$State`()
    }
}
