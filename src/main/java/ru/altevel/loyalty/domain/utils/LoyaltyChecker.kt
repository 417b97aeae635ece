/*
 * Decides whether a loyalty campaign's conditions hold for the current order and loyalty card, as
 * a yes/no answer. checkCondition runs a fixed chain of checks: valid items present, bill amount,
 * weekday and date/time window, card category, product and variation counts, action targets,
 * service counts, then item and service category counts. It returns false at the first failing
 * check and logs which one failed. Each count check treats a null or empty condition list as
 * satisfied. Product and service checks first merge order lines into GroupedItemHolder entries
 * with whole-number quantities, then compare those totals with the required counts. Schedule
 * checks read the current local date and time on every call, so the same order can pass or fail
 * depending on when it is checked.
 */
package ru.altevel.loyalty.domain.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.UUID

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.LocalTime

import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.data.db.model.MenuItemType

/**
 * Has no fields, so each call depends only on its arguments and the current clock.
 */
class LoyaltyChecker @Inject constructor() {

    /**
     * Compares the item's categoryId with the given id. A null item gives a null left side, so it
     * matches only a null categoryId.
     */
    private fun inCategory(item: ILoyaltyOrderItem?, categoryId: UUID?) =
        item?.categoryId == categoryId

    /**
     * Returns true only when every check below passes, in this order. A null loyaltyCardCategoryId
     * fails only if the campaign lists card categories.
     */
    fun checkCondition(
        campaign: LoyaltyCampaign,
        orderItems: List<ILoyaltyOrderItem>,
        loyaltyCardCategoryId: UUID?
    ): Boolean {

        timber().i("checkCondition for campaign: ${campaign.name}")

        // all is true for an empty list, so an empty order is rejected here before any other check
        // runs.
        if (orderItems.all { !it.isValidForLoyalty }) {
            timber().i("no valid for loyalty items: ${campaign.name} returned false")
            return false
        }

        // A null condBillAmount means there is no bill threshold, and the check is skipped.
        if (campaign.condBillAmount != null && !checkBillAmount(
                campaign.condBillAmount!!,
                orderItems
            )
        ) {
            timber().i("checkBillAmount for campaign: ${campaign.name} returned false")
            return false
        }

        if (!checkScheduledCondition(
                campaign.condDaysOfWeekMask,
                campaign.formattedCondStartDate,
                campaign.formattedCondEndDate,
                campaign.formattedCondStartTime,
                campaign.formattedCondEndTime
            )) {
            timber().i("checkScheduledCondition for campaign: ${campaign.name} returned false")
            return false
        }

        // Card-category conditions reuse the link model, and their loyaltyProductId holds the card
        // category id.
        val condCardCategoryIds =
            campaign.conditionCardCategoryIdsList.map { it.loyaltyProductId }

        if (!checkCondCardCategories(
                condCardCategoryIds,
                loyaltyCardCategoryId
            )) {
            timber().i("checkCondCardCategories for campaign: ${campaign.name} returned false")
            return false
        }

        if (!checkProductIds(
                campaign.conditionProductIdsList,
                orderItems
            )) {
            timber().i("checkProductIds for campaign: ${campaign.name} returned false")
            return false
        }

        // This check can only fail for campaigns that target positions; see
        // checkAppliedLoyaltyToPositionItemId.
        if (!checkAppliedLoyaltyToPositionItemId(
                campaign,
                orderItems
            )) {
            timber().i("checkAppliedLoyaltyToPositionItemId for campaign: ${campaign.name} returned false")
            return false
        }

        if (!checkServiceIds(
                campaign.conditionServiceIdsList,
                orderItems
            )) {
            timber().i("checkServiceIds for campaign: ${campaign.name} returned false")
            return false
        }

        // Plain item categories and service categories go through the same counting check, each
        // with its own list.
        if (!checkCategories(
                campaign.conditionCategoryIdsList,
                orderItems
            )) {
            timber().i("checkCategories simple categories for campaign: ${campaign.name} returned false")
            return false
        }

        if (!checkCategories(
                campaign.conditionServiceCategoryIdsList,
                orderItems
            )) {
            timber().i("checkCategories service categories for campaign: ${campaign.name} returned false")
            return false
        }

        timber().i("checkCondition success for campaign: ${campaign.name}")
        return true
    }

