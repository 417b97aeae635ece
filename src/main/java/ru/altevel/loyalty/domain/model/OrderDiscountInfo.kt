/*
 * Collects the discounts and gifts granted on one order: per-item discount entries, which may
 * repeat an order item, plus optional gifted products and services. Each derived value reads the
 * mutable entry list on every access.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.UUID

import ru.altevel.base.utils.UuidUtil

data class OrderDiscountInfo(
        /**Этот список отражает какие скидки и на какие позиции заказа были предоставлены**/
        var orderItemsAndTheirDiscounts: MutableList<OrderItemDiscountInfo>,
        var giftedProducts: List<OrderGiftInfo>?,
        var giftedServices: List<OrderGiftInfo>?
) {
    val isAnyDiscountApplied get() = orderItemsAndTheirDiscounts.isNotEmpty() || !giftedProducts.isNullOrEmpty() || !giftedServices.isNullOrEmpty()

    val isManualDiscount: Boolean get() = orderItemsAndTheirDiscounts.any { it.loyaltyCampaignId == UuidUtil.NIL_UUID }

    /**
     * A manual discount is an entry whose campaign id equals UuidUtil.NIL_UUID, and only the first
     * such entry is returned.
     */
    fun getManualDiscount() = orderItemsAndTheirDiscounts.firstOrNull { it.loyaltyCampaignId == UuidUtil.NIL_UUID }

    val totalDiscount: BigDecimal get() = orderItemsAndTheirDiscounts.fold(BigDecimal.ZERO) { acc, info -> acc.plus(info.discount) }

    fun getDiscountForEachOrderItem(): Map<UUID, BigDecimal> {
        val result: MutableMap<UUID, BigDecimal> = mutableMapOf()
        orderItemsAndTheirDiscounts.forEach { info ->
            if (result.containsKey(info.orderItemId)) {
                // Repeated entries for the same item are summed, so discounts of 10 and 5 on one
                // item give 15.
                result[info.orderItemId] = result[info.orderItemId]?.plus(info.discount) ?: BigDecimal.ZERO
            } else {
                result[info.orderItemId] = info.discount
            }
        }
        return result
    }
}
