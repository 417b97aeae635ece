/*
 * Gives Moxy a fresh view state for the orders presenter, so each presenter instance records and
 * replays its own commands.
 */
package ru.altevel.order.presentation.sno.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.sno.contract.`IDividedBySnoOrdersView$$State`

class `DividedBySnoOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IDividedBySnoOrdersView$$State`()
}