    private fun checkScheduledCondition(
        condDaysOfWeekMask: Int,
        condStartDate: LocalDate?,
        condEndDate: LocalDate?,
        condStartTime: LocalTime?,
        condEndTime: LocalTime?
    ): Boolean {

        // A mask of 0 means no weekday restriction, so only the date/time window is checked.
        if (condDaysOfWeekMask != 0) {

            // Sunday maps to bit 0, Monday..Saturday to bits 1..6
            val weekDayMask =
                1 shl (LocalDate().dayOfWeek % 7)

            // The infix and binds tighter than <=, so this tests whether today's bit is clear. For
            // example, mask 62 (Monday to Friday) on Sunday gives 62 and 1 = 0, so the check
            // fails.
            if (condDaysOfWeekMask and weekDayMask <= 0) {
                return false
            }
        }

        // The weekday check is followed by the date and time bounds, and both must pass.
        return checkIntervalTemporalCondition(
            condStartDate,
            condEndDate,
            condStartTime,
            condEndTime
        )
    }

    /**
     * Sums getTotalPrice over loyalty-valid lines only and passes when the sum reaches the
     * threshold. For example, valid lines of 300 and 250 against 500 give 550, which passes.
     */
    private fun checkBillAmount(
        condBillAmount: BigDecimal,
        orderItems: List<ILoyaltyOrderItem>
    ): Boolean {
        var totalAmount = BigDecimal(0)
        orderItems.forEach {
            totalAmount += if (it.isValidForLoyalty) it.getTotalPrice() else BigDecimal.ZERO
        }
        return totalAmount >= condBillAmount
    }

    private fun checkCondCardCategories(
        condCardCategoryIds: List<UUID?>?,
        loyaltyCardCategoryId: UUID?
    ): Boolean {
        // No listed card categories means any card, or none, is accepted.
        if (condCardCategoryIds.isNullOrEmpty()) {
            return true
        }
        if (loyaltyCardCategoryId == null) {
            return false
        }

        // A null entry in the list cannot match here, because the card id is non-null at this
        // point.
        return condCardCategoryIds.any { it == loyaltyCardCategoryId }
    }

    /**
     * Each bound is optional and inclusive. Dates and times are compared separately, so the time
     * window applies on every day of the date range. A start time later than the end time rejects
     * every moment of the day.
     */
    private fun checkIntervalTemporalCondition(
        condStartDate: LocalDate?,
        condEndDate: LocalDate?,
        condStartTime: LocalTime?,
        condEndTime: LocalTime?
    ): Boolean {

        // Both values come from the default time zone at the moment of the call.
        val currDate = LocalDate()
        val currTime = LocalTime()

        if (condStartDate != null && currDate < condStartDate) {
            return false
        }
        if (condEndDate != null && currDate > condEndDate) {
            return false
        }

        if (condStartTime != null && currTime < condStartTime) {
            return false
        }
        if (condEndTime != null && currTime > condEndTime) {
            return false
        }

        return true
    }

