/*
 * Builds a display model of a loyalty campaign, either from a stored LoyaltyCampaign or as a
 * manual discount with no stored campaign. The companion factories fill every field, and the
 * private helpers turn the campaign's id lists into link models via
 * NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel. A mapped campaign that has no links gets null
 * rather than an empty list, and isManual tells the two kinds apart by their id.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import java.util.UUID
import ru.altevel.base.utils.UuidUtil
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType

/**
 * selected is the only mutable field, and as a data class property it takes part in equals and
 * hashCode, so toggling it changes equality between otherwise identical models.
 */
data class NewLoyaltyCampaignModel(
        val id: UUID,
        val discountType: LoyaltyDiscountType,
        val discountValue: BigDecimal,
        val campaignType: LoyaltyCampaign.CampaignType,
        val targetType: LoyaltyCampaignApplyingTargetType,
        var selected: Boolean,
        val giftLinks: List<NewLoyaltyLinkModel>?,
        val actionLinks: List<NewLoyaltyLinkModel>?,
        val name: String? = null,
        val description: String? = null,
        val isAutoApplied: Boolean = false,
        val conditionLinksForGiftCampaigns: List<NewLoyaltyLinkModel>? = null,
        val multiplyCount: Int = 1
) {
    companion object {
        /**
         * A null discount yields an unselected Absolute discount of zero; any non-null discount
         * starts selected with its own type and value. Unlike mapped campaigns, the link lists
         * here are empty lists, not null.
         */
        fun createManualDiscountCampaign(discount: IDiscount?): NewLoyaltyCampaignModel =
                NewLoyaltyCampaignModel(
                        id = UuidUtil.NIL_UUID,
                        discountType = discount?.discountType ?: LoyaltyDiscountType.Absolute,
                        discountValue = discount?.discountValue ?: BigDecimal.ZERO,
                        campaignType = LoyaltyCampaign.CampaignType.DISCOUNT,
                        targetType = LoyaltyCampaignApplyingTargetType.TO_ALL,
                        selected = discount != null,
                        giftLinks = emptyList(),
                        actionLinks = emptyList(),
                )

        /**
         * Every mapped campaign starts unselected, and isAutoApplied is the inverse of
         * isCondOnCashierDecision.
         */
        fun mapToNewLoyaltyCampaignModel(campaign: LoyaltyCampaign) = NewLoyaltyCampaignModel(
                id = campaign.id,

                discountType = when (campaign.actionApplyingType) {
                    // Any applying type other than MONEY or PERCENT, including null, also falls
                    // back to Absolute.
                    LoyaltyCampaignApplyingType.MONEY -> LoyaltyDiscountType.Absolute
                    LoyaltyCampaignApplyingType.PERCENT -> LoyaltyDiscountType.Relative
                    else -> LoyaltyDiscountType.Absolute
                },
                discountValue = (campaign.actionApplyingAmount ?: BigDecimal.ZERO),

                campaignType = campaign.campaignType ?: LoyaltyCampaign.CampaignType.DISCOUNT,

                targetType = if (LoyaltyCampaign.CampaignType.GIFT == campaign.campaignType)
                    LoyaltyCampaignApplyingTargetType.TO_ALL
                else
                    campaign.actionTargetType
                            ?: LoyaltyCampaignApplyingTargetType.TO_ALL,

                selected = false,

                giftLinks = getGiftLinks(campaign),
                actionLinks = getActionLinks(campaign),

                name = campaign.name,
                description = campaign.description,

                isAutoApplied = !campaign.isCondOnCashierDecision,

                conditionLinksForGiftCampaigns = getGiftConditionLinks(campaign),

                multiplyCount = campaign.multiplyCount
        )

        /**
         * Returns null for non-GIFT campaigns and also for a GIFT campaign with no action product
         * or service ids; category ids are not included here.
         */
        private fun getGiftLinks(campaign: LoyaltyCampaign): List<NewLoyaltyLinkModel>? =
                if (campaign.campaignType != LoyaltyCampaign.CampaignType.GIFT) null else {
                    // Products come before services, so a GIFT campaign with 2 product ids and 1
                    // service id yields 3 links with the services last.
                    buildList {
                        campaign.actionProductIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                        campaign.actionServiceIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                    }.ifEmpty { null }
                }

        /**
         * Collects a GIFT campaign's condition ids as links, or null for any other type or when
         * all four lists are null or empty.
         */
        private fun getGiftConditionLinks(campaign: LoyaltyCampaign): List<NewLoyaltyLinkModel>? =
                if (campaign.campaignType != LoyaltyCampaign.CampaignType.GIFT) null else {
                    buildList {
                        // The order of links follows the order of these blocks: products,
                        // services, categories, then service categories.
                        campaign.conditionProductIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                        campaign.conditionServiceIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                        campaign.conditionCategoryIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                        campaign.conditionServiceCategoryIdsList?.let { ids ->
                            addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                        }
                    }.ifEmpty { null }
                }

        /**
         * Unlike the gift helpers, this runs for every campaign type, so a GIFT campaign's action
         * product and service ids appear both here and in giftLinks. For example, 2 product ids
         * plus 1 category id give 3 action links but only 2 gift links.
         */
        private fun getActionLinks(campaign: LoyaltyCampaign): List<NewLoyaltyLinkModel>? =
                buildList {
                    campaign.actionProductIdsList?.let { ids ->
                        addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                    }
                    campaign.actionServiceIdsList?.let { ids ->
                        addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                    }
                    campaign.actionCategoryIdsList?.let { ids ->
                        addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                    }
                    // A null list is skipped instead of failing; if all four lists are null or
                    // empty, ifEmpty turns the result into null.
                    campaign.actionServiceCategoryIdsList?.let { ids ->
                        addAll(ids.map { NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(it) })
                    }
                }.ifEmpty { null }
    }

    // A manual discount campaign carries the nil UUID as its id
    val isManual
        get() = id == UuidUtil.NIL_UUID
}
