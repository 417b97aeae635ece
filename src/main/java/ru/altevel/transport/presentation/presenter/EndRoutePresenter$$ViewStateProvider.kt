/*
 * Gives Moxy a new IEndRouteView$$State, the view state through which EndRoutePresenter's commands
 * reach its attached views.
 */
package ru.altevel.transport.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.transport.presentation.contract.`IEndRouteView$$State`

class `EndRoutePresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> =
		`IEndRouteView$$State`()
}
