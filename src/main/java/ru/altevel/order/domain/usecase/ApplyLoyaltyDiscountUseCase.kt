/*
 * Applies a loyalty discount result to the order held by CurrentOrderProvider, or clears it, and
 * recomputes the amount still to pay. applyDiscountsToCurrentOrder picks apply or resetDiscounts
 * from the settings and the discount info. apply caps and rounds the order-level discount, spreads
 * the per-item discounts and the rounding delta over eligible items, and replaces bonus gift
 * lines. Both paths end by writing getTotalPriceToPayWithDiscount into order.price. That method
 * also clamps custom payment amounts and the offset advance, so every call mutates items as well
 * as reading them.
 */
package ru.altevel.order.domain.usecase

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.setMoneyScale
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.domain.model.OrderDiscountInfo
import ru.altevel.loyalty.domain.model.OrderItemDiscountInfo
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository
import ru.altevel.order.data.db.model.AppliedLoyaltyCampaignInfo
import ru.altevel.order.data.db.model.IOrderItem
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.settings.data.SettingsRepository

/**
 * Holds no order state of its own; every method reads and writes the order and items owned by
 * currentOrderProvider, so callers must set the current order first.
 */
@PerApp
class ApplyLoyaltyDiscountUseCase @Inject constructor(
    private val productVariationRepository: IProductVariationRepository,
    private val serviceRepository: IServiceRepository,
    private val currentOrderProvider: CurrentOrderProvider,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * A BehaviorSubject, so a new subscriber gets the most recent highlight flag at once, then
     * later ones.
     */
    val highlightDiscountButtonSubject = BehaviorSubject.create<Boolean>()

    /**
     * Does nothing, apart from a warning, when there is no current order. roundCents adds the
     * fractional part of the discounted total to the discount so the amount due is a whole number.
     */
    fun apply(orderDiscountInfo: OrderDiscountInfo, roundCents: Boolean) {
        val order = currentOrderProvider.order
        if (order == null) {
            timber().w("cannot apply discounts because order is null")
            return
        }
        val orderItems = currentOrderProvider.orderItems

        val isManualDiscount = orderDiscountInfo.isManualDiscount
        // The payment sum argument is computed here, before item discounts are cleared below, so
        // order.price briefly holds the total under the previous discounts and priceFraction is
        // derived from it.
        var totalRoundingDelta = applyOrderDiscountAndGetRoundingDelta(
            orderDiscountInfo, order, roundCents, getTotalPriceToPayWithDiscount()
        )

        // Every item is cleared, including ones that are then filtered out, so no stale discount
        // survives on ineligible items.
        orderItems.forEach {
            it.appliedLoyaltyCampaignIds = arrayListOf()
            it.discount = null
        }

        val priceFraction = if (order.price > BigDecimal.ZERO) {
            // The fraction is kept at high precision and each share is rounded to money scale, so
            // every share but the last is approximate.
            // For example, a delta of 0.75 over an order price of 3.00 gives 0.25, and an item
            // totalling 1.00 takes 0.25.
            totalRoundingDelta.divide(order.price, MathContext.DECIMAL128)
        } else {
            BigDecimal.ZERO
        }

        // Only these items receive discounts and rounding shares; the rest keep the cleared state.
        val orderItemsToApplyDiscount =
            orderItems.filter { it.isValidForLoyalty && it.canTakePartInLoyaltyDiscountDivideProcess() }

        orderItemsToApplyDiscount.forEachIndexed { index, orderItem ->
            initOrderItemDiscount(orderItem)
            // Several entries may target the same item; each one adds to loyaltyDiscount in turn,
            // capped by what is left of the item price.
            orderDiscountInfo.orderItemsAndTheirDiscounts
                .filter { orderItem.id == it.orderItemId }
                .forEach {
                    applyOrderItemDiscount(orderItem, it, isManualDiscount)
                }
            // the last item takes whatever rounding delta is left
            val roundingDeltaForThisItem = if (index == orderItemsToApplyDiscount.lastIndex) {
                // Taking the remainder here makes the shares sum to the full delta even though the
                // earlier shares were rounded. For example, a delta of 0.40 split 0.13, 0.13 and
                // then 0.14.
                totalRoundingDelta
            } else {
                val price = orderItem.getTotalPrice()
                price.multiply(priceFraction).setMoneyScale()
            }
            // A share larger than the item's remaining price is not applied (see
            // applyOrderItemRoundingDelta), yet it is still subtracted from the remainder on the
            // next line.
            applyOrderItemRoundingDelta(orderItem, roundingDeltaForThisItem)
            totalRoundingDelta = totalRoundingDelta.subtract(roundingDeltaForThisItem)
            // The prepayment kind depends on the new discount, so it is recomputed after both
            // discount steps.
            if (orderItem.isPrepayment) {
                updatePrepaymentType(orderItem)
            }
        }

        // удаляем бонусные позиции
        currentOrderProvider.removeOrderItems { it.isBonus }

        // подарки
        orderDiscountInfo.giftedProducts?.forEach { gift ->
            val productVariation = productVariationRepository.queryProductVariationById(gift.giftId)
            // Bonus items were removed just above, so gifts from an earlier call do not pile up.
            // Each gift becomes a zero-priced bonus line that records its campaign with a zero
            // discount value. A missing product variation leaves the product fields null.
            OrderItem().apply {
                this.order = order
                isBonus = true
                this.quantity = gift.count
                price = BigDecimal.ZERO
                currentModifiersPriceForOneItem = BigDecimal.ZERO
                menuProduct = productVariation?.menuProduct
                itemName = productVariation?.fullName
                this.productVariation = productVariation
                appliedLoyaltyCampaignIds = arrayListOf(
                    AppliedLoyaltyCampaignInfo(
                        loyaltyCampaignId = gift.loyaltyCampaignId,
                        discountValue = BigDecimal.ZERO,
                    )
                )
                // Added inside apply, so the item is fully set up before it reaches the provider.
                currentOrderProvider.addItem(this, true)
            }
        }

        // подарки
        orderDiscountInfo.giftedServices?.forEach { gift ->
            val service = serviceRepository.queryServiceById(gift.giftId)
            OrderItemService().apply {
                this.order = order
                isBonus = true
                quantity = gift.count
                price = BigDecimal.ZERO
                this.service = service
                itemName = service?.name ?: ""
                appliedLoyaltyCampaignIds = arrayListOf(
                    AppliedLoyaltyCampaignInfo(
                        loyaltyCampaignId = gift.loyaltyCampaignId,
                        discountValue = BigDecimal.ZERO,
                    )
                )
                currentOrderProvider.addItem(this, true)
            }
        }

        // Recomputed last so the final price sees the new item discounts and the new bonus lines,
        // which count as zero.
        currentOrderProvider.order?.price = getTotalPriceToPayWithDiscount()
    }

    /**
     * Like apply, it only warns and returns when there is no order. Otherwise it zeroes the order
     * and item loyalty discounts and drops bonus items before recomputing the price.
     */
    fun resetDiscounts() {
        if (currentOrderProvider.order == null) {
            timber().w("cannot reset discounts because order is null")
            return
        }

        timber().i("will reset discounts and recalculate order price from: ${currentOrderProvider.order?.price}")
        currentOrderProvider.order?.setLoyaltyDiscount(BigDecimal.ZERO, LoyaltyDiscountType.Absolute)
        currentOrderProvider.removeOrderItems { it.isBonus }

        // Campaign lists are set to null here, whereas apply sets them to empty lists.
        currentOrderProvider.orderItems.forEach { orderItem ->
            orderItem.appliedLoyaltyCampaignIds = null
            orderItem.loyaltyDiscount = BigDecimal.ZERO
            if (orderItem.isPrepayment) {
                updatePrepaymentType(orderItem)
            }
        }

        currentOrderProvider.order?.price = getTotalPriceToPayWithDiscount()
        timber().i("after reset discounts and recalculation: ${currentOrderProvider.order?.price}")
    }

    /**
     * Sums what is left to pay over all items, then takes any offset advance off that sum. Only
     * the last advance item met is kept. With items worth 800 and an advance of 1000, the advance
     * is cut to 800 and the result is 0. With items worth 1500, the result is 500.
     */
    fun getTotalPriceToPayWithDiscount(): BigDecimal {
        var price = BigDecimal.ZERO
        var itemToConsiderLast: IOrderItem? = null
        currentOrderProvider.orderItems.forEach {
            if (it.isOffsetAdvance) {
                itemToConsiderLast = it
                return@forEach
            }
            val itemPrice = it.getTotalPrice()
            val itemDiscount = it.discount?.value ?: BigDecimal.ZERO
            val itemPriceWithDiscount = itemPrice - itemDiscount
            // customPaymentAmount must be set for custom-payment and offset-prepayment items,
            // since it is read with !!. It is lowered so it never exceeds the item's discounted
            // price.
            if (it.isCustomPayment && it.customPaymentAmount!! > itemPriceWithDiscount) {
                it.customPaymentAmount = itemPriceWithDiscount
            } else if (it.isOffsetPrepayment && it.customPaymentAmount!! > itemPriceWithDiscount) {
                it.customPaymentAmount = itemPriceWithDiscount
            }
            price += getItemTotalPriceWithDiscount(it)
        }
        timber().i("price after handling order items: $price")
        // Writing price back into the advance stops it from consuming more than the items are
        // worth, so the result is never negative.
        itemToConsiderLast?.let {
            if (price <= getItemTotalPriceWithDiscount(it)) {
                it.customPaymentAmount = price
            }
            price -= it.customPaymentAmount ?: BigDecimal.ZERO
        }
        timber().i("price after handling advance: $price")
        return price
    }

    /**
     * For example, a total of 100 with a discount of 10 and a payment of 50 gives PREPAYMENT. A
     * payment of 90 or more gives FULL_PREPAYMENT. A null payment counts as zero.
     */
    private fun updatePrepaymentType(orderItem: IOrderItem) {
        val paymentAmount = orderItem.customPaymentAmount ?: BigDecimal.ZERO
        val discount = orderItem.discount?.value ?: BigDecimal.ZERO
        orderItem.paymentMethod = if (orderItem.getTotalPrice()
                .subtract(discount) > paymentAmount
        ) {
            PaymentMethod.PREPAYMENT
        } else {
            PaymentMethod.FULL_PREPAYMENT
        }
    }

    /**
     * Gives an item's contribution to the amount due. This is never negative, because a zero or
     * negative result becomes null and then zero.
     */
    private fun getItemTotalPriceWithDiscount(item: IOrderItem): BigDecimal {
        // The first matching flag wins, so a bonus item counts as zero even if it also has a
        // payment flag.
        return when {
            item.isBonus -> BigDecimal.ZERO
            item.isCredit -> item.customPaymentAmount ?: BigDecimal.ZERO
            item.isCustomPayment -> item.customPaymentAmount ?: BigDecimal.ZERO
            item.isOffsetAdvance -> item.customPaymentAmount ?: BigDecimal.ZERO
            // For example, a total of 100 with a discount of 10 and a prepayment of 30 leaves 60.
            // A prepayment of 95 leaves 0.
            item.isOffsetPrepayment -> {
                val totalAmount = item.getTotalPrice()
                val prepayment = item.customPaymentAmount!!
                val itemDiscount = item.discount?.value ?: BigDecimal.ZERO
                val result = totalAmount - itemDiscount - prepayment
                if (result > BigDecimal.ZERO) result else null
            }

            else -> {
                val totalAmount = item.getTotalPrice()
                val itemDiscount = item.discount?.value ?: BigDecimal.ZERO
                val result = totalAmount - itemDiscount
                if (result > BigDecimal.ZERO) result else null
            }
        } ?: BigDecimal.ZERO
    }

    private fun initOrderItemDiscount(orderItem: IOrderItem) {
        orderItem.loyaltyDiscount = BigDecimal.ZERO
    }

    /**
     * When the discount exceeds what remains of the item price, it writes the clamped value back
     * into discountInfo, so the caller's OrderItemDiscountInfo is changed. For example, a total of
     * 100, an existing discount of 70 and an offer of 50 becomes 30, and loyaltyDiscount becomes
     * 100.
     */
    fun applyOrderItemDiscount(
        orderItem: IOrderItem,
        discountInfo: OrderItemDiscountInfo,
        isManualCampaignApplied: Boolean
    ) {
        val orderItemPredictedDiscount = orderItem.loyaltyDiscount
        val itemPendingPrice = orderItem.getTotalPrice() - orderItemPredictedDiscount
        // An item already discounted to zero or below keeps its discount and campaign list
        // unchanged.
        val canApplyDiscount = if (itemPendingPrice <= BigDecimal.ZERO) {
            timber().i("will not apply discount because it is already 0 price for ${orderItem.id}")
            false
        } else {
            if (itemPendingPrice > discountInfo.discount) {
                timber().i("will apply original discount ${discountInfo.discount} for ${orderItem.id}")
            } else {
                timber().i("will apply partial discount $itemPendingPrice instead of ${discountInfo.discount} for ${orderItem.id}")
                discountInfo.discount = itemPendingPrice
            }
            true
        }
        if (canApplyDiscount) {
            // Capped at the item total as a second guard, so loyaltyDiscount never exceeds the
            // item price.
            orderItem.loyaltyDiscount = (orderItemPredictedDiscount + discountInfo.discount).let {
                if (it > orderItem.getTotalPrice()) orderItem.getTotalPrice() else it
            }
            // A manual discount records no campaigns on the item. Otherwise the campaign is
            // appended only when its id is non-null, keeping earlier entries for the same item.
            if (isManualCampaignApplied) {
                orderItem.appliedLoyaltyCampaignIds = arrayListOf()
            } else {
                val resultList = (orderItem.appliedLoyaltyCampaignIds ?: arrayListOf())
                    .toMutableList()
                    .apply {
                        discountInfo.loyaltyCampaignId?.let { loyaltyCampaignId ->
                            add(
                                AppliedLoyaltyCampaignInfo(
                                    loyaltyCampaignId = loyaltyCampaignId,
                                    discountValue = discountInfo.discount,
                                )
                            )
                        }
                    }
                orderItem.appliedLoyaltyCampaignIds = ArrayList(resultList)
            }
        }
    }

    /**
     * Adds the share only if the item has that much price left after its discount. Otherwise the
     * discount stays as it was.
     */
    private fun applyOrderItemRoundingDelta(orderItem: IOrderItem, roundingDelta: BigDecimal) {
        val prevOrderItemDiscount = orderItem.loyaltyDiscount
        val itemTotalPriceWithoutDiscount =
            orderItem.getTotalPrice() - prevOrderItemDiscount
        orderItem.loyaltyDiscount = if (itemTotalPriceWithoutDiscount >= roundingDelta) {
            prevOrderItemDiscount + roundingDelta
        } else {
            prevOrderItemDiscount
        }
    }

    /**
     * Returns the rounding delta that apply then splits across items. The order-level discount is
     * written only for non-manual discounts, but selectedCampaigns and price are always
     * overwritten.
     */
    private fun applyOrderDiscountAndGetRoundingDelta(
        orderDiscountInfo: OrderDiscountInfo,
        order: Order,
        roundCents: Boolean,
        currentPaymentSum: BigDecimal,
    ): BigDecimal {
        var roundingDelta = BigDecimal.ZERO
        var totalDiscount = orderDiscountInfo.totalDiscount
        // Capping first keeps the discounted total at or above zero, so the FLOOR below only
        // strips a fraction.
        if (totalDiscount > order.priceWithoutDiscount) {
            totalDiscount = order.priceWithoutDiscount
        }
        // For example, a price of 105.40 with a discount of 10.00 gives 95.40. The delta is then
        // 0.40, and the order discount becomes 10.40.
        if (roundCents) {
            val totalWithDiscount = order.priceWithoutDiscount.subtract(totalDiscount)
            roundingDelta = totalWithDiscount - totalWithDiscount.setScale(0, RoundingMode.FLOOR)
            totalDiscount += roundingDelta
            timber().i("will fix rounding for order ${order.id} roundingDeltaToSplitBetweenItem=$roundingDelta")
        }
        timber().i("will apply $totalDiscount for order ${order.id} and orderPrice=${order.priceWithoutDiscount}")
        if (!orderDiscountInfo.isManualDiscount) {
            order.setLoyaltyDiscount(totalDiscount, LoyaltyDiscountType.Absolute)
        }
        // Collects the distinct non-null campaign ids in the order they first appear.
        order.selectedCampaigns = orderDiscountInfo.orderItemsAndTheirDiscounts.fold(
            arrayListOf<UUID>()
        ) { acc, item ->
            if (item.loyaltyCampaignId != null && !acc.contains(item.loyaltyCampaignId!!)) {
                acc.add(item.loyaltyCampaignId!!)
            }
            acc
        }
        order.price = currentPaymentSum
        return roundingDelta
    }

    fun highlightDiscountButton(needToHighlight: Boolean) {
        highlightDiscountButtonSubject.onNext(needToHighlight)
    }

    /**
     * Deferred until subscribed, and it runs on the subscriber's scheduler. The rounding setting
     * alone is enough to go through apply even with no discount, so rounding still takes effect.
     */
    fun applyDiscountsToCurrentOrder(orderDiscountInfo: OrderDiscountInfo): Completable =
        Completable.fromAction {
            val roundPriceToZeroCent = settingsRepository.roundPriceToZeroCent
            if (!orderDiscountInfo.isAnyDiscountApplied && !roundPriceToZeroCent) {
                resetDiscounts()
            } else {
                apply(orderDiscountInfo, roundPriceToZeroCent)
            }
        }
}
