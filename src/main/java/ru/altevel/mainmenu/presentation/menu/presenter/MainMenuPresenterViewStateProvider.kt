/*
 * Supplies MainMenuPresenter's view state by returning a new IMenuActivityView$$State for Moxy to
 * use.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.menu.contract.`IMenuActivityView$$State`

class `MainMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMenuActivityView$$State`()
    }
}
