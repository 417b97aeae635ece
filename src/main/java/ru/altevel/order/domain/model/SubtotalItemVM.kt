/*
 * Holds a subtotal row's amounts and derives from their signs which parts are visible.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal

data class SubtotalItemVM(
    val subtotalAmount: BigDecimal = BigDecimal.ZERO,
    val subtotalDiscountAmount: BigDecimal = BigDecimal.ZERO,
    val isDiscountVisible: Boolean = false,
    val offsetAdvanceAmount: BigDecimal = BigDecimal.ZERO
) : OrderItemVM() {
    /**
     * A negative discount, e.g. -5, is treated as a markup.
     */
    val isMarkup = subtotalDiscountAmount < BigDecimal.ZERO
    val isOffsetAdvanceVisible = (offsetAdvanceAmount < BigDecimal.ZERO)
    val isSubtotalVisible = isDiscountVisible || isOffsetAdvanceVisible
}
