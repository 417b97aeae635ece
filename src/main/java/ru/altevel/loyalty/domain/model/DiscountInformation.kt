/*
 * Holds the item-only discount effect, each campaign's own effect for items and for the whole
 * order, and a total effect. Instances are ordered by the total alone.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.HashMap
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

/**
 * Структура для хранения информации о скидках.
 */
data class DiscountInformation(
    var itemOnlyEffect: DiscountWrapper = DiscountWrapper(BigDecimal.ZERO, BigDecimal.ZERO),
    var itemOnlyCampaigns: Map<LoyaltyCampaign, DiscountWrapper> = HashMap(),
    var fullOrderCampaigns: Map<LoyaltyCampaign, DiscountWrapper> = HashMap(),
    var totalEffect: DiscountWrapper = DiscountWrapper(BigDecimal.ZERO, BigDecimal.ZERO)
) : Comparable<DiscountInformation> {

    /**
     * Ignores the other three fields, so compareTo can return 0 for two instances that equals
     * treats as different.
     */
    override fun compareTo(other: DiscountInformation): Int {
        return totalEffect.compareTo(other.totalEffect)
    }
}
