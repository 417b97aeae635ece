/*
 * Passes a weight or metric split of one order item to the replacement-and-divide use case, then
 * tells the view to apply the chosen count. It also looks up a variation's unit short name through
 * the same use case, so this presenter keeps no state of its own.
 */
package ru.altevel.order.presentation.divide.presenter

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState

import ru.altevel.base.presentation.presenter.BasePresenter
import ru.altevel.order.domain.model.DivideOrderType
import ru.altevel.order.domain.model.DivideWeightOrMetricItem
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase
import ru.altevel.order.presentation.divide.contract.DivideOrderWeightView

@InjectViewState
class DivideOrderWeightPresenter @Inject constructor(
    private val restaurantOrderReplacementAndDivideUseCase: RestaurantOrderReplacementAndDivideUseCase
) : BasePresenter<DivideOrderWeightView>() {

    fun passTheResult(
        orderItemVM: OrderItemVM,
        progressValue: BigDecimal,
        orderType: DivideOrderType
    ) {
        // The three arguments are packed into one DivideWeightOrMetricItem. The use case call
        // finishes before the view command below runs.
        restaurantOrderReplacementAndDivideUseCase.divideWeightOrMetricVariationAction(
            DivideWeightOrMetricItem(
                orderItemVM,
                progressValue,
                orderType
            )
        )
        // Goes through Moxy's viewState, so the command is also delivered to a view that attaches
        // later.
        viewState.applyChosenCountOfVariation()
    }

    /**
     * Returns the use case's nullable result unchanged.
     */
    fun getVariationUnitShortName(selectedVariationId: UUID): String? {
        return restaurantOrderReplacementAndDivideUseCase.getVariationUnitShortName(selectedVariationId)
    }
}
