/*
 * Read-only discount: a non-null amount and how it is applied.
 */
package ru.altevel.loyalty.data.db.model

import java.math.BigDecimal

interface IDiscount {
   val discountValue: BigDecimal
   val discountType: LoyaltyDiscountType
}
