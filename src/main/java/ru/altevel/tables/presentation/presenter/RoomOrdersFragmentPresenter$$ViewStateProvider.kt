/*
 * Supplies the Moxy view state for the room orders presenter by creating a new
 * IRoomOrdersFragmentView$$State on each getViewState call.
 */
package ru.altevel.tables.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.tables.presentation.contract.`IRoomOrdersFragmentView$$State`

open class `RoomOrdersFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `IRoomOrdersFragmentView$$State`()

}
