/*
 * Works out which loyalty campaigns and which manual discount to show and preselect for an order,
 * and returns them as a DiscountList with two lists of campaign models. loadDiscounts loads the
 * non-bonus campaigns, keeps those linked to the current sell point and allowed by the tariff,
 * then keeps those whose conditions the order items and card category meet. It then tries a fixed
 * order of cases: manual discount, a campaign just picked, campaigns picked earlier, and finally
 * an automatic choice. The automatic choice prices all summed campaigns together against each
 * not-summed campaign alone, both through DiscountInfoUseCase. Along the way loadDiscounts writes
 * multiplyCount onto the loaded campaign objects.
 */
package ru.altevel.loyalty.domain.usecase

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.IDiscount
import ru.altevel.loyalty.data.db.model.ILoyaltyOrder
import ru.altevel.loyalty.data.db.model.ILoyaltyOrderItem
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.ILoyaltyCardDiscountInfo
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.domain.utils.LoyaltyChecker
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper

/**
 * Holds only injected collaborators, so it keeps no state between calls; the only thing it changes
 * is multiplyCount on the LoyaltyCampaign objects it gets from the repository.
 */
class LoyaltyGetDiscountsUseCase @Inject constructor(
        private val loyaltyCampaignRepository: LoyaltyCampaignRepository,
        private val loyaltyCampaignSellPointRepository: LoyaltyCampaignSellPointRepository,
        private val loyaltyCardRepository: LoyaltyCardRepository,
        private val loyaltyCardDiscountValueRepository: LoyaltyCardDiscountValueRepository,
        private val sellPointPreferencesHelper: SellPointPreferencesHelper,
        private val loyaltyChecker: LoyaltyChecker,
        private val loyaltyTariffHelper: LoyaltyTariffHelper,
        private val discountInfoUseCase: DiscountInfoUseCase,
        private val conjunctionsCountUseCase: ConjunctionsCountUseCase
) {

    /**
     * currentSelectedCampaignIds set to null or empty means the selection is rebuilt from the
     * order and its items. lastSelectedCampaignId counts as the current pick only if
     * currentSelectedCampaignIds is null or contains it. Each branch returns at once. Past the
     * empty early exit, every result marks GIFT campaigns in the second list as selected.
     */
    internal fun loadDiscounts(order: ILoyaltyOrder,
                               orderItems: List<ILoyaltyOrderItem>,
                               currentSelectedCampaignIds: List<UUID>?,
                               lastSelectedCampaignId: UUID?,
                               currentManualDiscount: IDiscount?): DiscountList {
        timber().i("loadDiscounts for order ${order.id}")

        // Filters in two steps: sell point links first, then tariff features, both on the
        // non-bonus campaigns.
        val allCampaigns: List<LoyaltyCampaign> = loyaltyTariffHelper.filterCampaignsByTariffFeatures(
                filterCampaignsBySellpoint(loyaltyCampaignRepository.queryForNonBonus())
        )

        // Yields null when the order has no card, and then checkCondition gets a null category id.
        val discountInfo = getLoyaltyCardDiscountInfo(order.loyaltyCardId)

        // Only campaigns whose conditions hold for these items and this card category go on to the
        // selection logic.
        val allAvailableCampaigns = allCampaigns.filter { campaign ->
            loyaltyChecker.checkCondition(
                    campaign,
                    orderItems,
                    discountInfo?.loyaltyCardCategoryId
            )
        }

        //проверка нужно ли вообще показывать этот диалог
        if (allAvailableCampaigns.isEmpty()
                && !order.isManualDiscount
                && currentManualDiscount == null
                && order.appliedBonusBallsQuantity <= 0) {
            // Nothing to show: no campaign applies, there is no manual discount on the order or
            // passed in, and no bonus points are spent.
            timber().i("no available for order ${order.id}")
            // The early result has no discount and two empty lists.
            return DiscountList(null, emptyList(), emptyList())
        }
        // In the partition that follows, campaigns whose isCondOnCashierDecision is true go into
        // campaignsCondWithoutCashier and all the others into campaignsCondOnCashier. The second
        // list fills the first model list of each DiscountList, and the first fills the last list.
        timber().i("${allAvailableCampaigns.size} available for order ${order.id}")

        //разделение на вид применения Pair(OnPrice, OnCheck)
        val (campaignsCondWithoutCashier, campaignsCondOnCashier) =
                allAvailableCampaigns.partition { campaign -> campaign.isCondOnCashierDecision }

        //1 выбор кампании применяемой при создании чека
        //если есть списанные бонусы, проставляем основной ценник
        val bonusDeduction = order.appliedBonusBallsQuantity

        // Only campaigns from campaignsCondWithoutCashier can be preselected.
        val preselectedCampaigns = arrayListOf<LoyaltyCampaign>()
        // With no selection passed in, the earlier choice is rebuilt from the ids stored on the
        // order plus every campaign already applied to any item.
        if (currentSelectedCampaignIds == null || currentSelectedCampaignIds.isEmpty()) {
            preselectedCampaigns.addAll(campaignsCondWithoutCashier.filter {
                order.selectedCampaigns?.contains(it.id) == true
            })
            // Campaigns applied to several items are added once, because the check below compares
            // ids.
            orderItems.forEach { orderItem ->
                campaignsCondWithoutCashier.forEach { campaign ->
                    if (orderItem.isCampaignApplied(campaign.id)) {
                        if (!preselectedCampaigns.any { preCampaign ->
                                    preCampaign.id == campaign.id
                                }) {
                            preselectedCampaigns.add(campaign)
                        }
                    }
                }
            }
        } else {
            // With an explicit selection, that selection replaces whatever is stored on the order.
            preselectedCampaigns.addAll(campaignsCondWithoutCashier.filter {
                currentSelectedCampaignIds.contains(it.id)
            })
        }

        // The find returns null when lastSelectedCampaignId is null or names a campaign not in
        // this list.
        var currentlySelectedCampaign = campaignsCondWithoutCashier.find {
            it.id == lastSelectedCampaignId
        }
        // A last pick missing from a non-null selection was unticked. For example, with selection
        // [A] and last pick B, B is removed from the preselection and no campaign counts as the
        // current pick. An empty selection also clears the current pick.
        if (currentSelectedCampaignIds != null && !currentSelectedCampaignIds.contains(lastSelectedCampaignId)) {
            if (currentlySelectedCampaign != null) {
                preselectedCampaigns.remove(currentlySelectedCampaign)
            }
            currentlySelectedCampaign = null
        }

        //ручная скидка: отмечаем подарочные кампании и предвыбранные кампании по цене
        if (currentManualDiscount != null) {
            // A manual discount of zero or less ends this branch without a return, so flow goes on
            // to the campaign cases below and order.isManualDiscount is not checked.
            if (currentManualDiscount.discountValue > BigDecimal.ZERO) {
                timber().i("order custom manual discount will be ${currentManualDiscount.discountValue}")

                // Under a manual discount, GIFT campaigns are the only ones preselected in this
                // list.
                val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                    NewLoyaltyCampaignModel
                }

                // On this list, selection keeps the preselection, matched by id.
                val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    NewLoyaltyCampaignModel.selected = preselectedCampaigns.any { preselectedCampaign ->
                        preselectedCampaign.id == NewLoyaltyCampaignModel.id
                    }
                    NewLoyaltyCampaignModel
                }
                // The passed-in manual discount goes back as the discount, and no bonus amount is
                // given.
                return DiscountList(
                        currentManualDiscount,
                        NewLoyaltyCampaignModels,
                        NewLoyaltyCampaignModelsOnPrice
                )
            }
        } else if (order.isManualDiscount) {
            // Here the discount already stored on the order is reused, and the lists are built the
            // same way as above.
            timber().i("order.isManualDiscount() is true, discount will be ${order.loyaltyDiscount?.discountValue}")

            val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                NewLoyaltyCampaignModel
            }

            val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                NewLoyaltyCampaignModel.selected = preselectedCampaigns.any { preselectedCampaign ->
                    preselectedCampaign.id == NewLoyaltyCampaignModel.id
                }
                NewLoyaltyCampaignModel
            }
            // Both manual-discount branches return before multiplyCount is computed below.
            return DiscountList(
                    order.loyaltyDiscount,
                    NewLoyaltyCampaignModels,
                    NewLoyaltyCampaignModelsOnPrice
            )
        }

        //расчитываем кол-ва умножений для каждой кампании, чтобы понимать
        //сколько раз каждая кампания должна примениться
        campaignsCondOnCashier.forEach { campaign ->
            campaign.multiplyCount = conjunctionsCountUseCase.getMultiplyCount(campaign, orderItems)
        }
        // multiplyCount is written on both partitions before any later branch maps campaigns or
        // prices them, so every case below sees the counts for these order items.
        campaignsCondWithoutCashier.forEach { campaign ->
            campaign.multiplyCount = conjunctionsCountUseCase.getMultiplyCount(campaign, orderItems)
        }

        //проставляем кампании по выбору --------

        //ручное применение - not summed
        if (currentlySelectedCampaign != null && !currentlySelectedCampaign.isSummed &&
                currentlySelectedCampaign.campaignType != LoyaltyCampaign.CampaignType.GIFT) {
            // A not-summed, non-GIFT campaign was just picked, so it is the only one selected on
            // its list.
            timber().i("notSummed campaign was just selected, UUID: ${currentlySelectedCampaign.id}")

            // Spent bonus points go back with each campaign-based result below.
            val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

            val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // Only GIFT campaigns are ticked here; a single not-summed pick leaves no room for
                // the others.
                NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                NewLoyaltyCampaignModel
            }

            val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // Only the just-picked campaign stays selected, and the rest of the preselection
                // is dropped.
                NewLoyaltyCampaignModel.selected = currentlySelectedCampaign == campaign
                NewLoyaltyCampaignModel
            }

            return DiscountList(
                    null,
                    autoSelectedOnCashier,
                    NewLoyaltyCampaignModels,
                    NewLoyaltyCampaignModelsOnPrice
            )
        }

        //ручное применение - summed
        if (currentlySelectedCampaign != null && currentlySelectedCampaign.isSummed &&
                currentlySelectedCampaign.campaignType != LoyaltyCampaign.CampaignType.GIFT) {
            // A summed, non-GIFT campaign was just picked, so summed campaigns on both lists can
            // apply together.
            timber().i("summed campaign was just selected, UUID: ${currentlySelectedCampaign.id}")

            val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

            val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // Every summed campaign on this list is ticked along with the GIFT ones.
                NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                        || campaign.isSummed
                NewLoyaltyCampaignModel
            }

            val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // Not-summed preselected campaigns are dropped, and summed ones stay only if they
                // were preselected.
                NewLoyaltyCampaignModel.selected = campaign.isSummed && preselectedCampaigns.contains(campaign)
                NewLoyaltyCampaignModel
            }

            return DiscountList(
                    null,
                    autoSelectedOnCashier,
                    NewLoyaltyCampaignModels,
                    NewLoyaltyCampaignModelsOnPrice
            )
        }

        //применяем заблаговременно выбранные в диалоге чекбоксы

        //если была выбрана кампания onCheck
        val oneOnCheck = preselectedCampaigns.asSequence().find { camp ->
            !camp.isSummed && camp.campaignType != LoyaltyCampaign.CampaignType.GIFT
        }
        // oneOnCheck is the first preselected campaign that is neither summed nor GIFT; it wins
        // over any other preselected campaign on its list.
        if (oneOnCheck != null) {
            timber().i("notSummed campaign is selected, UUID: ${oneOnCheck.id}")

            val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

            val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                NewLoyaltyCampaignModel
            }

            val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // Only oneOnCheck is selected on its list.
                NewLoyaltyCampaignModel.selected = oneOnCheck == campaign
                NewLoyaltyCampaignModel
            }

            return DiscountList(
                    null,
                    autoSelectedOnCashier,
                    NewLoyaltyCampaignModels,
                    NewLoyaltyCampaignModelsOnPrice
            )
        }

        //об одном суммированном
        val bySums = preselectedCampaigns.find {
            it.isSummed && it.campaignType != LoyaltyCampaign.CampaignType.GIFT
        }
        // When no not-summed one is preselected, a preselected summed non-GIFT campaign makes all
        // summed campaigns on the other list apply.
        if (bySums != null) {
            timber().i("summed campaign is selected, UUID: ${bySums.id}")

            val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

            val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                        || campaign.isSummed
                NewLoyaltyCampaignModel
            }

            val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                // All preselected campaigns stay ticked, and the current pick is added if there is
                // one.
                NewLoyaltyCampaignModel.selected = preselectedCampaigns.contains(campaign)
                        || currentlySelectedCampaign == campaign
                NewLoyaltyCampaignModel
            }

            return DiscountList(
                    null,
                    autoSelectedOnCashier,
                    NewLoyaltyCampaignModels,
                    NewLoyaltyCampaignModelsOnPrice
            )
        }

        //автоматически --------
        //разделение на суммированные и не суммированные
        val (summedCampaigns, notSummedCampaigns) =
                campaignsCondOnCashier.partition { campaign -> campaign.isSummed }

        //считаем совокупную сумму на скидку если будут применены все сумм кампании
        val autoSummedProfit = calculateSummedProfit(summedCampaigns, order, orderItems)

        //стоит ли применить суммированные, считаем сумму по каждому и выбираем наиболее выгодную

        //считаем скидку по каждому отдельно
        val (oneCampaign, oneProfit) = calculateNotSummedProfit(
                notSummedCampaigns, order, orderItems
        )

        // From here any preselected campaign left is a GIFT one, since the two branches above
        // catch every other kind. The total of all summed campaigns is compared with the best
        // single not-summed campaign, and a tie goes to the summed side. For example, 150 against
        // 200 selects that one campaign, while 100 against 100 selects all summed campaigns.
        timber().i("autoSummedProfit is $autoSummedProfit")
        timber().i("autoNotSummedProfit is $oneProfit")

        //сравниваем совокупную сумму с кампанией которая дала максимальную
        //не суммированную скидку
        return when {
        //начисление по суммированным будет выгоднее
            autoSummedProfit >= oneProfit -> {

                val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

                val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    // Each summed campaign is ticked together with the GIFT ones.
                    NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                            || summedCampaigns.contains(campaign)
                    NewLoyaltyCampaignModel
                }

                val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    // Only GIFT campaigns can be in the preselection at this point.
                    NewLoyaltyCampaignModel.selected = preselectedCampaigns.contains(campaign)
                    NewLoyaltyCampaignModel
                }

                DiscountList(
                        null,
                        autoSelectedOnCashier,
                        NewLoyaltyCampaignModels,
                        NewLoyaltyCampaignModelsOnPrice
                )
            }
        //начисление по несуммированным будет выгоднее
            else -> {

                // This is the campaign with the highest single total from
                // calculateNotSummedProfit.
                val selectedOnCheck = oneCampaign

                val autoSelectedOnCashier = BigDecimal.valueOf(bonusDeduction)

                val NewLoyaltyCampaignModels = campaignsCondOnCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    // Only the winning not-summed campaign is ticked, besides the GIFT ones.
                    NewLoyaltyCampaignModel.selected = NewLoyaltyCampaignModel.campaignType == LoyaltyCampaign.CampaignType.GIFT
                            || selectedOnCheck == campaign
                    NewLoyaltyCampaignModel
                }

                val NewLoyaltyCampaignModelsOnPrice = campaignsCondWithoutCashier.map { campaign ->
                    val NewLoyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
                    NewLoyaltyCampaignModel.selected = preselectedCampaigns.contains(campaign)
                    NewLoyaltyCampaignModel
                }

                DiscountList(
                        null,
                        autoSelectedOnCashier,
                        NewLoyaltyCampaignModels,
                        NewLoyaltyCampaignModelsOnPrice
                )
            }
        }
    }

    /**
     * CUMULATIVE campaigns are kept at every sell point. Any other campaign is kept only if a sell
     * point link has its id.
     */
    private fun filterCampaignsBySellpoint(
            campaigns: List<LoyaltyCampaign>
    ): List<LoyaltyCampaign> {

        val filteredCampaigns = arrayListOf<LoyaltyCampaign>()
        // If reading the sell point or its links throws, the error is logged and the list
        // collected so far is returned. That list may be empty, so loadDiscounts then sees no
        // campaigns.
        try {
            val sellpointId = sellPointPreferencesHelper.sellPointId

            val compaignLinks = loyaltyCampaignSellPointRepository.queryLoyaltyCampaignSellPointById(
                    sellpointId
            )

            campaigns.forEach { campaign ->
                if (campaign.campaignType == LoyaltyCampaign.CampaignType.CUMULATIVE) {
                    filteredCampaigns.add(campaign)
                } else {
                    // The loop stops at the first matching link, so a campaign is added once even
                    // if several links name it.
                    for (link in compaignLinks) {
                        if (campaign.id == link.loyaltyCampaignId) {
                            filteredCampaigns.add(campaign)
                            break
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            timber().e(ex)
        }
        return filteredCampaigns
    }

    /**
     * Builds card information for an order's card, with defaults when parts are missing.
     */
    private fun getLoyaltyCardDiscountInfo(
            loyaltyCardId: UUID?
    ): ILoyaltyCardDiscountInfo? {

        // An order with no card gets no info object at all.
        if (loyaltyCardId == null) return null

        val loyaltyCard = loyaltyCardRepository.queryLoyaltyCardById(loyaltyCardId)
        // If the card is not found, cardDiscounts stays null, and the steps below act as if the
        // card has no discount value.
        val cardDiscounts = loyaltyCard?.let { loyaltyCard ->
            loyaltyCardDiscountValueRepository.queryLoyaltyCardDiscountValueByLoyaltyCardId(
                    loyaltyCard.id
            )
        }
        // Only the first discount value row is used; a missing or empty list gives null.
        val cardDiscount: LoyaltyCardDiscountValue? = if (cardDiscounts?.isEmpty() == true) {
            null
        } else {
            cardDiscounts?.get(0)
        }
        // A missing row or a null percent both become zero.
        val cardDiscountPercent: BigDecimal
                = if (cardDiscount == null) BigDecimal.ZERO else cardDiscount.discountPercent ?: BigDecimal.ZERO
        val cardCategoryId: UUID? = loyaltyCard?.loyaltyCardCategory?.id

        // The object is still returned when the card id does not resolve, with an empty number, a
        // zero percent and a null category.
        return object : ILoyaltyCardDiscountInfo {

            /**
             * The number is read from the loaded card on each access, while the percent and
             * category are fixed when this method runs.
             */
            override val cardNumber: String
                get() {
                return loyaltyCard?.number ?: ""
            }

            override val discountPercent: BigDecimal
                get() {
                return cardDiscountPercent
            }

            override val loyaltyCardCategoryId: UUID?
                get() = cardCategoryId

        }
    }

    /**
     * Prices all given campaigns applied together and returns the sum of the per-item discounts
     * from DiscountInfoUseCase.
     */
    internal fun calculateSummedProfit(
            summedCampaigns: List<LoyaltyCampaign>,
            order: ILoyaltyOrder,
            orderItems: List<ILoyaltyOrderItem>
    ): BigDecimal {

        // Campaigns without the cashier flag go into the first model list, marked selected, as in
        // loadDiscounts.
        val summedCampaignIds = summedCampaigns.filter { campaign ->
            !campaign.isCondOnCashierDecision
        }.map { campaign ->
            val loyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
            loyaltyCampaignModel.selected = true
            loyaltyCampaignModel
        }

        // Campaigns with the cashier flag go into the second list. From loadDiscounts' automatic
        // path this list is always empty, because every campaign it passes lacks the flag.
        val summedCampaignIdsOnCashier = summedCampaigns.filter { campaign ->
            campaign.isCondOnCashierDecision
        }.map { campaign ->
            val loyaltyCampaignModel = NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign)
            loyaltyCampaignModel.selected = true
            loyaltyCampaignModel
        }

        // No manual discount is passed, so only these campaigns are priced.
        val discountList = DiscountList(
                null,
                summedCampaignIds,
                summedCampaignIdsOnCashier
        )

        val orderItemsDiscountInfo = discountInfoUseCase.getDiscountInfo(
                discountList,
                order,
                orderItems
        )

        // The result is the plain sum over items. For example, item discounts of 30 and 20 give
        // 50, and no items give zero.
        var summedProfit: BigDecimal = BigDecimal.ZERO
        for (info in orderItemsDiscountInfo.orderItemsAndTheirDiscounts) {
            summedProfit = summedProfit.add(info.discount)
        }

        return summedProfit
    }

    /**
     * Prices each campaign on its own and returns the one with the largest total, with that total.
     */
    internal fun calculateNotSummedProfit(
            notSummedCampaigns: List<LoyaltyCampaign>,
            order: ILoyaltyOrder,
            orderItems: List<ILoyaltyOrderItem>
    ): Pair<LoyaltyCampaign?, BigDecimal> {

        // Starting at zero with a strict comparison means only a positive total can win. If none
        // is positive, the result is null with zero, so the caller picks the summed branch unless
        // the summed total is below zero.
        var maxProfit: BigDecimal = BigDecimal.ZERO
        var mostProfitsableCampaign: LoyaltyCampaign? = null

        //считаем скидку по каждому отдельно
        notSummedCampaigns.forEach { campaign ->

            val onCheckList = if (!campaign.isCondOnCashierDecision){
                // Each campaign goes into exactly one of the two lists, chosen by its cashier
                // flag, and the other list stays empty.
                listOf(NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign).apply {
                    selected = true
                })
            } else {
                listOf()
            }

            val onCashierList = if (campaign.isCondOnCashierDecision){
                listOf(NewLoyaltyCampaignModel.mapToNewLoyaltyCampaignModel(campaign).apply {
                    selected = true
                })
            } else {
                listOf()
            }

            val discountList = DiscountList(
                    null,
                    onCheckList,
                    onCashierList
            )

            // Each campaign costs one DiscountInfoUseCase call, priced with no other campaign.
            val orderItemsDiscountInfo = discountInfoUseCase.getDiscountInfo(
                    discountList,
                    order,
                    orderItems
            )

            var currentProfit: BigDecimal = BigDecimal.ZERO
            for (info in orderItemsDiscountInfo.orderItemsAndTheirDiscounts) {
                currentProfit = currentProfit.add(info.discount)
            }

            // Equal totals keep the earlier campaign; for example, 40, 40 and 30 keeps the first
            // 40.
            if (currentProfit > maxProfit) {
                maxProfit = currentProfit
                mostProfitsableCampaign = campaign
            }
        }

        return mostProfitsableCampaign to maxProfit
    }
}
