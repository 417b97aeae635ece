/*
 * Gives Moxy the view state for UpdDocumentPresenter: every getViewState call builds a new
 * IUpdDocumentView$$State.
 */
package ru.altevel.upd.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.upd.presentation.contract.`IUpdDocumentView$$State`

class `UpdDocumentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `IUpdDocumentView$$State`()
    }
}
