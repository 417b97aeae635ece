/*
 * Calls NewLoyaltyManager.getDiscountInfo from the app's object graph with hand-built DiscountList
 * values and in-memory order items, and checks how each discount is split per item. The shared
 * order is priced 1000.00, which is coffee (2 × 300) plus tea (4 × 100). Every call goes through
 * the discounts helper against that order, so setting the order's card id changes later calls in
 * the same test. Results are compared as plain strings through the of helper, in the order the
 * engine lists an item's discounts, so amount, scale and order are all asserted.
 */
package ru.altevel.order

import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.loyalty.data.db.model.Discount
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign.CampaignType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel.IdsType
import ru.altevel.loyalty.data.db.model.MenuItemType
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository
import ru.altevel.loyalty.domain.NewLoyaltyManager
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.loyalty.domain.model.NewLoyaltyLinkModel
import ru.altevel.loyalty.domain.model.OrderDiscountInfo
import ru.altevel.mainmenu.data.db.model.ProductType
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory

/**
 * How the loyalty engine spreads each kind of promotion over the order's items, a card's own percent included
 * (NewLoyaltyManager.getDiscountInfo, as the discount dialog and the order's price update call it).
 */
@RunWith(HostTestRunner::class)
class DiscountRulesTest {

    private val order = Order().apply { priceWithoutDiscount = BigDecimal("1000.00") }
    private val coffee = item("300", "2")   // 600
    private val tea = item("100", "4")      // 400

    @Test
    fun `campaigns apply in turn - percent and money to positions, then percent and money to all`() {
        // Each campaign applies to what earlier ones left. Coffee: 10 % of 600 is 60. Tea: 50 with
        // multiplyCount 2 gives 100. The 10 % to all then takes 54 of coffee's 540 and 30 of tea's
        // 300. The 100 to all is split 486 : 270: 100 × 486 / 756 rounds to 64.29 and 100 × 270 /
        // 756 to 35.71, together exactly 100.
        val list = DiscountList(
            null,
            listOf(
                campaign(LoyaltyDiscountType.Relative, "10", LoyaltyCampaignApplyingTargetType.TO_POSITIONS, link(coffee)),
                campaign(LoyaltyDiscountType.Absolute, "50", LoyaltyCampaignApplyingTargetType.TO_POSITIONS, link(tea), multiply = 2),
                campaign(LoyaltyDiscountType.Relative, "10", LoyaltyCampaignApplyingTargetType.TO_ALL),
                campaign(LoyaltyDiscountType.Absolute, "100", LoyaltyCampaignApplyingTargetType.TO_ALL),
            ),
            emptyList()
        )
        val info = discounts(list, coffee, tea)
        // coffee: 10 % of 600; tea: 50 twice; then 10 % of what is left (540 / 300);
        // then 100 shared 540-54 : 300-30
        assertEquals(listOf("60.00", "54.00", "64.29"), info.of(coffee))
        assertEquals(listOf("100.00", "30.00", "35.71"), info.of(tea))
        // 60 + 54 + 64.29 on coffee plus 100 + 30 + 35.71 on tea is 344.00.
        assertEquals(BigDecimal("344.00"), info.totalDiscount)
    }

    @Test
    fun `a manual order discount replaces campaigns and its cents land on one item`() {
        val campaigns = listOf(campaign(LoyaltyDiscountType.Relative, "50", LoyaltyCampaignApplyingTargetType.TO_ALL))
        // With a manual order discount in the list the 50 % campaign has no effect: only 10 %
        // applies, 60 of 600 and 40 of 400, and the result is flagged as manual.
        val percent = discounts(DiscountList(Discount(BigDecimal("10"), LoyaltyDiscountType.Relative), campaigns, emptyList()), coffee, tea)
        assertEquals(listOf("60.00"), percent.of(coffee))
        assertEquals(listOf("40.00"), percent.of(tea))
        assertEquals(true, percent.isManualDiscount)

        // Three items at 100 with 100 off: an even split gives 33.33 three times, 99.99 in all,
        // and the leftover cent goes to the first item, a.
        val a = item("100", "1"); val b = item("100", "1"); val c = item("100", "1")
        val three = Order().apply { priceWithoutDiscount = BigDecimal("300.00") }
        val money = MiscSteps.provided<NewLoyaltyManager>()
            .getDiscountInfo(DiscountList(Discount(BigDecimal("100"), LoyaltyDiscountType.Absolute), emptyList(), emptyList()), three, listOf(a, b, c))
            .blockingGet()
        assertEquals(listOf("33.34", "33.33", "33.33"), listOf(a, b, c).map { money.of(it).single() })
    }

