package ru.altevel.upd.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.upd.presentation.contract.`IUpdBeerTapDocumentView$$State`

// Moxy locates the view state provider by this class name
class `UpdBeerTapDocumentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `IUpdBeerTapDocumentView$$State`()
}
