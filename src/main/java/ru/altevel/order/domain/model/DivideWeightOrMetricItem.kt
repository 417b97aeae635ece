/*
 * Pairs an item with a BigDecimal divided count, which allows fractional amounts, and a divide
 * mode.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal

class DivideWeightOrMetricItem(val orderItemVm: OrderItemVM,
                               val dividedCount: BigDecimal,
                               val divideOrderType: DivideOrderType)
