/*
 * Gives Moxy a new ScannerMenuView$$State object to use as the view state of ScannerMenuPresenter.
 */
package ru.altevel.mainmenu.presentation.menu.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.mainmenu.presentation.menu.contract.`ScannerMenuView$$State`

class `ScannerMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ScannerMenuView$$State`()
}
