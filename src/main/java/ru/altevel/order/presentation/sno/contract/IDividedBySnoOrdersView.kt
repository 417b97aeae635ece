/*
 * Declares what the presenter can ask its orders screen to do, with every call queued under
 * AddToEndSingleStrategy so only the latest of each kind is replayed.
 */
package ru.altevel.order.presentation.sno.contract

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.order.presentation.sno.ui.model.DividedBySnoOrderPM

@StateStrategyType(AddToEndSingleStrategy::class)
interface IDividedBySnoOrdersView : MvpView {

    fun showCurrentOrders(currentOrders: List<DividedBySnoOrderPM>)

    fun startPaymentDialog()

    fun close()

    fun stopRightButtonProgress()

    fun showMarkingSnoDialog()
}
