/*
 * Supplies Moxy with a new `DeferredOrdersView$$State` whenever it asks for the view state of
 * `DeferredOrdersPresenter`.
 */
package ru.altevel.order.presentation.deffered.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.altevel.order.presentation.deffered.contract.`DeferredOrdersView$$State`

open class `DeferredOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeferredOrdersView$$State`()
    }
}
