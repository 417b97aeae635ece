/*
 * Supplies Moxy with the generated view state for DrawerMenuPresenter.
 */
package ru.altevel.account.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.account.presentation.contract.`DrawerMenuView$$State`

// Moxy resolves this provider by its generated name
open class `DrawerMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new state object is created on each call rather than cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DrawerMenuView$$State`()
    }
}
