/*
 * Builds an in-memory link between a loyalty rule and a menu item from its database record, using
 * the companion's mapper. Only idsType is mutable after construction.
 */
package ru.altevel.loyalty.domain.model

import java.util.UUID

import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.data.db.model.MenuItemType

data class NewLoyaltyLinkModel(
    val itemId: UUID,
    val type: MenuItemType,
    val count: Int?,
    var idsType: LoyaltyIdsLinkDatabaseModel.IdsType
) {
    companion object {
        /**
         * All fields, a null count included, are copied as they stand.
         */
        fun mapToNewLoyaltyLinkModel(id: LoyaltyIdsLinkDatabaseModel): NewLoyaltyLinkModel {
            return NewLoyaltyLinkModel(
                itemId = id.loyaltyProductId,
                type = id.menuItemType,
                count = id.count,
                idsType = id.idsType
            )
        }
    }
}
