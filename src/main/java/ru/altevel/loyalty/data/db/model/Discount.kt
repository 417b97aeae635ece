/*
 * Mutable discount made of a value and a type. It is exposed through IDiscount, where a null value
 * reads as zero and a null type reads as Absolute; clear resets to that same default.
 */
package ru.altevel.loyalty.data.db.model

import java.io.Serializable
import java.math.BigDecimal

data class Discount constructor(
   var value: BigDecimal? = BigDecimal.ZERO,
   var type: LoyaltyDiscountType? = LoyaltyDiscountType.Absolute
): Serializable, IDiscount {

   override val discountValue: BigDecimal get() = value ?: BigDecimal.ZERO
   override val discountType: LoyaltyDiscountType get() = type ?: LoyaltyDiscountType.Absolute

   /**
    * Argument order is type then value, the reverse of the constructor.
    */
   fun setDiscount(type: LoyaltyDiscountType, value: BigDecimal) {
      this.value = value
      this.type = type
   }

   fun clear() {
      value = BigDecimal.ZERO
      type = LoyaltyDiscountType.Absolute
   }

   override fun hashCode(): Int {
      var result = 17
      result = 31 * result + (value?.hashCode() ?: 0)
      result = 31 * result + (type?.ordinal ?: 0)
      return result
   }

   // A missing value counts as zero when comparing discounts
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Discount) return false
      // type is compared as stored, so a null type and Absolute differ; BigDecimal equals is
      // scale-sensitive, so 5.0 and 5.00 differ.
      return discountValue == other.discountValue && type == other.type
   }

   companion object {
      private const val serialVersionUID = -1240468240269065212L
   }
}
