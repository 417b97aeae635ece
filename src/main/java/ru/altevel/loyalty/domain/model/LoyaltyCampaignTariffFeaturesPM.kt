/*
 * Flags for which kinds of marketing activity and manual discount the tariff enables.
 */
package ru.altevel.loyalty.domain.model

data class LoyaltyCampaignTariffFeaturesPM(
    val automatedMarketingActivities: Boolean,
    val cashierMarketingActivities: Boolean,
    val accumulativeMarketingActivities: Boolean,
    val manualDiscountActivities: Boolean
)
