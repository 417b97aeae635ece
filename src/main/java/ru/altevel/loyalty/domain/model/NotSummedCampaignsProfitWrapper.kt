/*
 * Holds the auto and cashier profit and margin amounts, each zero by default, with the loyalty
 * campaign behind each amount, and passes the four amounts to the ProfitWrapper constructor.
 */
package ru.altevel.loyalty.domain.model

import java.math.BigDecimal

import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

data class NotSummedCampaignsProfitWrapper(
        override var autoProfit: BigDecimal? = BigDecimal.ZERO,
        override var cashierProfit: BigDecimal? = BigDecimal.ZERO,
        override var autoMargin: BigDecimal? = BigDecimal.ZERO,
        override var cashierMargin: BigDecimal? = BigDecimal.ZERO,
        var autoCampaign: LoyaltyCampaign?,
        var cashierCampaign: LoyaltyCampaign?,
        var autoMarginCampaign: LoyaltyCampaign?,
        var cashierMarginCampaign: LoyaltyCampaign?
) : ProfitWrapper(autoProfit, cashierProfit, autoMargin, cashierMargin)
