/*
 * Order as seen by loyalty logic: prices before and after discount, the linked client and card,
 * appliedBonusBallsQuantity, chosen campaigns, and one order-level discount written through
 * setLoyaltyDiscount and read back via loyaltyDiscount.
 */
package ru.altevel.loyalty.data.db.model

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID

interface ILoyaltyOrder {
   val id: UUID
   var price: BigDecimal
   val orderTotalPrice: BigDecimal
   fun setStatusDone()
   var clientId: UUID?
   var loyaltyCardId: UUID?
   var loyaltyCardNumber: String?
   var appliedBonusBallsQuantity: Long
   var selectedCampaigns: ArrayList<UUID>?
   var priceWithoutDiscount: BigDecimal
   fun setLoyaltyDiscount(value: BigDecimal?, type: LoyaltyDiscountType?)
   /**
    * Read back as a single IDiscount; null when no discount is stored.
    */
   val loyaltyDiscount: IDiscount?
   val isManualDiscount: Boolean
}