    /**
     * Builds a required count per category, then subtracts each matching line's quantity, rounded
     * up. The check passes when every count is at zero or below. For example, entries of 2 and 1
     * for one category need 3; lines of 1.5 and 1 round to 2 and 1, leaving 0, so it passes.
     */
    private fun checkCategories(
        condCategoryIds: List<LoyaltyIdsLinkDatabaseModel>?,
        orderItems: List<ILoyaltyOrderItem>
    ): Boolean {

        if (condCategoryIds.isNullOrEmpty()) {
            return true
        }

        val categoriesCount = HashMap<UUID, BigDecimal>()

        // Repeated entries for one category add their counts together.
        condCategoryIds.forEach { condition ->
            val count = categoriesCount[condition.loyaltyProductId]
            // An entry with a null count adds nothing. A category whose entries all have null
            // counts is absent from the map and is not required.
            condition.count?.let {
                categoriesCount[condition.loyaltyProductId] =
                    count?.add(BigDecimal.valueOf(it.toLong())) ?: BigDecimal.valueOf(it.toLong())
            }
        }
        // distinctBy stops a category's lines from being subtracted once per repeated condition
        // entry.
        condCategoryIds.distinctBy { it.loyaltyProductId }.forEach { idFromCondition ->

            orderItems.forEach {

                if (inCategory(
                        it,
                        idFromCondition.loyaltyProductId
                    )) {
                    // A category missing from the map starts at zero and goes negative, which
                    // still passes.
                    val preReducedCount =
                        categoriesCount[idFromCondition.loyaltyProductId]
                            ?: BigDecimal.ZERO
                    val postReducedCount =
                        preReducedCount.subtract(
                            it.quantity!!.setScale(
                                0,
                                RoundingMode.UP
                            )
                        )
                    categoriesCount[idFromCondition.loyaltyProductId] =
                        postReducedCount
                }
            }
        }

        // An empty map, where no counts were given, passes.
        return categoriesCount.values.all { it <= BigDecimal.ZERO }
    }

    /**
     * Product conditions are compared with the summed quantity of all groups sharing a
     * menuProductId. Variation conditions are compared with a single group's quantity. Every
     * listed condition must be matched by some line.
     */
    private fun checkProductIds(
        condProductIds: List<LoyaltyIdsLinkDatabaseModel>?,
        orderItems: List<ILoyaltyOrderItem>
    ): Boolean {
        if (condProductIds.isNullOrEmpty()) {
            return true
        }

        val conditionsMap = HashMap<UUID, Int>()
        condProductIds.forEach {
            if (it.menuItemType == MenuItemType.PRODUCT) {
                // A repeated product id keeps only the last entry's count. Product and variation
                // entries must have a non-null count.
                conditionsMap[it.loyaltyProductId] = it.count!!
            }
        }

        val variationConditionsMap = HashMap<UUID, Int>()

        condProductIds.forEach {
            if (it.menuItemType == MenuItemType.VARIATION) {
                variationConditionsMap[it.loyaltyProductId] = it.count!!
            }
        }

        val groupedItems = mutableListOf<GroupedItemHolder>()

        orderItems.forEach { orderItem ->

            if (orderItem.orderItemType == ILoyaltyOrderItem.Type.SERVICE) {
                // Services are handled by checkServiceIds and never count toward product
                // conditions.
                return@forEach
            }

            var grouped = false
            // Lines that both have a variation id merge when the ids are equal. Otherwise, lines
            // without a menuProductId merge when their names are equal. The loop does not stop at
            // the first match.
            groupedItems.forEach { groupedOrderItem ->
                if (orderItem.productVariationId != null && groupedOrderItem.orderItem.productVariationId != null) {
                    if (orderItem.productVariationId == groupedOrderItem.orderItem.productVariationId) {
                        grouped = incrementQuantity(orderItem, groupedOrderItem)
                    }
                } else {
                    if (isEqualsFreePrices(orderItem, groupedOrderItem)) {
                        grouped = incrementQuantity(orderItem, groupedOrderItem)
                    }
                }
            }

            if (!grouped) {
                // The first line of its kind starts a group, seeded with its own truncated
                // quantity.
                groupedItems.add(GroupedItemHolder(orderItem))
            }
        }

        groupedItems.forEach {
            val groupedOrderItem = it.orderItem
            val orderItemProductId = groupedOrderItem.menuProductId
            val conditionCount = conditionsMap[orderItemProductId]

            if (conditionCount != null) {
                // Variations of one product count together. For example, groups of 2 small and 1
                // large of a product meet a product count of 3.
                val productQuantity = groupedItems
                    .filter { g -> g.orderItem.menuProductId == orderItemProductId }
                    .sumOf { g -> g.quantity }
                if (productQuantity < conditionCount) {
                    return false
                }
                // Removing the entry marks it as met, so other groups of the same product skip the
                // re-sum.
                conditionsMap.remove(orderItemProductId)
            }

            val orderItemVariationId = groupedOrderItem.productVariationId
            if (orderItemVariationId != null) {
                val variationConditionCount = variationConditionsMap[orderItemVariationId]

                if (variationConditionCount != null) {
                    // Variation counts are compared per group, not summed across groups.
                    if (it.quantity < variationConditionCount) {
                        return false
                    }

                    variationConditionsMap.remove(orderItemVariationId)
                }
            }
        }

        // Any condition left in either map had no matching order line.
        return conditionsMap.isEmpty() && variationConditionsMap.isEmpty()
    }

