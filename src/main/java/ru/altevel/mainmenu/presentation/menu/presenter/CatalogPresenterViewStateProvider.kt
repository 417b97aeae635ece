/*
 * Gives Moxy a new ICatalogView$$State object to use as the view state of CatalogPresenter.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.menu.contract.`ICatalogView$$State`

class `CatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICatalogView$$State`()
}