    @Test
    fun `manual item discounts, bonus points and tobacco`() {
        coffee.manualDiscount = Discount(BigDecimal("15"), LoyaltyDiscountType.Relative)
        tea.manualDiscount = Discount(BigDecimal("25"), LoyaltyDiscountType.Absolute)
        // 15 % of coffee's 600 is 90.00, while tea's absolute 25 is reported as given, at scale 0,
        // so its string is 25, not 25.00.
        val manual = discounts(DiscountList(null, emptyList(), emptyList()), coffee, tea)
        assertEquals(listOf("90.00"), manual.of(coffee))
        assertEquals(listOf("25"), manual.of(tea))
        // Cleared so the rest of this test sees the items without their manual discounts.
        coffee.manualDiscount = null
        tea.manualDiscount = null

        // 50 points are shared as money in proportion to the prices (600 : 400)
        val bonus = discounts(DiscountList(null, BigDecimal("50"), emptyList(), emptyList()), coffee, tea)
        // The four-argument DiscountList carries 50 points: 50 × 600 / 1000 is 30 and 50 × 400 /
        // 1000 is 20.
        assertEquals(listOf("30.00"), bonus.of(coffee))
        assertEquals(listOf("20.00"), bonus.of(tea))
        // after 50 % off the coffee in the same pass, 70 points follow what is left (300 : 400)
        val half = campaign(LoyaltyDiscountType.Relative, "50", LoyaltyCampaignApplyingTargetType.TO_POSITIONS, link(coffee))
        // The campaign takes 300 of coffee first, and 70 points are then split 300 : 400, giving
        // 70 × 300 / 700 = 30 and 70 × 400 / 700 = 40. The coffee's list shows the campaign before
        // the points.
        val after = discounts(DiscountList(null, BigDecimal("70"), listOf(half), emptyList()), coffee, tea)
        assertEquals(listOf("300.00", "30.00"), after.of(coffee))
        assertEquals(listOf("40.00"), after.of(tea))

        // tobacco takes no discount: 10 % of the order goes to the other goods only
        val cigarettes = item("200", "1").apply {
            // TOBACCO is set on the item's own ProductVariation, which the item helper created
            // with a random id.
            productVariation = productVariation!!.apply { productType = ProductType.TOBACCO }
        }
        // 1200.00 is coffee 600 + tea 400 + cigarettes 200. Only 1000 takes the discount, so 10 %
        // is 100.00 and the cigarettes get no entry at all.
        val withTobacco = Order().apply { priceWithoutDiscount = BigDecimal("1200.00") }
        val tenPercent = MiscSteps.provided<NewLoyaltyManager>().getDiscountInfo(
            DiscountList(null, listOf(campaign(LoyaltyDiscountType.Relative, "10", LoyaltyCampaignApplyingTargetType.TO_ALL)), emptyList()),
            withTobacco, listOf(coffee, tea, cigarettes)
        ).blockingGet()
        assertEquals(emptyList<String>(), tenPercent.of(cigarettes))
        assertEquals(BigDecimal("100.00"), tenPercent.totalDiscount)
    }

    @Test
    fun `gift campaigns give their goods once per fulfilled condition`() {
        val giftId = UUID.randomUUID()
        // A GIFT campaign with discountValue zero gives no money. It names one gift variation in
        // giftLinks and a tea condition in conditionLinksForGiftCampaigns.
        val gift = NewLoyaltyCampaignModel(
            id = UUID.randomUUID(),
            discountType = LoyaltyDiscountType.Absolute,
            discountValue = BigDecimal.ZERO,
            campaignType = CampaignType.GIFT,
            targetType = LoyaltyCampaignApplyingTargetType.TO_ALL,
            selected = true,
            giftLinks = listOf(NewLoyaltyLinkModel(giftId, MenuItemType.VARIATION, 1, IdsType.ACTION_PRODUCT_IDS)),
            actionLinks = null,
            // one gift for every 2 cups of tea: 4 cups give 2 gifts
            conditionLinksForGiftCampaigns = listOf(
                NewLoyaltyLinkModel(tea.productVariationId!!, MenuItemType.VARIATION, 2, IdsType.COND_PRODUCT_IDS)
            ),
        )
        val info = discounts(DiscountList(null, listOf(gift), emptyList()), coffee, tea)
        // Each gift is its own entry carrying giftId, so two fulfilled conditions give two equal
        // entries.
        assertEquals(listOf(giftId, giftId), info.giftedProducts!!.map { it.giftId })
        assertEquals(BigDecimal.ZERO, info.totalDiscount)

        // a stored condition without a count asks for one cup per gift: 4 cups give 4 gifts
        val stored = LoyaltyIdsLinkDatabaseModel(tea.productVariationId!!, MenuItemType.VARIATION, null, null, IdsType.COND_PRODUCT_IDS)
        // The stored link has null where the count would be. Once mapped, it is a condition that
        // tea's quantity 4 meets four times.
        val perCup = gift.copy(conditionLinksForGiftCampaigns = listOf(NewLoyaltyLinkModel.mapToNewLoyaltyLinkModel(stored)))
        assertEquals(4, discounts(DiscountList(null, listOf(perCup), emptyList()), coffee, tea).giftedProducts!!.size)
    }

