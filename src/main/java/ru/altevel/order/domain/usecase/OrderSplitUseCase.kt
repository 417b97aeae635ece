/*
 * Decides whether the current order holds enough to be split: more than one line, or one line that
 * is divisible.
 */
package ru.altevel.order.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider

@PerApp
class OrderSplitUseCase @Inject constructor(
    private val currentOrderProvider: CurrentOrderProvider
) {

    /**
     * Examples: no order or no lines gives false; two lines gives true; one line of 3 gives true;
     * one line of 1 or 0.5 gives true only if it is sold by weight.
     */
    fun canOrderSplit(): Boolean {
        currentOrderProvider.order ?: return false

        return when {
            currentOrderProvider.orderItems.size > 1 -> true
            currentOrderProvider.orderItems.size == 1 -> currentOrderProvider.orderItems.first().let { orderItem ->
                when {
                    // compareTo ignores scale, so a quantity of 1.00 is not greater than one.
                    BigDecimal.ONE < orderItem.quantity -> true
                    // The type check smart-casts the line so its product variation can be read; a
                    // null variation or unit gives false.
                    orderItem is OrderItem -> orderItem.productVariation?.productUnit?.type == ProductUnit.ProductUnitType.WEIGHT
                    else -> false
                }
            }
            else -> false
        }
    }
}
