/*
 * Helpers for the loyalty engine: one formats a discount amount as text, the other sorts the
 * campaigns for an order into seven lists. The lists are split by applying mode, target and
 * whether the cashier decides. Each campaign is first run through LoyaltyChecker against the order
 * items and the card category. As a result, the returned LoyaltyCampaignsConfiguration holds only
 * undeleted, matching campaigns, each list keeping the input order.
 */
package ru.altevel.loyalty.domain.utils

import java.math.RoundingMode
import java.util.LinkedList
import java.util.UUID

import kotlin.jvm.JvmStatic

import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.presentation.ui.utils.RUBLE_SYMBOL
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.domain.model.LoyaltyCampaignsConfiguration

object LoyaltyUtils {

    /*
     * Получить строку "модуль суммы скидки"
     */
    @JvmStatic
    fun toStringAbs(input: IDiscount): String {
        // Absolute discounts go through Money.format. Every other type is rounded to two decimals
        // with HALF_UP, made non-negative and suffixed with "%", so a value of -12.345 becomes
        // "12.35 %".
        return if (input.discountType == LoyaltyDiscountType.Absolute) {
            Money(input.discountValue).format()
        } else "${input.discountValue.setScale(
            2,
            RoundingMode.HALF_UP
        ).abs()} ${if (input.discountType == LoyaltyDiscountType.Absolute) RUBLE_SYMBOL else "%"}"
    }

    /**
     * Each campaign lands in at most one list. Deleted campaigns and those failing
     * loyaltyChecker.checkCondition are skipped, and a null card category is passed to the checker
     * unchanged.
     */
    @JvmStatic
    fun campaignsClustering(
        allCampaigns: List<LoyaltyCampaign>,
        loyaltyChecker: LoyaltyChecker,
        orderItems: List<ILoyaltyOrderItem>,
        loyaltyCardCategoryId: UUID?
    ): LoyaltyCampaignsConfiguration {

        val orderAndAutomatic = LinkedList<LoyaltyCampaign>()
        val orderAndCashier = LinkedList<LoyaltyCampaign>()
        val positionAndAutomatic = LinkedList<LoyaltyCampaign>()
        val positionAndCashier = LinkedList<LoyaltyCampaign>()
        val giftAutomatic = LinkedList<LoyaltyCampaign>()
        val giftCashier = LinkedList<LoyaltyCampaign>()
        val bonusCampaigns = LinkedList<LoyaltyCampaign>()

        allCampaigns.forEach {
            // удалена или не соответствует условиям - в игнор
            if (it.isDeleted || !loyaltyChecker.checkCondition(
                    it,
                    orderItems,
                    loyaltyCardCategoryId
                )
            ) return@forEach

            // The BONUS applying type takes precedence: such a campaign goes to the bonus list
            // whatever its summed, target or cashier flags are.
            if (it.actionApplyingType == LoyaltyCampaignApplyingType.BONUS) {
                // бонусные скидки
                bonusCampaigns.add(it)
                return@forEach
            }

            // Summed campaigns split by target: TO_ALL means an order-level list, any other target
            // a per-position one, each further split by cashier decision. Non-summed campaigns go
            // to the gift lists regardless of their target type.
            if (it.isSummed) {
                if (it.actionTargetType == LoyaltyCampaignApplyingTargetType.TO_ALL) {
                    if (it.isCondOnCashierDecision) {
                        orderAndCashier.add(it)
                    } else {
                        orderAndAutomatic.add(it)
                    }
                } else {
                    // сумма от позиций
                    if (it.isCondOnCashierDecision) {
                        positionAndCashier.add(it)
                    } else {
                        positionAndAutomatic.add(it)
                    }
                }

            } else if (it.isCondOnCashierDecision) {
                giftCashier.add(it)
            } else {
                giftAutomatic.add(it)
            }

        }

        // Arguments are positional, so this order (position automatic/cashier, order
        // automatic/cashier, gift automatic/cashier, bonus) must match the constructor of
        // LoyaltyCampaignsConfiguration.
        return LoyaltyCampaignsConfiguration(
            positionAndAutomatic, positionAndCashier, orderAndAutomatic, orderAndCashier,
            giftAutomatic, giftCashier, bonusCampaigns
        )
    }

}
