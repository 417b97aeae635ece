/*
 * Counts the units in a list of order items. Weighed OrderItems and fractional or null quantities
 * count as one each, and whole quantities add their integer value.
 */
package ru.altevel.order.domain.utils

import java.math.BigDecimal
import java.math.RoundingMode

import ru.altevel.mainmenu.data.db.model.ProductUnit
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.OrderItem

class OrderHelper {
    fun getOrderItemSize(currentOrderItems: List<IOrderItem>): Int {
        var totalOrderItems = 0
        currentOrderItems.forEach {
            if (it is OrderItem) {
                if (it.productVariation?.productUnit?.type == ProductUnit.ProductUnitType.WEIGHT) {
                    totalOrderItems++
                    return@forEach
                }
            }
            // Rounding down and comparing with compareTo ignores scale, so 2.00 counts as whole.
            // For example, quantities 2 and 1.5 plus a weighed 0.3 give 2 + 1 + 1 = 4.
            val roundedTo = it.quantity?.setScale(0, RoundingMode.DOWN)
            totalOrderItems = if (roundedTo == null || roundedTo.compareTo(it.quantity) != 0) {
                totalOrderItems + 1 // дробный
            } else {
                calculateTotalOrderItems(totalOrderItems, it)
            }
        }
        return totalOrderItems
    }

    private fun calculateTotalOrderItems(totalOrderItems: Int, orderItem: IOrderItem): Int {
        return totalOrderItems + (orderItem.quantity ?: BigDecimal.ZERO).toInt()
    }
}
