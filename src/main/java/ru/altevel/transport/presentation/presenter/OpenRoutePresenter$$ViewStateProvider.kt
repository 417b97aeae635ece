/*
 * Supplies Moxy with a new IOpenRouteView$$State each time OpenRoutePresenter's view state is
 * requested.
 */
package ru.altevel.transport.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.transport.presentation.contract.`IOpenRouteView$$State`

open class `OpenRoutePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IOpenRouteView$$State`()
}
