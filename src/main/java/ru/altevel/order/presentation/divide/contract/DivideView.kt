/*
 * Lists the calls a presenter makes on the order-dividing view, covering errors, totals, quantity
 * changes, dialogs and closing.
 */
package ru.altevel.order.presentation.divide.contract

import java.math.BigDecimal
import java.util.UUID

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.model.RecalculateTotalSumEntity

/**
 * Set on the interface, SkipStrategy covers every method here, since none carries its own
 * StateStrategyType.
 */
@StateStrategyType(SkipStrategy::class)
interface DivideView : MvpView {

    fun showOrderDivideError()
    fun showErrorAtLeastOnePosition()
    fun showErrorMarkedPosition()
    fun recalculateTotalSum(recalculateTotalSumEntity: RecalculateTotalSumEntity)
    /**
     * When the flag is omitted, callers get true, including calls routed through
     * DivideView$$State.
     */
    fun showDivideFragmentDialogForWeightOrMetricVariation(
        orderItem: OrderItemVM,
        divideOrderType: DivideOrderType,
        canBeDividedToZero: Boolean = true
    )

    /**
     * floatQuantity defaults to null both here and in decrementOrderItemQuantity.
     */
    fun incrementOrderItemQuantity(
        orderItem: OrderItemVM,
        divideOrderType: DivideOrderType,
        floatQuantity: BigDecimal? = null
    )

    fun decrementOrderItemQuantity(
        itemId: UUID,
        divideOrderType: DivideOrderType,
        floatQuantity: BigDecimal? = null
    )

    fun initArgs(orderId: UUID, orderItemVMList: List<OrderItemVM>)
    fun newOrderCreation()
    fun dividingSuccess()
    fun close()
}
