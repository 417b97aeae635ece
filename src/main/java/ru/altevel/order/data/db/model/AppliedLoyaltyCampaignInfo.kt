/*
 * Serializable record of one loyalty campaign's id and its discount value, both optional.
 */
package ru.altevel.order.data.db.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

data class AppliedLoyaltyCampaignInfo(
        var loyaltyCampaignId: UUID? = null,
        var discountValue: BigDecimal? = null) : Serializable
