/*
 * Works out how many times a loyalty campaign's linked conditions are met by an order's items, so
 * the caller can multiply the reward by that number. Both public overloads turn their campaign
 * model into flat lists of condition and action links. They then hand those lists to one private
 * method, which splits the links by kind (product, category, service, service category). Each
 * group goes to getConjunctionsCount, which sums matching item quantities per linked id and
 * divides by the link's required count. The smallest group result is returned.
 */
package ru.altevel.loyalty.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import javax.inject.Inject

import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign.CampaignType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.domain.model.NewLoyaltyLinkModel

/**
 * Считает, сколько раз связанные условия кампании выполняются позициями заказа
 */
class ConjunctionsCountUseCase @Inject constructor() {

    /**
     * For the newer campaign model. Absolute discounts are treated as MONEY and every other
     * discount type as PERCENT, so only Absolute discounts can reach the action-link branch of the
     * private overload.
     */
    fun getMultiplyCount(
        campaign: NewLoyaltyCampaignModel,
        orderItems: List<ILoyaltyOrderItem>
    ): Int {
        return getMultiplyCount(
            campaign.conditionLinksForGiftCampaigns.orEmpty(),
            campaign.actionLinks.orEmpty(),
            orderItems,
            campaign.campaignType,
            if (campaign.discountType == LoyaltyDiscountType.Absolute) {
                LoyaltyCampaignApplyingType.MONEY
            } else {
                LoyaltyCampaignApplyingType.PERCENT
            },
            campaign.targetType
        )
    }

