package ru.altevel.tables.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.tables.presentation.contract.`IBoardsFragmentView$$State`

// Moxy resolves this provider by its generated class name.
class `BoardsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on every call; instances are not shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IBoardsFragmentView$$State`()
}
