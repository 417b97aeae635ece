/*
 * Declares the order-list screen calls for Moxy. Most calls are queued and replayed in order, a
 * new list replaces older ones, and navigation runs once.
 */
package com.altevel.pvz.presentation.orders_screen.contract

import com.altevel.pvz.domain.model.PvzOrderVM
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IPvzView : MvpView {

    /**
     * The view opens this screen only once and never again when the queue is replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderItemsScreen(order: PvzOrderVM)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOrders(orders: List<PvzOrderVM>)
    fun hideEmptyScreen()
    fun showEmptyScreen()

}