    @Test
    fun `a card's accumulative discount is the card's own percent, and only with the card on the order`() {
        val card = LoyaltyCard().apply { number = "7700000000036" }
        val cardPercent = LoyaltyCardDiscountValue(discountPercent = BigDecimal("3"), loyaltyCard = card)
        // The card and its 3 % are written through a transaction session, so the engine can only
        // find them through the database, not through these objects.
        MiscSteps.provided<TransactionSessionFactory>().create().use {
            it.createEntity(card)
            it.createEntity(cardPercent)
        }
        val values = MiscSteps.provided<LoyaltyCardDiscountValueRepository>()
        // Polls until the repository returns a non-empty percent list for the card's id, so the
        // discount calls below run only after the value can be read.
        Host.waitFor("the card's percent stored") { values.queryLoyaltyCardDiscountValueByLoyaltyCardId(card.id)?.isNotEmpty() == true }
        // The campaign's own value is 0, so any discount here has to come from the card's stored
        // percent.
        val accumulative = campaign(LoyaltyDiscountType.Relative, "0", LoyaltyCampaignApplyingTargetType.TO_ALL, campaignType = CampaignType.CUMULATIVE)
        val list = DiscountList(null, listOf(accumulative), emptyList())

        // While the order has no loyaltyCardId nothing applies, even though the card and its
        // percent are stored.
        assertEquals(BigDecimal.ZERO, discounts(list, coffee, tea).totalDiscount)
        order.loyaltyCardId = card.id
        val info = discounts(list, coffee, tea)
        // 3 % of 600 is 18.00, and 3 % of 400 is 12.00.
        assertEquals(listOf("18.00"), info.of(coffee))
        assertEquals(listOf("12.00"), info.of(tea))
    }

    /**
     * Blocks on the engine's result for this class's order, so each call sees the order's current
     * state, such as a card id set earlier in the test.
     */
    private fun discounts(list: DiscountList, vararg items: OrderItem): OrderDiscountInfo =
        MiscSteps.provided<NewLoyaltyManager>().getDiscountInfo(list, order, items.toList()).blockingGet()

    /**
     * One item's discounts as plain strings in the engine's order; an empty list means the item
     * got none.
     */
    private fun OrderDiscountInfo.of(item: OrderItem): List<String> =
        orderItemsAndTheirDiscounts.filter { it.orderItemId == item.id }.map { it.discount.toPlainString() }

    /**
     * A count-1 link to one item's variation, which makes that item a campaign target.
     */
    private fun link(item: OrderItem) =
        NewLoyaltyLinkModel(item.productVariationId!!, MenuItemType.VARIATION, 1, IdsType.ACTION_PRODUCT_IDS)

    /**
     * A selected campaign with no gift links. Its links name the target positions, and
     * multiplyCount repeats an absolute discount, as tea's 50 taken twice shows.
     */
    private fun campaign(
        type: LoyaltyDiscountType,
        value: String,
        target: LoyaltyCampaignApplyingTargetType,
        vararg links: NewLoyaltyLinkModel,
        multiply: Int = 1,
        campaignType: CampaignType = CampaignType.DISCOUNT,
    ) = NewLoyaltyCampaignModel(
        id = UUID.randomUUID(),
        discountType = type,
        discountValue = BigDecimal(value),
        campaignType = campaignType,
        targetType = target,
        selected = true,
        giftLinks = null,
        actionLinks = links.toList(),
        multiplyCount = multiply,
    )

    /**
     * A new variation with a random id per item, so a campaign linked to one item cannot match
     * another; quantity × price is the item's share of the order.
     */
    private fun item(price: String, quantity: String) = OrderItem().apply {
        this.price = BigDecimal(price)
        this.quantity = BigDecimal(quantity)
        productVariation = ru.altevel.mainmenu.data.db.model.ProductVariation().apply { id = UUID.randomUUID() }
        order = this@DiscountRulesTest.order
    }
}
