/*
 * Checks how ApplyLoyaltyDiscountUseCase turns an order's lines into the sum to pay. Each test
 * builds lines with item(), installs them as the current order through CurrentOrderProvider, calls
 * the use case directly, and reads back the prices it wrote onto the shared Order and its lines.
 * Discounts come from NewLoyaltyManager through discountOf, so the use case gets the manager's own
 * discount info, not a hand-built one.
 */
package ru.altevel.order

import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign.CampaignType
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignApplyingTargetType
import ru.altevel.loyalty.data.db.model.LoyaltyDiscountType
import ru.altevel.loyalty.domain.NewLoyaltyManager
import ru.altevel.loyalty.domain.model.DiscountList
import ru.altevel.loyalty.domain.model.NewLoyaltyCampaignModel
import ru.altevel.mainmenu.data.db.model.ProductVariation
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase
import ru.zenlalio.print.lib.data.model.PaymentMethod

/**
 * The sum the buyer pays for the current order: discounts laid on the items, the rounding to whole
 * roubles, and the amounts of advance and prepayment lines (ApplyLoyaltyDiscountUseCase over the
 * app's current order, as the order's price update runs it).
 */
@RunWith(HostTestRunner::class)
class OrderTotalsTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * Order. The 1000.00 equals the first test's lines (2 × 300 + 4 × 100).
     */
    private val order = Order().apply { priceWithoutDiscount = BigDecimal("1000.00") }
    private val current = MiscSteps.provided<CurrentOrderProvider>()
    private val apply = MiscSteps.provided<ApplyLoyaltyDiscountUseCase>()

    @Test
    fun `a discount of 100,35 leaves 899,65 to pay, or 899 when cents are rounded away`() {
        val coffee = item("300", "2")
        val tea = item("100", "4")
        current.createOrder(order, listOf(coffee, tea))

        // Without rounding, the discount passes through to the cent: 1000.00 − 100.35 = 899.65,
        // and the two lines' shares add up to exactly 100.35.
        apply.apply(discountOf("100.35", coffee, tea), false)
        assertEquals(BigDecimal("899.65"), order.price)
        assertEquals(BigDecimal("100.35"), coffee.loyaltyDiscount + tea.loyaltyDiscount)

        // With rounding on, 899.65 drops to 899. The 0.65 cut away joins the discount: 100.35 +
        // 0.65 = 101, on the lines and on the order's loyaltyDiscount alike.
        apply.apply(discountOf("100.35", coffee, tea), true)
        // This uses compareTo, not equals, because BigDecimal.equals also compares scale, so 899
        // and 899.00 would differ.
        assertEquals(0, BigDecimal("899").compareTo(order.price))
        assertEquals(0, BigDecimal("101").compareTo(coffee.loyaltyDiscount + tea.loyaltyDiscount))
        assertEquals(0, BigDecimal("101").compareTo(order.loyaltyDiscount!!.discountValue))

        apply.resetDiscounts()
        // equals here means resetDiscounts must bring back priceWithoutDiscount with its scale of
        // two decimals.
        assertEquals(BigDecimal("1000.00"), order.price)
    }

    @Test
    fun `advance and prepayment lines count with their paid amounts`() {
        val goods = item("300", "1")
        // an advance received earlier is set off against the order: never more than the goods cost
        val advance = item("500", "1").apply {
            paymentMethod = PaymentMethod.ADVANCE
            customPaymentAmount = BigDecimal("500")
        }
        current.createOrder(order, listOf(goods, advance))
        // An advance of 500 against goods of 300 leaves nothing to pay, and the use case itself
        // trims the line's customPaymentAmount down to 300.
        assertEquals(0, BigDecimal.ZERO.compareTo(apply.getTotalPriceToPayWithDiscount()))
        assertEquals(0, BigDecimal("300").compareTo(advance.customPaymentAmount))

        advance.customPaymentAmount = BigDecimal("200")
        // A smaller advance is taken as given: 300 − 200 leaves 100 to pay.
        assertEquals(0, BigDecimal("100").compareTo(apply.getTotalPriceToPayWithDiscount()))

        // a prepayment line is paid in part now; the set-off of a prepayment takes the rest
        val prepaid = item("100", "1").apply {
            paymentMethod = PaymentMethod.PREPAYMENT
            customPaymentAmount = BigDecimal("30")
        }
        val setOff = item("100", "1").apply {
            paymentMethod = PaymentMethod.FULL_PAYMENT
            customPaymentAmount = BigDecimal("30")
        }
        // The same Order object is handed over again with two fresh lines of 100 each, both with a
        // paid amount of 30. The use case is expected to report 100 to pay for them.
        current.createOrder(order, listOf(prepaid, setOff))
        assertEquals(0, BigDecimal("100").compareTo(apply.getTotalPriceToPayWithDiscount()))
    }

    @Test
    fun `the order's price is not summed when the order is gone, and nothing fails`() {
        current.createOrder(order, listOf(item("300", "1")))
        current.deleteOrder()
        // initOriginalOrderPrice returns a reactive stream. With no current order, it must neither
        // emit a price nor signal an error.
        MiscSteps.provided<OrderManagerActionsUseCase>().initOriginalOrderPrice().test().assertNoErrors().assertNoValues()
    }

    /**
     * Builds a discount of [money] roubles as one selected, absolute campaign applied to all
     * lines, with a new random id on each call. It blocks until NewLoyaltyManager returns the
     * discount info for [items] of this order.
     */
    private fun discountOf(money: String, vararg items: OrderItem) =
        MiscSteps.provided<NewLoyaltyManager>().getDiscountInfo(
            DiscountList(
                null,
                listOf(
                    NewLoyaltyCampaignModel(
                        id = UUID.randomUUID(),
                        discountType = LoyaltyDiscountType.Absolute,
                        discountValue = BigDecimal(money),
                        campaignType = CampaignType.DISCOUNT,
                        targetType = LoyaltyCampaignApplyingTargetType.TO_ALL,
                        selected = true,
                        giftLinks = null,
                        actionLinks = null,
                    )
                ),
                emptyList()
            ),
            order, items.toList()
        ).blockingGet()

    /**
     * Each line gets its own ProductVariation with a random id, so no two lines share a variation,
     * and each line points back at the test's order.
     */
    private fun item(price: String, quantity: String) = OrderItem().apply {
        this.price = BigDecimal(price)
        this.quantity = BigDecimal(quantity)
        productVariation = ProductVariation().apply { id = UUID.randomUUID() }
        order = this@OrderTotalsTest.order
    }
}
