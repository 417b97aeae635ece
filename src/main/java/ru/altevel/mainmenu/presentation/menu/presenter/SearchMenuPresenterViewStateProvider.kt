/*
 * Supplies the view state for SearchMenuPresenter by returning a new SearchMenuView$$State
 * instance on each getViewState call.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.menu.contract.`SearchMenuView$$State`

open class `SearchMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `SearchMenuView$$State`()
    }
}
