/*
 * Extends the profit holder with zero defaults and, for each amount kind, a list of the loyalty
 * campaigns behind it.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

data class SummedCampaignsProfitWrapper(
        override var autoProfit: BigDecimal? = BigDecimal.ZERO,
        override var cashierProfit: BigDecimal? = BigDecimal.ZERO,
        override var autoMargin: BigDecimal? = BigDecimal.ZERO,
        override var cashierMargin: BigDecimal? = BigDecimal.ZERO,

        var autoCampaigns: List<LoyaltyCampaign> = mutableListOf(),
        var cashierCampaigns: List<LoyaltyCampaign> = mutableListOf(),
        var autoMargins: List<LoyaltyCampaign> = mutableListOf(),
        var cashierMargins: List<LoyaltyCampaign> = mutableListOf()
): ProfitWrapper(autoProfit, cashierProfit, autoMargin, cashierMargin)
