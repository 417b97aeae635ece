/*
 * Records one gift granted by a loyalty campaign, with the gift's id, its menu item type and its
 * quantity.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.loyalty.data.db.model.MenuItemType

data class OrderGiftInfo(
        val giftId: UUID,
        val type: MenuItemType,
        val count: BigDecimal,
        val loyaltyCampaignId: UUID
)
