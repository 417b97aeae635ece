/*
 * Declares what a presenter can ask the deferred-orders screen to do: render the order list, show
 * or hide a loading view, and show a toast, on top of the base view's operations.
 */
package ru.altevel.order.presentation.deffered.contract

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView
import ru.altevel.order.presentation.deffered.ui.model.DeferredOrderListItem

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DeferredOrdersView : IBaseView {
    fun show(deferredOrders: List<DeferredOrderListItem>)

    fun showLoadingView()
    fun hideLoadingView()
    fun showToast(str: Int, success: Boolean)
}
