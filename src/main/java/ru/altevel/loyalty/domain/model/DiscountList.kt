/*
 * Groups the discount sources for one calculation: an optional manual discount, an optional bonus
 * amount, and the lists of automatic and cashier campaigns.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import ru.altevel.loyalty.data.db.model.IDiscount

data class DiscountList(
    val manualDiscount: IDiscount?,
    val bonusBalls: BigDecimal?,
    val autoDiscounts: List<NewLoyaltyCampaignModel>,
    val cashierDiscounts: List<NewLoyaltyCampaignModel>
) {
    /**
     * Used when there are no bonuses, so bonusBalls is left null.
     */
    constructor(
        manualDiscount: IDiscount?,
        autoDiscounts: List<NewLoyaltyCampaignModel>,
        cashierDiscounts: List<NewLoyaltyCampaignModel>
    ) : this(manualDiscount, null, autoDiscounts, cashierDiscounts)
}
