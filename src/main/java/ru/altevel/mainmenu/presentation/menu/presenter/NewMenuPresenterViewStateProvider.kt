/*
 * Supplies Moxy with a new NewMenuView$$State instance each time the view state for
 * NewMenuPresenter is requested.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.ViewStateProvider
import moxy.MvpView
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.menu.contract.`NewMenuView$$State`

open class `NewMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NewMenuView$$State`()
}
