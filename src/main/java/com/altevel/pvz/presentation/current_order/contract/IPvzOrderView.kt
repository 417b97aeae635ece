/*
 * Declares the screen operations a presenter can call on the current-order view; each is marked
 * AddToEndStrategy, so the view state queues every call and replays it in order to a view that
 * attaches later.
 */
package com.altevel.pvz.presentation.current_order.contract

import com.altevel.pvz.domain.model.PvzItemVM

import java.math.BigDecimal

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.base.presentation.contract.IBaseView

interface IPvzOrderView : IBaseView {

    @StateStrategyType(AddToEndStrategy::class)
    fun showOrder(items: List<PvzItemVM>)

    @StateStrategyType(AddToEndStrategy::class)
    fun setupOrderNumber(number: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showPayment()

    @StateStrategyType(AddToEndStrategy::class)
    fun setupCountAndPrice(count: Int, price: BigDecimal)

    @StateStrategyType(AddToEndStrategy::class)
    fun showCancelOrder()
}
