/*
 * Gives Moxy a new `ReplacementView$$State` for ReplacementPresenter, through which its viewState
 * commands reach the view.
 */
package ru.altevel.order.presentation.replacement.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.order.presentation.replacement.contract.`ReplacementView$$State`

class `ReplacementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReplacementView$$State`()
}