    /**
     * Campaigns not aimed at positions pass. Position campaigns need at least one line matching an
     * action product, product category, service or service category.
     */
    private fun checkAppliedLoyaltyToPositionItemId(
        loyaltyCompanyCampaign: LoyaltyCampaign,
        orderItems: List<ILoyaltyOrderItem>
    ): Boolean {
        if (loyaltyCompanyCampaign.actionTargetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS) {
            return orderItems.any {
                checkAppliedLoyaltyToProduct(
                    loyaltyCompanyCampaign,
                    it
                ) || checkAppliedLoyaltyToProductCategory(
                    loyaltyCompanyCampaign,
                    it
                ) || checkAppliedLoyaltyToService(loyaltyCompanyCampaign, it)
                        || checkAppliedLoyaltyToServiceCategory(loyaltyCompanyCampaign, it)
            }
        }

        return true
    }

    /**
     * Products are compared by the id the item returns for MenuItemType.VARIATION. A null
     * actionProductIdsList counts as no match.
     */
    private fun checkAppliedLoyaltyToProduct(
        loyaltyCompanyCampaign: LoyaltyCampaign,
        orderItem: ILoyaltyOrderItem
    ) = orderItem.orderItemType == ILoyaltyOrderItem.Type.PRODUCT && loyaltyCompanyCampaign
        .actionProductIdsList?.any {
            it.loyaltyProductId == orderItem.getNeededForLoyaltyCampaignMatchingId(
                MenuItemType.VARIATION)
        } ?: false

    /**
     * Matches PRODUCT lines whose categoryId equals any action category id.
     */
    private fun checkAppliedLoyaltyToProductCategory(
        loyaltyCompanyCampaign: LoyaltyCampaign,
        orderItem: ILoyaltyOrderItem
    ) = orderItem.orderItemType == ILoyaltyOrderItem.Type.PRODUCT && loyaltyCompanyCampaign
        .actionCategoryIdsList.any {
            inCategory(
                orderItem,
                it.loyaltyProductId
            )
        }

    /**
     * Matches SERVICE lines by the id the item returns for MenuItemType.SERVICE.
     */
    private fun checkAppliedLoyaltyToService(
        loyaltyCompanyCampaign: LoyaltyCampaign,
        orderItem: ILoyaltyOrderItem
    ) = orderItem.orderItemType == ILoyaltyOrderItem.Type.SERVICE && loyaltyCompanyCampaign
        .actionServiceIdsList.any {
            it.loyaltyProductId == orderItem.getNeededForLoyaltyCampaignMatchingId(
                MenuItemType.SERVICE)
        }

    /**
     * Matches SERVICE lines whose categoryId equals any action service category id.
     */
    private fun checkAppliedLoyaltyToServiceCategory(
        loyaltyCompanyCampaign: LoyaltyCampaign,
        orderItem: ILoyaltyOrderItem
    ) = orderItem.orderItemType == ILoyaltyOrderItem.Type.SERVICE && loyaltyCompanyCampaign
        .actionServiceCategoryIdsList.any {
            inCategory(
                orderItem,
                it.loyaltyProductId
            )
        }

