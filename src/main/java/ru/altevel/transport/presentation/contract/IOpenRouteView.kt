/*
 * Commands a presenter sends to the route-opening screen, from progress feedback to route and
 * number lists.
 */
package ru.altevel.transport.presentation.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.altevel.account.data.db.model.SellPoint
import ru.altevel.transport.data.db.model.TransportNumber

/**
 * By default each command is delivered once, to the current view or the next one to attach, and
 * then discarded.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IOpenRouteView : MvpView {

    fun showProgressDialog()
    fun showNumberError()
    fun closeProgressDialog(errorString: String)

    fun setTransportRoutes(routes: List<SellPoint>)

    /**
     * These three keep only their latest call, which is replayed to each view that attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTransportNumbers(numbers: List<TransportNumber>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTransportNumber(number: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectRoute(route: Int)

    fun showNeedCloseFrDialog(onClickListener: () -> Unit)

}
