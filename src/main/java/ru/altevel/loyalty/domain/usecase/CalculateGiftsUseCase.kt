/*
 * Builds the gift lists for an order from the selected gift campaigns, split into product gifts
 * and service gifts. calculate gathers the selected GIFT campaigns from the auto and cashier
 * discounts. splitGiftCampaignsToProductsAndServices turns each campaign's gift links into
 * OrderGiftInfo entries. calculate then appends them once, or as many times as
 * ConjunctionsCountUseCase.getMultiplyCount reports when the campaign has conditions. In both
 * methods the first element of the returned pair holds products and the second holds services.
 */
package ru.altevel.loyalty.domain.usecase

import java.math.BigDecimal
import javax.inject.Inject
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.domain.model.NewLoyaltyLinkModel
import ru.altevel.loyalty.domain.model.OrderGiftInfo

class CalculateGiftsUseCase @Inject constructor(private val conjunctionsCountUseCase: ConjunctionsCountUseCase) {

    /**
     * Calculates gifts from combination of campaigns
     * @param discountList list of discounts to calculate
     * @param orderItems all order items user put in chek
     */
    internal fun calculate(
        discountList: DiscountList,
        orderItems: List<ILoyaltyOrderItem>,
    ): Pair<List<OrderGiftInfo>?, List<OrderGiftInfo>?> {
        // Auto discounts come first and cashier discounts after them, and that order carries into
        // the result lists; campaigns that are unselected or not of GIFT type are dropped.
        val campaignList = discountList.autoDiscounts
            .filter { it.selected && it.campaignType == LoyaltyCampaign.CampaignType.GIFT }
            .toMutableList()
        campaignList.addAll(
            discountList.cashierDiscounts
                .filter { it.selected && it.campaignType == LoyaltyCampaign.CampaignType.GIFT }
        )

        // A null pair means no gift campaign applies at all, unlike the empty lists returned when
        // campaigns exist but contribute nothing.
        if (campaignList.isEmpty()) return Pair(null, null)

        val productGifts = mutableListOf<OrderGiftInfo>()
        val serviceGifts = mutableListOf<OrderGiftInfo>()
        campaignList.forEach { campaign ->
            val gifts = splitGiftCampaignsToProductsAndServices(campaign)
            // Если нет условий для комбинации, то в чеке будет только одна подарочная комбинация
            if (campaign.conditionLinksForGiftCampaigns.isNullOrEmpty()) {
                productGifts.addAll(gifts.first.orEmpty())
                serviceGifts.addAll(gifts.second.orEmpty())
            }
                // Если есть условия для комбинации, подарки добавляются
                // столько раз, сколько вернул подсчёт выполненных условий
            else repeat(
                conjunctionsCountUseCase.getMultiplyCount(campaign, orderItems)
            ) {
                // A multiply count of zero or less adds nothing; a count of 2 for a campaign with
                // one product gift of count 1 adds two identical entries rather than one entry
                // with count 2.
                productGifts.addAll(gifts.first.orEmpty())
                serviceGifts.addAll(gifts.second.orEmpty())
            }
        }
        return Pair(productGifts, serviceGifts)
    }

    internal fun splitGiftCampaignsToProductsAndServices(
        campaign: NewLoyaltyCampaignModel,
    ): Pair<List<OrderGiftInfo>?, List<OrderGiftInfo>?> {
        // A campaign without gift links gives a null pair, which calculate treats as empty through
        // orEmpty.
        val campaignGifts = campaign.giftLinks ?: run {
            timber().e("splitGiftCampaignsToProductsAndServices: no gifts in campaign ${campaign.id}")
            return Pair(null, null)
        }
        val serviceLinksList = mutableListOf<NewLoyaltyLinkModel>()
        val productLinksList = mutableListOf<NewLoyaltyLinkModel>()
        // Only ACTION_PRODUCT_IDS links are treated as products; a link with any other idsType
        // value goes to services.
        campaignGifts.forEach { link ->
            if (link.idsType == LoyaltyIdsLinkDatabaseModel.IdsType.ACTION_PRODUCT_IDS) {
                productLinksList.add(link)
            } else {
                serviceLinksList.add(link)
            }
        }
        val result = Pair(productLinksList, serviceLinksList)
        return Pair(
            result.first.map {
                // A missing link count becomes zero, so the gift is still listed, with count 0.
                OrderGiftInfo(
                    giftId = it.itemId,
                    type = it.type,
                    count = BigDecimal(it.count ?: 0),
                    loyaltyCampaignId = campaign.id
                )
            },
            result.second.map {
                OrderGiftInfo(
                    giftId = it.itemId,
                    type = it.type,
                    count = BigDecimal(it.count ?: 0),
                    loyaltyCampaignId = campaign.id
                )
            }
        )
    }
}
