/*
 * Exercises ReceiptHelper, which turns one order position into the list of lines the fiscal
 * printer receives, and which shortens item names. Each prepareReceiptItems call passes the type,
 * name, price, quantity, discount and tax section code, and can also pass a payment method, a
 * custom amount or marking codes. One position may come back as several lines, and the tests check
 * that those lines still add up to the position. The tests share one helper, and the Kyrgyz case
 * builds its own with isKirgizia set.
 */
package ru.altevel.payment

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.HostTestRunner
import ru.altevel.base.presentation.ui.utils.Money
import ru.altevel.base.utils.base64.Base64Encoder
import ru.altevel.payment.domain.utils.ReceiptHelper
import ru.zenlalio.print.lib.data.model.ImcParams
import ru.zenlalio.print.lib.data.model.ImcParamsHolder
import ru.zenlalio.print.lib.data.model.InfoCheckResult
import ru.zenlalio.print.lib.data.model.PaymentMethod
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.zenlalio.print.lib.data.model.Vat

/** Receipt positions as the app hands them to the fiscal printer: amounts, rounding, taxes, marking codes. */
@RunWith(HostTestRunner::class)
class ReceiptBuildingTest {

    private val helper = ReceiptHelper(Base64Encoder())

    /**
     * Builds Money from a decimal string, so prices go in exactly as written, with no binary
     * floating-point step.
     */
    private fun money(value: String) = Money.create(BigDecimal(value))

    /**
     * The status fields are fixed, so codes differ only by serial, and the serial is what
     * identifies each coded line.
     */
    private fun code(serial: String) = ImcParamsHolder(
        ImcParams(imc = serial, itemEstimatedStatus = 1, itemInfoCheckResult = InfoCheckResult.getFromCode(15)), null)

    @Test
    fun `amounts are price times quantity rounded half up and the VAT section maps to the printer's rate`() {
        val weighed = helper.prepareReceiptItems(PaymentObjectType.COMMODITY, "Сыр", money("99.99"), BigDecimal("0.335"),
            money("0"), 3, null, null).single()
        // 99.99 × 0.335 = 33.49665, and rounding half up at two places gives 33.50 because the
        // third decimal is 6.
        assertEquals(BigDecimal("33.50"), weighed.amount) // 33.49665
        // On a Russian receipt, section 3 maps to the printer's VAT_20.
        assertEquals(Vat.VAT_20, weighed.tax.vat)
        val taxes = listOf<Byte>(1, 2, 4, 5, 6, 9).map {
            helper.prepareReceiptItems(PaymentObjectType.SERVICE, "Услуга", money("10"), BigDecimal.ONE, money("0"), it, null, null)
                .single().tax.vat
        }
        // Sections 4 and 9 both give NONE, so one printer rate can stand for several section
        // codes.
        assertEquals(listOf(Vat.VAT_0, Vat.VAT_10, Vat.NONE, Vat.VAT_110, Vat.VAT_120, Vat.NONE), taxes)
        // a Kyrgyz receipt carries the VAT and sales-tax codes as they are
        val kg = ReceiptHelper(Base64Encoder(), isKirgizia = true).prepareReceiptItems(PaymentObjectType.COMMODITY, "Нан",
            money("30"), BigDecimal.ONE, money("0"), 12, null, null, stCode = 2).single()
        // Code that reads tax.vat must be ready for null on these receipts.
        assertNull(kg.tax.vat)
        assertEquals(12.toByte(), kg.tax.vatCode)
        assertEquals(2.toByte(), kg.tax.salesCode)
    }

    @Test
    fun `a prepayment that does not divide evenly is split so that the lines add up to the sum paid`() {
        val lines = helper.prepareReceiptItems(PaymentObjectType.COMMODITY, "Стул", money("50"), BigDecimal("3"),
            money("0"), 3, null, null, paymentMethod = PaymentMethod.PREPAYMENT, customPaymentAmount = BigDecimal("100.00"))
        // Paying 100.00 for 3 units at 50 gives 100 / 3 = 33.33 a unit with one cent left over, so
        // 2 units go at 33.33 and the last unit at 33.34: 66.66 + 33.34 = 100.00.
        assertEquals(listOf(BigDecimal("2"), BigDecimal.ONE), lines.map { it.quantity })
        assertEquals(listOf(BigDecimal("33.33"), BigDecimal("33.34")), lines.map { it.price })
        assertEquals(BigDecimal("100.00"), lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.amount })
        // Each split line keeps the payment method that was passed in.
        lines.forEach { assertEquals(PaymentMethod.PREPAYMENT, it.paymentMethod) }
    }

    @Test
    fun `each marking code gets a line of its own and the uncoded rest keeps the rest of the discount`() {
        val lines = helper.prepareReceiptItems(PaymentObjectType.COMMODITY_WITH_MARKING, "Сигареты", money("150"),
            BigDecimal("3"), money("30"), 3, null, listOf(code("A1"), code("A2")))
        // Three units with two codes give one line per code plus one line for the remaining
        // uncoded unit.
        assertEquals(3, lines.size)
        assertEquals(listOf("A1", "A2", null), lines.map { it.imcParams?.imc })
        // The leftover line is typed COMMODITY_WITHOUT_MARKING, even though the position came in
        // as marked.
        assertEquals(listOf(PaymentObjectType.COMMODITY_WITH_MARKING, PaymentObjectType.COMMODITY_WITH_MARKING,
            PaymentObjectType.COMMODITY_WITHOUT_MARKING), lines.map { it.paymentObject })
        assertEquals(listOf(BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE), lines.map { it.quantity })
        // The amounts add up to 3 × 150 with the 30 discount not taken off; the discount is spread
        // over infoDiscountAmount instead.
        assertEquals(BigDecimal("450.00"), lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.amount })
        // compareTo compares value only, so a sum with a different scale from 30 still matches.
        assertEquals(0, BigDecimal("30").compareTo(lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.infoDiscountAmount }))
        // more codes than units: only as many coded lines as units
        val fewer = helper.prepareReceiptItems(PaymentObjectType.COMMODITY_WITH_MARKING, "Сигареты", money("150"),
            BigDecimal("1"), money("0"), 3, null, listOf(code("A1"), code("A2")))
        // With one unit, the second code is dropped and no uncoded line is added.
        assertEquals(listOf("A1"), fewer.map { it.imcParams?.imc })
    }

    @Test
    fun `an item name with modifiers is kept within 128 characters`() {
        // A short name is joined to its modifier with a comma, and no separate modifier text is
        // returned.
        assertEquals("Кофе, Сироп" to null, helper.getOrderItemName("Кофе", "Сироп"))
        val long = "Ж".repeat(130)
        val (name, modifiers) = helper.getOrderItemName(long, "Сироп")
        // The name with its modifier would pass the limit, so the name is cut to 125 characters
        // plus an ellipsis, 128 in all, and the modifier moves to the labelled second value.
        assertEquals(128, name.length)
        assertEquals("Ж".repeat(125) + "...", name)
        assertEquals("Модификаторы: Сироп", modifiers)
    }
}