    /**
     * For the stored campaign entity. Links from the four condition lists and the four action
     * lists are each gathered into one list. The action product list is nullable and is checked
     * with isNullOrEmpty before the non-null assertion; the other lists are read as non-null.
     */
    fun getMultiplyCount(
        campaign: LoyaltyCampaign,
        orderItems: List<ILoyaltyOrderItem>
    ): Int {
        val conditionLinks = mutableListOf<NewLoyaltyLinkModel>().apply {
            if (campaign.conditionProductIdsList.isNotEmpty()) {
                addAll(
                    campaign.conditionProductIdsList.map { link ->
                        NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                            link
                        )
                    }
                )
            }
            if (campaign.conditionServiceIdsList.isNotEmpty()) {
                addAll(
                    campaign.conditionServiceIdsList.map { link ->
                        NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                            link
                        )
                    }
                )
            }
            if (campaign.conditionCategoryIdsList.isNotEmpty()) {
                addAll(campaign.conditionCategoryIdsList.map { link ->
                    NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                        link
                    )
                })
            }
            if (campaign.conditionServiceCategoryIdsList.isNotEmpty()) {
                addAll(campaign.conditionServiceCategoryIdsList.map { link ->
                    NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                        link
                    )
                })
            }
        }
        val actionLinks = mutableListOf<NewLoyaltyLinkModel>().apply {
            if (!campaign.actionProductIdsList.isNullOrEmpty()) {
                addAll(
                    campaign.actionProductIdsList!!.map { link ->
                        NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                            link
                        )
                    }
                )
            }
            if (campaign.actionServiceIdsList.isNotEmpty()) {
                addAll(
                    campaign.actionServiceIdsList.map { link ->
                        NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                            link
                        )
                    }
                )
            }
            if (campaign.actionCategoryIdsList.isNotEmpty()) {
                addAll(campaign.actionCategoryIdsList.map { link ->
                    NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                        link
                    )
                })
            }
            if (campaign.actionServiceCategoryIdsList.isNotEmpty()) {
                addAll(campaign.actionServiceCategoryIdsList.map { link ->
                    NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(
                        link
                    )
                })
            }
        }

        return getMultiplyCount(
            conditionLinks,
            actionLinks,
            orderItems,
            campaign.campaignType,
            campaign.actionApplyingType,
            campaign.actionTargetType
        )
    }

    /**
     * Returns DEFAULT_RESULT (1) when there are no links at all. Otherwise condition links take
     * priority, and action links are used only for money discounts applied to positions. The
     * result is 0 when links exist but no order item matches any of them.
     */
    private fun getMultiplyCount(
        conditionLinks: List<NewLoyaltyLinkModel>?,
        actionLinks: List<NewLoyaltyLinkModel>?,
        orderItems: List<ILoyaltyOrderItem>,
        campaignType: CampaignType?,
        actionApplyingType: LoyaltyCampaignApplyingType?,
        actionTargetType: LoyaltyCampaignApplyingTargetType?
    ): Int {
        if (conditionLinks.isNullOrEmpty() && actionLinks.isNullOrEmpty()) {
            //Default value for checks when no any linked conditions to match
            return DEFAULT_RESULT
        }

        // Product and service links match on the id the item reports for the link's type. Category
        // links match on the item's categoryId and ignore the link itself.
        val productIdentifierSelector =
            { orderItem: ILoyaltyOrderItem, linkData: NewLoyaltyLinkModel ->
                orderItem.getNeededForLoyaltyCampaignMatchingId(linkData.type)
            }

        val productCategoryIdentifierSelector =
            { orderItem: ILoyaltyOrderItem, _: NewLoyaltyLinkModel ->
                orderItem.categoryId
            }

        val serviceIdentifierSelector =
            { orderItem: ILoyaltyOrderItem, linkData: NewLoyaltyLinkModel ->
                orderItem.getNeededForLoyaltyCampaignMatchingId(linkData.type)
            }

        val serviceCategoryIdentifierSelector =
            { orderItem: ILoyaltyOrderItem, _: NewLoyaltyLinkModel ->
                orderItem.categoryId
            }

        if (conditionLinks.isNullOrEmpty().not()) {
            val productConditions =
                conditionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_PRODUCT_IDS }
            val productCategoryConditions =
                conditionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_CATEGORY_IDS }
            val serviceConditions =
                conditionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_IDS }
            val serviceCategoryConditions =
                conditionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.COND_SERVICE_CATEGORY_IDS }

            // Group results are gathered into a set, so equal counts collapse, which does not
            // change the minimum. Groups with no matches return null and are left out rather than
            // counted as 0.
            val resultsList = mutableSetOf<Int>()

            val productCheckResult = getConjunctionsCount(
                productConditions, orderItems,
                productIdentifierSelector,
                ILoyaltyOrderItem.Type.PRODUCT
            )
            if (productCheckResult != null) resultsList.add(productCheckResult)

            val productCategoryCheckResult = getConjunctionsCount(
                productCategoryConditions, orderItems,
                productCategoryIdentifierSelector,
                ILoyaltyOrderItem.Type.PRODUCT
            )
            if (productCategoryCheckResult != null) resultsList.add(productCategoryCheckResult)

            val serviceCheckResult = getConjunctionsCount(
                serviceConditions, orderItems,
                serviceIdentifierSelector,
                ILoyaltyOrderItem.Type.SERVICE
            )
            if (serviceCheckResult != null) resultsList.add(serviceCheckResult)

            val serviceCategoryCheckResult = getConjunctionsCount(
                serviceCategoryConditions, orderItems,
                serviceCategoryIdentifierSelector,
                ILoyaltyOrderItem.Type.SERVICE
            )
            // Example: product links give 3 and category links give 2, so the campaign applies
            // twice. If every group returns null, the empty set gives 0.
            if (serviceCategoryCheckResult != null) resultsList.add(serviceCategoryCheckResult)

            //Use "The least applicable conditions rate" approach
            return resultsList.minOrNull() ?: 0
        } else {
            // Without condition links, only product and service action links are counted, and only
            // for this one campaign shape. Category action links are not counted here.
            if (campaignType == CampaignType.DISCOUNT &&
                actionApplyingType == LoyaltyCampaignApplyingType.MONEY &&
                actionTargetType == LoyaltyCampaignApplyingTargetType.TO_POSITIONS
            ) {
                val productActions =
                    actionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_PRODUCT_IDS }
                val serviceActions =
                    actionLinks?.filter { it.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_SERVICE_IDS }

                val resultsList = mutableSetOf<Int>()

                val productCheckResult = getConjunctionsCount(
                    productActions, orderItems,
                    productIdentifierSelector,
                    ILoyaltyOrderItem.Type.PRODUCT
                )
                if (productCheckResult != null) resultsList.add(productCheckResult)

                val serviceCheckResult = getConjunctionsCount(
                    serviceActions, orderItems,
                    serviceIdentifierSelector,
                    ILoyaltyOrderItem.Type.SERVICE
                )
                if (serviceCheckResult != null) resultsList.add(serviceCheckResult)

                //Use "The least applicable conditions rate" approach
                return resultsList.minOrNull() ?: 0
            } else {
                //Default value for checks when no any linked conditions to match
                return DEFAULT_RESULT
            }
        }
    }

    private fun getConjunctionsCount(
        links: List<NewLoyaltyLinkModel>?,
        orderItems: List<ILoyaltyOrderItem>,
        idsSelector: (ILoyaltyOrderItem, NewLoyaltyLinkModel) -> UUID?,
        orderItemType: ILoyaltyOrderItem.Type
    ): Int? {
        // The map is keyed by the matched id (product, service or category) and holds the summed
        // quantity of matching order items.
        val conjunctions = mutableMapOf<UUID, BigDecimal>()
        return if (links.isNullOrEmpty()) {
            null
        } else {
            // An item is counted only if it is valid for loyalty, has the link's order item type
            // and its selected id equals the link's itemId. A matched item with a null quantity
            // makes the non-null assertion throw.
            links.forEach { linkData ->
                orderItems.filter { orderItem ->
                    orderItem.isValidForLoyalty &&
                            linkData.itemId == idsSelector(orderItem, linkData) &&
                            orderItem.orderItemType == orderItemType
                }.forEach {
                    // Skips items whose selector yields null.
                    val orderItemId = idsSelector(it, linkData) ?: return@forEach
                    if (conjunctions.containsKey(orderItemId)) {
                        conjunctions[orderItemId] =
                            conjunctions[orderItemId]?.add(it.quantity!!) ?: BigDecimal.ZERO
                    } else {
                        conjunctions[orderItemId] = it.quantity!!
                    }
                }
            }
            // Null tells the caller that this group had links but no matching items, which is
            // different from a count of 0.
            if (conjunctions.isEmpty()) null
            else {
                var result: Int? = null
                // Only ids present in the map are divided. A linked id with no matching items adds
                // nothing here and does not pull the result down to 0.
                for ((orderItemId, conjunctionsQuantity) in conjunctions) {
                    // The first link with this itemId supplies the required count.
                    val conditionLink = links.firstOrNull { it.itemId == orderItemId }
                    // Divides with the dividend's scale, rounding toward zero, then truncates to
                    // Int. Example: quantity 5 with link count 2 gives 2, and 7 with count 3 gives
                    // 2. A missing count uses 1, and a count of 0 makes BigDecimal.divide throw
                    // ArithmeticException.
                    val count = (conjunctionsQuantity.divide(
                        BigDecimal(conditionLink?.count ?: DEFAULT_CONDITION_QUANTITY),
                        RoundingMode.DOWN
                    )).toInt()
                    // Keeps the smallest per-id count. Example: ids with counts 2 and 4 give 2.
                    if (result == null || result > count) {
                        result = count
                    }
                }
                result
            }
        }
    }

    companion object {
        /**
         * Returned when there is nothing to match, so the campaign applies once.
         */
        private const val DEFAULT_RESULT = 1
        /**
         * Required quantity used when a link has no count.
         */
        private const val DEFAULT_CONDITION_QUANTITY = 1
    }
}
