package ru.altevel.order.presentation.order.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.altevel.order.presentation.order.contract.`IOrderView$$State`

// Moxy locates this provider by its class name
open class `NewOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new IOrderView state, so presenters never share a command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IOrderView$$State`()
}
