/*
 * Filters loyalty campaigns down to those the current subscription permits, querying
 * SubscriptionHelper for the relevant flags on each campaign. Automatic gift and discount
 * campaigns need PROMOTIONS_AND_DISCOUNTS. Cashier-decided gift and discount campaigns need
 * CASHIER_PROMOTIONS. Cumulative campaigns need ACCUMULATIVE_DISCOUNTS, and any other campaign
 * type is dropped.
 */
package ru.altevel.loyalty.domain.utils

import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign.CampaignType
import javax.inject.Inject

class LoyaltyTariffHelper @Inject constructor(
    private val subscriptionHelper: SubscriptionHelper
) {

    /**
     * Returns a new list in the input order without touching the input; an empty input yields an
     * empty list.
     */
    internal fun filterCampaignsByTariffFeatures(campaignList: List<LoyaltyCampaign>): List<LoyaltyCampaign> {
        val filteredList = arrayListOf<LoyaltyCampaign>()
        // Since && binds tighter than ||, the condition below is three alternatives checked left
        // to right. For example, a GIFT campaign with isCondOnCashierDecision false survives only
        // when PROMOTIONS_AND_DISCOUNTS is enabled, even if CASHIER_PROMOTIONS is enabled.
        for (loyaltyCampaign in campaignList) {
            // акция остаётся, если тариф включает соответствующий вид маркетинговых активностей
            val enableCampaign =
                doesTariffIncludeAutomatedMarketingActivities() && (!loyaltyCampaign.isCondOnCashierDecision
                        && (loyaltyCampaign.campaignType == CampaignType.GIFT || loyaltyCampaign.campaignType == CampaignType.DISCOUNT)) || doesTariffIncludeCashierMarketingActivities() && (
                        loyaltyCampaign.isCondOnCashierDecision && (loyaltyCampaign.campaignType == CampaignType.DISCOUNT || loyaltyCampaign.campaignType == CampaignType.GIFT)) || doesTariffIncludeAccumulativeMarketingActivities() && loyaltyCampaign.campaignType == CampaignType.CUMULATIVE
            if (enableCampaign) {
                filteredList.add(loyaltyCampaign)
            }
        }
        return filteredList
    }

    private fun doesTariffIncludeAutomatedMarketingActivities(): Boolean =
        subscriptionHelper.isEnabled(Subscription.PROMOTIONS_AND_DISCOUNTS)

    private fun doesTariffIncludeCashierMarketingActivities(): Boolean =
        subscriptionHelper.isEnabled(Subscription.CASHIER_PROMOTIONS)

    private fun doesTariffIncludeAccumulativeMarketingActivities(): Boolean =
        subscriptionHelper.isEnabled(Subscription.ACCUMULATIVE_DISCOUNTS)
}
