/*
 * Returns a new IBoardsActivityView$$State each time Moxy asks this provider for a view state.
 */
package ru.altevel.tables.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.tables.presentation.contract.`IBoardsActivityView$$State`

class `BoardsActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IBoardsActivityView$$State`()
}
