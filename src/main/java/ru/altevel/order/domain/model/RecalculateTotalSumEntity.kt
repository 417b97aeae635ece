/*
 * Pairs an item cost with the DivideOrderType it belongs to.
 */
package ru.altevel.order.domain.model

import java.math.BigDecimal

class RecalculateTotalSumEntity(val itemCost: BigDecimal,
                                val divideOrderType: DivideOrderType)
