/*
 * Order line as seen by loyalty logic: a PRODUCT, SERVICE or PVZ entry with price, quantity,
 * payment method and catalogue ids, plus the per-item loyalty discount, bonus flag and manual
 * discount.
 */
package ru.altevel.loyalty.data.db.model

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID

import ru.zenlalio.print.lib.data.model.PaymentMethod

interface ILoyaltyOrderItem {
   enum class Type { PRODUCT, SERVICE, PVZ }
   val orderItemType: Type
   val priceValue: BigDecimal
   var quantity: BigDecimal
   var paymentMethod: PaymentMethod?
   val categoryId: UUID?
   val menuProductId: UUID?
   val serviceId: UUID?
   val productVariationId: UUID?
   val name: String
   val menuModifierIds: List<UUID?>?
   val isAnyDiscountApplied: Boolean
   val isOffsetAdvance: Boolean
   /**
    * Defaults to true, so callers that omit the argument get the total that includes modifier
    * prices.
    */
   fun getTotalPrice(useModifiersPrice: Boolean = true): BigDecimal
   var customPaymentAmount: BigDecimal?
   val id: UUID
   val isValidForLoyalty: Boolean
   var loyaltyDiscount: BigDecimal
   var isBonus: Boolean
   val manualLoyaltyDiscount: IDiscount?
   fun isCampaignApplied(campaignId: UUID): Boolean
   fun getNeededForLoyaltyCampaignMatchingId(type: MenuItemType): UUID?
   fun canTakePartInLoyaltyDiscountDivideProcess(): Boolean
}