    /**
     * Only SERVICE-typed condition entries are counted. If the list has none, the map stays empty
     * and the check passes. Each service group's quantity must reach its listed count.
     */
    private fun checkServiceIds(
        condServiceIds: List<LoyaltyIdsLinkDatabaseModel>?,
        orderItems: List<ILoyaltyOrderItem>
    ): Boolean {

        if (condServiceIds.isNullOrEmpty()) {
            return true
        }

        val conditionsMap = HashMap<UUID, Int>()
        condServiceIds.forEach {
            if (it.menuItemType == MenuItemType.SERVICE) {
                // A repeated service id keeps only the last entry's count, which must be non-null.
                conditionsMap[it.loyaltyProductId] = it.count!!
            }
        }

        val groupedItems = mutableListOf<GroupedItemHolder>()

        orderItems.forEach { orderItem ->
            if (orderItem.orderItemType != ILoyaltyOrderItem.Type.SERVICE) {
                return@forEach
            }

            var grouped = false
            groupedItems.forEach { groupedOrderItem ->
                val baseGroupedItem = groupedOrderItem.orderItem

                // Lines merge when their service matching ids are equal, which includes two null
                // ids.
                if (orderItem.getNeededForLoyaltyCampaignMatchingId(MenuItemType.SERVICE)
                    == baseGroupedItem.getNeededForLoyaltyCampaignMatchingId(MenuItemType.SERVICE)
                ) {
                    grouped = incrementQuantity(orderItem, groupedOrderItem)
                }
            }

            if (!grouped) {
                groupedItems.add(GroupedItemHolder(orderItem))
            }
        }

        groupedItems.forEach {
            if (it.orderItem.orderItemType != ILoyaltyOrderItem.Type.SERVICE) {
                return@forEach
            }

            val loyaltyServiceId =
                it.orderItem.getNeededForLoyaltyCampaignMatchingId(MenuItemType.SERVICE)
            // Groups whose service id is not listed are ignored rather than failing the check.
            val conditionCount = conditionsMap[loyaltyServiceId]

            if (conditionCount != null) {

                if (it.quantity < conditionCount) {
                    return false
                }

                // Removing the entry marks this service's condition as met.
                conditionsMap.remove(loyaltyServiceId)
            }
        }

        // Passes only if every listed service was found with enough quantity.
        return conditionsMap.isEmpty()

    }

    /**
     * Always returns true, so callers can set their grouped flag in one step. A null quantity adds
     * 0, and a fractional one is truncated; for example, 2.7 adds 2.
     */
    private fun incrementQuantity(
        orderItem: ILoyaltyOrderItem,
        groupedItemHolder: GroupedItemHolder
    ): Boolean {
        groupedItemHolder.addQuantity(orderItem.quantity?.toInt() ?: 0)
        return true
    }

    /**
     * Groups lines that have no menuProductId by their name instead.
     */
    private fun isEqualsFreePrices(
        orderItem: ILoyaltyOrderItem,
        groupedItemHolder: GroupedItemHolder
    ): Boolean {
        return orderItem.menuProductId == null && groupedItemHolder.orderItem.menuProductId == null && orderItem.name.equals(
            groupedItemHolder.orderItem.name
        )
    }

    /**
     * Holds a group's first line and the running integer total. The first line's quantity must be
     * non-null, because it seeds the total.
     */
    private data class GroupedItemHolder(
        val orderItem: ILoyaltyOrderItem,
        var quantity: Int = orderItem.quantity!!.toInt()
    ) {
        /**
         * Later lines of the same group add their quantity here through incrementQuantity.
         */
        fun addQuantity(value: Int) {
            quantity += value
        }
    }
}
