package ru.altevel.loyalty.data.db.model

import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID

import ru.zenlalio.print.lib.data.model.PaymentMethod

interface ILoyaltyOrderItem {
   enum class Type { PRODUCT, SERVICE, PVZ }
   fun getOrderItemType() : Type
   val priceValue: BigDecimal
   var quantity: BigDecimal
   var paymentMethod: PaymentMethod?
   fun getCategoryId(): UUID?
   fun getMenuProductId() : UUID?
   fun getServiceId() : UUID?
   fun getProductVariationId() : UUID?
   fun getName(): String
   /**
    * The list itself may be null, and it may also hold null ids.
    */
   fun getMenuModifierIds(): ArrayList<UUID?>?
   fun isAnyDiscountApplied(): Boolean
   val isOffsetAdvance: Boolean
   /**
    * Callers that omit the argument get true. Defaults declared on the interface apply to every
    * implementation.
    */
   fun getTotalPrice(useModifiersPrice: Boolean = true): BigDecimal
   var customPaymentAmount: BigDecimal
   fun getId(): UUID
   fun isValidForLoyalty(): Boolean
   /**
    * The loyalty discount is a plain sum, while the manual discount below also carries its type.
    */
   fun getLoyaltyDiscount(): BigDecimal
   fun setLoyaltyDiscount(sum: BigDecimal)
   fun isBonus(): Boolean
   fun setBonus(bonus: Boolean)
   fun getManualLoyaltyDiscount(): IDiscount
   fun isCampaignApplied(campaignId: UUID): Boolean
   fun getNeededForLoyaltyCampaignMatchingId(type: MenuItemType): UUID?
   fun canTakePartInLoyaltyDiscountDivideProcess(): Boolean
}
