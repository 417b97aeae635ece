/*
 * Works out how much discount each order item gets for a loyalty order: gifts first, then per-item
 * manual discounts, then either a single order-level manual discount or a staged pipeline of
 * position discounts, whole-order discounts, a cumulative card discount and bonus balls.
 * getDiscountInfo drives the pipeline and appends OrderItemDiscountInfo entries to one shared
 * mutable list. Before each stage it takes a fresh per-item discount snapshot and recomputes the
 * remaining price with getOrderTotalPrice, so each stage sees what earlier stages left.
 * handleDiscountCampaign picks the items a campaign touches. calculateDiscountForEachOrderItem and
 * divideDiscountBetweenOrderItems spread an amount over those items and then correct the rounding
 * remainder on one entry.
 */
package ru.altevel.loyalty.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject

import ru.altevel.base.utils.UuidUtil
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.domain.model.OrderDiscountInfo
import ru.altevel.loyalty.domain.model.OrderItemDiscountInfo

/**
 * Gifts are delegated to calculateGiftsUseCase; loyaltyCardDiscountRepository supplies the card's
 * stored percent for the cumulative stage.
 */
class DiscountInfoUseCase @Inject constructor(
    val calculateGiftsUseCase: CalculateGiftsUseCase,
    val loyaltyCardDiscountRepository: LoyaltyCardDiscountValueRepository
) {

    /**
     * Builds the full discount result for one order. Any stage that finds the remaining price at
     * zero returns early and skips every later stage, bonus balls included. Entries carry NIL_UUID
     * for manual discounts, the campaign id for campaign discounts, and null for bonus balls.
     */
    internal fun getDiscountInfo(
        discountList: DiscountList,
        order: ILoyaltyOrder,
        orderItems: List<ILoyaltyOrderItem>
    ): OrderDiscountInfo {
        timber().i("getDiscountInfo for ${order.id}")

        // All three lists start mutable because every later stage appends to
        // orderItemsAndTheirDiscounts in place.
        val orderDiscountInfo = OrderDiscountInfo(mutableListOf(), mutableListOf(), mutableListOf())

        // Gifts and discounts have different behavior:
        // Discounts are applied only if order price != 0.
        // Gifts are applied in any case.
        val (giftedProducts, giftedServices) =
            calculateGiftsUseCase.calculate(discountList, orderItems)

        // Gifts are set before the first early return, so every return path carries them.
        orderDiscountInfo.giftedProducts = giftedProducts
        orderDiscountInfo.giftedServices = giftedServices

        // applying discounts from ILoyaltyOrderItem.manualLoyaltyDiscount etc
        orderDiscountInfo.orderItemsAndTheirDiscounts = applyItemsManualDiscounts(orderItems)


        // if Manual Discount exists then send only it.
        val manualDiscount = discountList.manualDiscount
        // This price already has the per-item manual discounts and the items not valid for loyalty
        // taken off, so the order-level manual discount is computed on what is left.
        val totalPriceWithoutDiscountAndBall =
            getOrderTotalPrice(
                order.priceWithoutDiscount,
                orderDiscountInfo.orderItemsAndTheirDiscounts,
                orderItems
            )

        // Maps order-item id to its current discount. The manual path uses it to spread the
        // order-level manual discount on each item's remaining price rather than its full price.
        val currentDiscounts = orderDiscountInfo.getDiscountForEachOrderItem()

        // A positive order-level manual discount short-circuits everything: no campaign,
        // cumulative or bonus-ball entries are produced. A zero or negative value falls through to
        // the staged pipeline.
        if (manualDiscount != null && manualDiscount.discountValue > BigDecimal.ZERO) {

            timber().i("getDiscountInfo manual discount (${manualDiscount.discountValue} ${manualDiscount.discountType}) was found for ${order.id}")

            val manualDiscounts = calculateDiscountForEachOrderItem(
                discountValue = manualDiscount.discountValue,
                discountType = manualDiscount.discountType,
                orderTotalPriceWithoutDiscount = totalPriceWithoutDiscountAndBall,
                orderItems = orderItems,
                loyaltyCampaignId = UuidUtil.NIL_UUID,
                currentDiscounts = currentDiscounts
            )
            // These entries are tagged NIL_UUID, the same tag as the per-item manual entries added
            // earlier.
            orderDiscountInfo.orderItemsAndTheirDiscounts.addAll(manualDiscounts)
            return orderDiscountInfo
        }

        // Now we must get all discounts and then apply them in the right order:
        // 1. Apply TO_POSITIONS and PERCENT
        // 2. Apply TO_POSITIONS and MONEY
        // 3. Apply TO_ALL and PERCENT
        // 4. Apply TO_ALL and MONEY
        // 5. Apply cumulative and bonus.

        val autoDiscounts = discountList.autoDiscounts
        val cashierDiscounts = discountList.cashierDiscounts

        // 1. Apply distinct items
        val distinctProductsAndServicesPercentDiscounts = mutableListOf<NewLoyaltyCampaignModel>()
        // In each stage list, auto campaigns come before cashier campaigns, and they are applied
        // in that order. Campaigns whose target or discount type matches none of the four
        // combinations land in no list. handleCommonDiscounts later drops any that are not
        // selected or not of DISCOUNT type.
        distinctProductsAndServicesPercentDiscounts += (autoDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS &&
                    it.discountType == LoyaltyDiscountType.Relative

        })
        distinctProductsAndServicesPercentDiscounts += cashierDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS &&
                    it.discountType == LoyaltyDiscountType.Relative
        }

        // 2. Apply TO_POSITIONS and MONEY
        val distinctProductsAndServicesMoneyDiscounts = mutableListOf<NewLoyaltyCampaignModel>()
        distinctProductsAndServicesMoneyDiscounts += (autoDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS &&
                    it.discountType == LoyaltyDiscountType.Absolute

        })
        distinctProductsAndServicesMoneyDiscounts += cashierDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS &&
                    it.discountType == LoyaltyDiscountType.Absolute
        }

        // 3. Apply TO_ALL and PERCENT
        val allOrderPercentDiscounts = mutableListOf<NewLoyaltyCampaignModel>()
        allOrderPercentDiscounts += (autoDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_ALL &&
                    it.discountType == LoyaltyDiscountType.Relative

        })
        allOrderPercentDiscounts += cashierDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_ALL &&
                    it.discountType == LoyaltyDiscountType.Relative
        }

        // 4. Apply TO_ALL and MONEY
        val allOrderMoneyDiscounts = mutableListOf<NewLoyaltyCampaignModel>()
        allOrderMoneyDiscounts += (autoDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_ALL &&
                    it.discountType == LoyaltyDiscountType.Absolute

        })
        allOrderMoneyDiscounts += cashierDiscounts.filter {
            it.targetType == LoyaltyCampaignApplyingTargetType.TO_ALL &&
                    it.discountType == LoyaltyDiscountType.Absolute
        }

        // Only one cumulative campaign is used. An auto campaign is preferred, and the cashier
        // list is searched only when the auto list has none.
        var cumulativeCampaign: NewLoyaltyCampaignModel? = autoDiscounts.firstOrNull { campaign ->
            campaign.campaignType == LoyaltyCampaign.CampaignType.CUMULATIVE
        }
        if (cumulativeCampaign == null) {
            cumulativeCampaign = cashierDiscounts.firstOrNull { campaign ->
                campaign.campaignType == LoyaltyCampaign.CampaignType.CUMULATIVE
            }
        }
        // The order is important!

        // 1 and 2
        val currentDiscountsForPositions = orderDiscountInfo.getDiscountForEachOrderItem()
        // Stages 1 and 2 share this one snapshot and price. Money-to-positions amounts are
        // therefore computed on prices before the stage 1 percent entries. Several campaigns
        // within a stage are each computed on the same base, so they do not compound on one
        // another.
        val priceForPositions =
            getOrderTotalPrice(
                order.priceWithoutDiscount,
                orderDiscountInfo.orderItemsAndTheirDiscounts,
                orderItems
            )
        // compareTo is used so that 0.00 and 0 both count as zero. Returning here skips stages 1
        // to 4, the cumulative stage and bonus balls.
        if (priceForPositions.compareTo(BigDecimal.ZERO) == 0) {
            timber().i("getDiscountInfo will not apply TO_POSITIONS discounts because order sum is already 0")
            return orderDiscountInfo
        }

        timber().i("getDiscountInfo will apply auto discounts TO_POSITIONS and PERCENT with count ${distinctProductsAndServicesPercentDiscounts.size}")
        handleCommonDiscounts(
            distinctProductsAndServicesPercentDiscounts,
            orderDiscountInfo.orderItemsAndTheirDiscounts,
            priceForPositions,
            orderItems,
            currentDiscountsForPositions
        )
        timber().i("getDiscountInfo will apply auto discounts TO_POSITIONS and PERCENT: allItems=${orderDiscountInfo.orderItemsAndTheirDiscounts.size} productGifts=${orderDiscountInfo.giftedProducts?.size} serviceGifts=${orderDiscountInfo.giftedServices?.size}")

        timber().i("getDiscountInfo will apply auto discounts TO_POSITIONS and MONEY with count ${distinctProductsAndServicesMoneyDiscounts.size}")
        handleCommonDiscounts(
            distinctProductsAndServicesMoneyDiscounts,
            orderDiscountInfo.orderItemsAndTheirDiscounts,
            priceForPositions,
            orderItems,
            currentDiscountsForPositions
        )
        timber().i("getDiscountInfo will apply auto discounts TO_POSITIONS and MONEY: allItems=${orderDiscountInfo.orderItemsAndTheirDiscounts.size} productGifts=${orderDiscountInfo.giftedProducts?.size} serviceGifts=${orderDiscountInfo.giftedServices?.size}")

        // 3 and 4
        val currentDiscountsForAll = orderDiscountInfo.getDiscountForEachOrderItem()
        // Recomputed after stages 1 and 2 have appended their entries, so whole-order discounts
        // apply to the price left after position discounts. Stages 3 and 4 share this snapshot.
        val priceForAll =
            getOrderTotalPrice(
                order.priceWithoutDiscount,
                orderDiscountInfo.orderItemsAndTheirDiscounts,
                orderItems
            )
        // Returning here skips the cumulative stage and bonus balls.
        if (priceForAll.compareTo(BigDecimal.ZERO) == 0) {
            timber().i("getDiscountInfo will not apply TO_ALL discounts because order sum is already 0")
            return orderDiscountInfo
        }

        timber().i("getDiscountInfo will apply auto discounts TO_ALL and PERCENT with count ${allOrderPercentDiscounts.size}")
        handleCommonDiscounts(
            allOrderPercentDiscounts,
            orderDiscountInfo.orderItemsAndTheirDiscounts,
            priceForAll,
            orderItems,
            currentDiscountsForAll
        )
        timber().i("getDiscountInfo will apply auto discounts TO_ALL and PERCENT: allItems=${orderDiscountInfo.orderItemsAndTheirDiscounts.size} productGifts=${orderDiscountInfo.giftedProducts?.size} serviceGifts=${orderDiscountInfo.giftedServices?.size}")

        timber().i("getDiscountInfo will apply auto discounts TO_ALL and MONEY with count ${allOrderMoneyDiscounts.size}")
        handleCommonDiscounts(
            allOrderMoneyDiscounts,
            orderDiscountInfo.orderItemsAndTheirDiscounts,
            priceForAll,
            orderItems,
            currentDiscountsForAll
        )
        timber().i("getDiscountInfo will apply auto discounts TO_ALL and MONEY: allItems=${orderDiscountInfo.orderItemsAndTheirDiscounts.size} productGifts=${orderDiscountInfo.giftedProducts?.size} serviceGifts=${orderDiscountInfo.giftedServices?.size}")

        // cumulative discount
        val currentDiscountsForCumulative = orderDiscountInfo.getDiscountForEachOrderItem()
        // Recomputed after stages 3 and 4, so the cumulative percent applies to the price left
        // after all campaign discounts.
        val priceForCumulative =
            getOrderTotalPrice(
                order.priceWithoutDiscount,
                orderDiscountInfo.orderItemsAndTheirDiscounts,
                orderItems
            )
        if (priceForCumulative.compareTo(BigDecimal.ZERO) == 0) {
            timber().i("getDiscountInfo will not apply CUMULATIVE discount because order sum is already 0")
            return orderDiscountInfo
        }
        timber().i("getDiscountInfo will apply cumulative discount if it exists")
        // A null cumulativeCampaign, or an order without a loyalty card, adds nothing.
        handleCumulativeDiscount(
            cumulativeCampaign,
            orderDiscountInfo.orderItemsAndTheirDiscounts,
            order,
            priceForCumulative,
            orderItems,
            currentDiscountsForCumulative
        )
        timber().i("getDiscountInfo after applying cumulative discount: allItems=${orderDiscountInfo.orderItemsAndTheirDiscounts.size} productGifts=${orderDiscountInfo.giftedProducts?.size} serviceGifts=${orderDiscountInfo.giftedServices?.size}")

        // and now we apply bonus balls like discount
        discountList.bonusBalls?.let { bonusBalls ->
            if (bonusBalls > BigDecimal.ZERO) {
                timber().i("getDiscountInfo applying ${bonusBalls.toLong()} bonus balls")
                // The snapshot is taken again here so that it includes the cumulative entries. The
                // ball amount is treated as money and spread across the items as one absolute
                // discount.
                val bonusBallsDiscount = divideDiscountBetweenOrderItems(bonusBalls, orderItems, orderDiscountInfo.getDiscountForEachOrderItem())
                orderDiscountInfo.orderItemsAndTheirDiscounts.addAll(bonusBallsDiscount)
            }
        }

        return orderDiscountInfo
    }

    /**
     * Turns each item's own manual discount into one NIL_UUID entry. An Absolute value is used as
     * it is. Any other type is read as a percent of getTotalPrice, rounded HALF_UP to 2 places.
     * Items with a null discount or a discount equal to zero get no entry. Any item that does have
     * a nonzero manual discount must have a non-null id, or the !! throws.
     */
    internal fun applyItemsManualDiscounts(orderItems: List<ILoyaltyOrderItem>): MutableList<OrderItemDiscountInfo> {
        val discounts = mutableListOf<OrderItemDiscountInfo>()
        orderItems.forEach { item ->
            item.manualLoyaltyDiscount?.let { discountModel ->
                if (discountModel.discountValue.compareTo(BigDecimal.ZERO) != 0) {
                    if (discountModel.discountType == LoyaltyDiscountType.Absolute) {
                        discounts += OrderItemDiscountInfo(
                            orderItemId = item.id!!,
                            loyaltyCampaignId = UuidUtil.NIL_UUID,
                            discount = discountModel.discountValue,
                        )
                    } else {
                        // Example: a total of 333.33 at 15 gives 4999.95 / 100 = 49.9995, which
                        // rounds to 50.00.
                        val price = item.getTotalPrice()
                            .multiply(discountModel.discountValue)
                            .divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                        discounts += OrderItemDiscountInfo(
                            orderItemId = item.id!!,
                            loyaltyCampaignId = UuidUtil.NIL_UUID,
                            discount = price,
                        )
                    }
                }
            }
        }
        return discounts
    }

    /**
     * Applies every selected campaign of DISCOUNT type from one stage. Each campaign gets the same
     * orderPrice and currentDiscounts, and its entries are appended to the shared list in place.
     */
    internal fun handleCommonDiscounts(
        discounts: List<NewLoyaltyCampaignModel>,
        orderItemsDiscountInfos: MutableList<OrderItemDiscountInfo>,
        orderPrice: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>,
        currentDiscounts: Map<UUID, BigDecimal>,
    ) {
        val selectedDiscounts = discounts.filter { model ->
            model.selected && model.campaignType == LoyaltyCampaign.CampaignType.DISCOUNT
        }
        for (discount in selectedDiscounts) {
            val itemsAndRules = handleDiscountCampaign(
                campaign = discount,
                orderTotalPriceWithoutDiscount = orderPrice,
                orderItems = orderItems,
                currentDiscounts = currentDiscounts,
            )
            orderItemsDiscountInfos.addAll(itemsAndRules)
        }
    }

    /**
     * Adds the loyalty card's cumulative percent as a relative discount. It needs both a campaign
     * and a card id on the order; the campaign's selected flag is not checked here.
     */
    private fun handleCumulativeDiscount(
        cumulativeCampaign: NewLoyaltyCampaignModel?,
        orderItemsDiscountInfos: MutableList<OrderItemDiscountInfo>,
        order: ILoyaltyOrder,
        orderPrice: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>,
        currentDiscounts: Map<UUID, BigDecimal>,
    ) {
        val loyaltyCardId = order.loyaltyCardId
        if (cumulativeCampaign != null && loyaltyCardId != null) {
            timber().i("getDiscountInfo found cumulative campaign")
            val loyaltyDiscount =
                loyaltyCardDiscountRepository.queryLoyaltyCardDiscountValueByLoyaltyCardId(
                    loyaltyCardId
                )

            // A null or empty result adds nothing. Otherwise only the first record is read.
            if (loyaltyDiscount.isNullOrEmpty()) {
                timber().i("getDiscountInfo found cumulative campaign but loyaltycard discounts are empty")
            } else {
                val discount = loyaltyDiscount.first()
                val discountPercent = discount.discountPercent
                timber().i("getDiscountInfo found cumulative campaign with percent: $discountPercent")

                // Rebuilds the campaign as Relative with the card's percent, keeping its target
                // type and links. A TO_POSITIONS cumulative campaign therefore reaches only the
                // items it links to. A null percent becomes zero, which yields entries of 0.00.
                val campaign = NewLoyaltyCampaignModel(
                    id = cumulativeCampaign.id,
                    discountType = LoyaltyDiscountType.Relative,
                    discountValue = discountPercent ?: BigDecimal.ZERO,
                    campaignType = cumulativeCampaign.campaignType,
                    targetType = cumulativeCampaign.targetType,
                    selected = cumulativeCampaign.selected,
                    giftLinks = cumulativeCampaign.giftLinks,
                    actionLinks = cumulativeCampaign.actionLinks,
                    name = cumulativeCampaign.name,
                )

                val cumulativeDiscountItemsAndRules = handleDiscountCampaign(
                    campaign = campaign,
                    orderTotalPriceWithoutDiscount = orderPrice,
                    orderItems = orderItems,
                    currentDiscounts = currentDiscounts,
                )
                orderItemsDiscountInfos.addAll(cumulativeDiscountItemsAndRules)
            }
        }
    }

    // Универсальный метод для подсчёта скидки каждой позиции уже в заказе
    internal fun handleDiscountCampaign(
        campaign: NewLoyaltyCampaignModel,
        orderTotalPriceWithoutDiscount: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>,
        currentDiscounts: Map<UUID, BigDecimal>
    ): List<OrderItemDiscountInfo> {

        // A TO_ALL campaign spreads over every order item, with the caller's remaining order price
        // as the base.
        if (campaign.targetType == LoyaltyCampaignApplyingTargetType.TO_ALL) {
            return calculateDiscountForEachOrderItem(
                campaign.discountValue,
                campaign.discountType,
                orderTotalPriceWithoutDiscount,
                orderItems,
                campaign.id,
                currentDiscounts
            )
        } else {
            // Every other target type is resolved through the campaign's action links. A campaign
            // without links yields no entries.
            val actionLinks = campaign.actionLinks
            if (actionLinks == null) {
                timber().e("handleDiscountCampaign: no action ids in campaign ${campaign.id}")
                return emptyList()
            }

            // Links are split into direct product/service id links and all the remaining links,
            // which are matched against categoryId.
            val (idLinks, categoryLinks) = actionLinks.partition { rule ->
                rule.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_PRODUCT_IDS ||
                        rule.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_IDS
            }

            val matchingItems = mutableListOf<ILoyaltyOrderItem>()
            var newCampaignDiscountValue = campaign.discountValue

            // Id links take precedence. Category links are consulted only when there are no id
            // links at all.
            if (idLinks.isNotEmpty()) {
                // For an absolute position discount with id links, the amount is scaled by
                // multiplyCount. For example, 50 with multiplyCount 3 becomes 150. The category
                // path does not scale it.
                if (campaign.targetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS && campaign.discountType == LoyaltyDiscountType.Absolute) {
                    newCampaignDiscountValue = newCampaignDiscountValue.multiply(BigDecimal(campaign.multiplyCount))
                }
                // find stops at the first match, so an item is added once even if several links
                // match it. Each link is compared with the item's id for that link's type.
                orderItems.forEach { orderItem ->
                    val rule = idLinks.find { rule ->
                        rule.itemId == orderItem.getNeededForLoyaltyCampaignMatchingId(rule.type)
                    }
                    if (rule != null) {
                        matchingItems.add(orderItem)
                    }
                }
            } else if (categoryLinks.isNotEmpty()) {
                orderItems.forEach { orderItem ->
                    val rule = categoryLinks.find { rule ->
                        rule.itemId == orderItem.categoryId
                    }
                    if (rule != null) {
                        matchingItems.add(orderItem)
                    }
                }
            }

            // The base is the matched items' remaining price. Example: matched items of 200 (with
            // 20 already off) and 100 give 180 + 100 = 280.
            var totalPriceWithoutDiscount = BigDecimal.ZERO
            matchingItems.forEach { orderItem ->
                totalPriceWithoutDiscount += orderItem.getTotalPrice()
                val itemDiscount = currentDiscounts[orderItem.id!!]
                if (itemDiscount != null) {
                    totalPriceWithoutDiscount -= itemDiscount
                }
            }
            // This covers no matched items, or matched items already fully discounted. It returns
            // before the zero base could reach a division.
            if (totalPriceWithoutDiscount.compareTo(BigDecimal.ZERO) == 0) {
                return emptyList()
            }

            // Only the matched items receive entries, and the base is their remaining price rather
            // than the whole order's.
            return calculateDiscountForEachOrderItem(
                newCampaignDiscountValue,
                campaign.discountType,
                totalPriceWithoutDiscount, // вот тут тоже должна быть скорректированная цена с учетом скидки на позицию!
                matchingItems,
                campaign.id,
                currentDiscounts
            )
        }
    }

    /**
     * Spreads one campaign's amount over the items that are neither bonus items nor barred by
     * canTakePartInLoyaltyDiscountDivideProcess. It then corrects the rounding remainder so the
     * entries add up to the expected total. For Absolute, orderTotalPriceWithoutDiscount must be
     * nonzero whenever any item qualifies, because it is a divisor.
     */
    internal fun calculateDiscountForEachOrderItem(
        discountValue: BigDecimal,
        discountType: LoyaltyDiscountType,
        orderTotalPriceWithoutDiscount: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>,
        loyaltyCampaignId: UUID,
        currentDiscounts: Map<UUID, BigDecimal>
    ): List<OrderItemDiscountInfo> {
        var discountSumToApply = discountValue
        val discounts = mutableListOf<OrderItemDiscountInfo>()
        var calculatedDiscountSum = BigDecimal.ZERO

        // Returns before any division when there are no items.
        if (orderItems.isEmpty()) {
            return discounts
        }

        when (discountType) {
            LoyaltyDiscountType.Absolute -> {
                // если это абсолютная скидка, то мы должны рассчитать процент каждой позиции и применить процент к каждой позиции.
                // отдать скидку на каждую позицию и посчитать скидки каждой позиции. все заверить в consume
                orderItems.filter { !it.isBonus && it.canTakePartInLoyaltyDiscountDivideProcess() }.forEach { item ->
                    val itemDiscount = currentDiscounts.get(item.id!!)
                    // Each item's share is its remaining price over the base, scaled to 10 places
                    // before rounding to 2. Example: base 300, items 100 and 200, value 50 give
                    // 33.3333333333 and 66.6666666667 percent, hence 16.67 and 33.33, summing to
                    // 50.00.
                    val itemPriceWithoutDiscounts = item.getTotalPrice().subtract(itemDiscount ?: BigDecimal.ZERO)
                    val pricePercent = itemPriceWithoutDiscounts
                        .multiply(BigDecimal(100))
                        .divide(orderTotalPriceWithoutDiscount, 10, RoundingMode.HALF_UP)
                    val pricePercentCommonDiscounted = pricePercent
                        .multiply(discountValue)
                        .divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP)

                    discounts += OrderItemDiscountInfo(
                        orderItemId = item.id!!,
                        loyaltyCampaignId = loyaltyCampaignId,
                        discount = pricePercentCommonDiscounted,
                    )
                }
            }

            LoyaltyDiscountType.Relative -> {
                // The expected total is the percent of the whole base, rounded once. The items are
                // each rounded separately, so the two can differ by cents. Example: 10% of two
                // items at 10.05 gives 1.01 each, 2.02 in total, against an expected 2.01.
                discountSumToApply = discountValue.multiply(orderTotalPriceWithoutDiscount)
                    .divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

                orderItems.filter { !it.isBonus && it.canTakePartInLoyaltyDiscountDivideProcess() }.forEach { item ->
                    val itemDiscount = currentDiscounts.get(item.id!!)
                    val itemPriceWithoutDiscounts = item.getTotalPrice().subtract(itemDiscount ?: BigDecimal.ZERO)
                    val price = itemPriceWithoutDiscounts
                        .multiply(discountValue)
                        .divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                    discounts += OrderItemDiscountInfo(
                        orderItemId = item.id!!,
                        loyaltyCampaignId = loyaltyCampaignId,
                        discount = price,
                    )
                }
            }

            else -> {
                // Other discount types produce no entries and expect a total of zero.
                discountSumToApply = BigDecimal.ZERO
            }
        }

        discounts.forEach { discount ->
            calculatedDiscountSum += discount.discount
        }

        // This != is BigDecimal equals, which also compares scale. A value of 50 against 50.00
        // therefore enters this branch and logs a warning, but the difference is 0.00 and the
        // amounts stay as they are.
        if (discountSumToApply != calculatedDiscountSum) {
            timber().w("calculateDiscountForEachOrderItem is not equal: expected=${discountSumToApply} fact=${calculatedDiscountSum}")
            val sum = discountSumToApply.subtract(calculatedDiscountSum)
            val sumAbs = sum.abs()
            // Over-allocation is taken from the first entry large enough to absorb it. If none is
            // large enough, the excess stays. In the 10% example, the first 1.01 becomes 1.00.
            if (discountSumToApply <= calculatedDiscountSum) {
                val discount = discounts.firstOrNull { it.discount >= sumAbs }
                discount?.let { it.discount = it.discount.subtract(sumAbs) }
            } else {
                // A shortfall is added entirely to the first entry.
                val discount = discounts.firstOrNull()
                discount?.let { it.discount = it.discount.add(sumAbs) }
            }
        }
        return discounts
    }


    /**
     * Spreads bonus balls as a money amount, creating entries with a null campaign id. Shares are
     * computed against all eligible items, bonus items included, but only non-bonus items receive
     * entries. Any item that takes part must have a non-null id.
     */
    private fun divideDiscountBetweenOrderItems(
        discountValue: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>,
        currentDiscounts: Map<UUID, BigDecimal>,
    ): List<OrderItemDiscountInfo> {
        // распределяем скидку.
        val discounts = mutableListOf<OrderItemDiscountInfo>()
        // Returns before the division when there are no items.
        if (orderItems.isEmpty()) {
            return discounts
        }

        // we must calculate order items sum without their discounts, because new discounts must be equal
        // for each item. if item already has discount, then it must be excluded
        var orderItemsTotalPriceWithoutDiscounts = BigDecimal.ZERO
        // The denominator counts every item that can take part, bonus items included. It uses the
        // discounts computed earlier in this pass, as the other stages do.
        orderItems.filter { it.canTakePartInLoyaltyDiscountDivideProcess() }.forEach { orderItem ->
            val itemPriceWithoutDiscount =
                orderItem.getTotalPrice().subtract(currentDiscounts[orderItem.id] ?: BigDecimal.ZERO)
            orderItemsTotalPriceWithoutDiscounts =
                orderItemsTotalPriceWithoutDiscounts.add(itemPriceWithoutDiscount)
        }

        var calculatedDiscountSum = BigDecimal.ZERO
        // Example: a non-bonus item of 100 and a bonus item of 100, with 20 balls. The denominator
        // is 200, so the first item's share is 10.00. The missing 10.00 is added by the correction
        // below, leaving the whole 20.00 on the non-bonus item.
        val nonBonusItems =
            orderItems.filter { orderItem -> !orderItem.isBonus } // exclude bonuses from calculation
        nonBonusItems.filter { it.canTakePartInLoyaltyDiscountDivideProcess() }.forEach { item ->
            // This code allocates percents, not numbers: last item discount may be greater than first item discount because of percents!
            val pricePercent = (item.getTotalPrice().subtract(currentDiscounts[item.id] ?: BigDecimal.ZERO))
                .multiply(BigDecimal(100))
                .divide(orderItemsTotalPriceWithoutDiscounts, 10, RoundingMode.HALF_UP)
            val pricePercentCommonDiscounted = pricePercent
                .multiply(discountValue)
                .divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
                .setScale(2, RoundingMode.HALF_UP)
            calculatedDiscountSum = calculatedDiscountSum.add(pricePercentCommonDiscounted)
            val id = item.id!!
            // A null loyaltyCampaignId marks bonus-ball entries, apart from manual ones with
            // NIL_UUID.
            discounts.add(
                OrderItemDiscountInfo(
                    orderItemId = id,
                    loyaltyCampaignId = null,
                    discount = pricePercentCommonDiscounted
                )
            )
        }

        // compareTo is used here, so a difference in scale alone triggers no correction.
        if (calculatedDiscountSum.compareTo(discountValue) != 0) {
            var sum = calculatedDiscountSum.subtract(discountValue)
            sum = sum.abs()
            // Over-allocation is taken from the first entry that can absorb it. If there is none,
            // it stays.
            if (calculatedDiscountSum >= discountValue) {
                val discount = discounts.firstOrNull { it.discount >= sum }
                discount?.let { it.discount = it.discount.subtract(sum) }

            } else {
                // A shortfall, including one caused by the bonus items in the denominator, goes
                // entirely to the first entry.
                val discount = discounts.firstOrNull()
                discount?.let { it.discount = it.discount.add(sum) }
            }

        }
        return discounts
    }

    // сложить все скидки и вычесть все позиции которые не относятся к скидкам
    fun getOrderTotalPrice(
        orderTotalPriceWithoutDiscount: BigDecimal,
        currentDiscountInfos: List<OrderItemDiscountInfo>,
        orderItems: List<ILoyaltyOrderItem>,
    ): BigDecimal {
        // Returns the price still open to discounts: the order price, minus every discount entry
        // recorded so far, minus the full price of items not valid for loyalty. Example: 1000 −
        // (100 + 50) − 200 = 650.
        var currentDiscounts = BigDecimal.ZERO
        currentDiscountInfos.forEach { info ->
            currentDiscounts = currentDiscounts.add(info.discount)
        }
        // An item that is not valid for loyalty counts at its full total price, whatever discount
        // entries it has.
        var orderItemsLockedPrice = BigDecimal.ZERO
        orderItems.forEach { item ->
            val price = if (item.isValidForLoyalty) {
                BigDecimal.ZERO
            } else {
                item.getTotalPrice()
            }
            orderItemsLockedPrice += price
        }

        var pureOrderTotalPrice = orderTotalPriceWithoutDiscount
            .subtract(currentDiscounts)
            .subtract(orderItemsLockedPrice)

        // The result is floored at zero, so discounts larger than the order price give 0. Callers
        // treat 0 as the signal to stop applying stages.
        if (pureOrderTotalPrice < BigDecimal.ZERO) {
            pureOrderTotalPrice = BigDecimal.ZERO
        }
        return pureOrderTotalPrice
    }
}
