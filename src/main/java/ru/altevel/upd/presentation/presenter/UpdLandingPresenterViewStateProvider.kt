/*
 * Gives Moxy a new IUpdILandingView$$State as UpdLandingPresenter's view state, which holds view
 * commands for views that attach.
 */
package ru.altevel.upd.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.upd.presentation.contract.`IUpdILandingView$$State`

class `UpdLandingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `IUpdILandingView$$State`()
    }
}
