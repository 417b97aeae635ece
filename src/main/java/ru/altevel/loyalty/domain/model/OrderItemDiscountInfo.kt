/*
 * Holds one order item's discount, which can be reassigned, with an optional campaign id.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.UUID

data class OrderItemDiscountInfo(
        val orderItemId: UUID,
        val loyaltyCampaignId: UUID?,
        var discount: BigDecimal
)
