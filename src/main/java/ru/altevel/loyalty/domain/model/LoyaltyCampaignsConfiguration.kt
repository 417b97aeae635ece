package ru.altevel.loyalty.domain.model

import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

/**
 * Loyalty campaigns configuration
 */
data class LoyaltyCampaignsConfiguration(
        var summedPositionAuto: List<LoyaltyCampaign> = ArrayList(),
        var summedPositionCashier: List<LoyaltyCampaign> = ArrayList(),
        var summedBillAuto: List<LoyaltyCampaign> = ArrayList(),
        var summedBillCashier: List<LoyaltyCampaign> = ArrayList(),

        /**
         * Автоматическое
         */
        var notSummedAuto: List<LoyaltyCampaign> = ArrayList(),

        /**
         * Применение бонусов/акций из списка на кассе
         */
        var notSummedCashier: List<LoyaltyCampaign> = ArrayList(),

        /**
         * Бонусные акции
         */
        var bonusCampaigns: List<LoyaltyCampaign> = ArrayList()
)
