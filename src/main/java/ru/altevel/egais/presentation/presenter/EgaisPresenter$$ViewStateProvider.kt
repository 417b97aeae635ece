/*
 * Each getViewState call builds a fresh `EgaisView$$State`, so callers never share a state
 * instance.
 */
package ru.altevel.egais.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.egais.presentation.contract.`EgaisView$$State`

class `EgaisPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `EgaisView$$State`()
    }
}
