/*
 * Supplies Moxy with the view state that records and replays view commands for
 * ActivationPinPresenter.
 */
package ru.altevel.auth.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.auth.presentation.contract.`ActivationPinView$$State`

class `ActivationPinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call creates a new state instance, so states never share queued commands.
        return `ActivationPinView$$State`()
    }
}
