/*
 * Covers the Kyrgyz setup. A first run registered for Kyrgyzstan loads the OFD's lists into the
 * printer's tax tables, the device's catalogue and the cloud cabinet. The file also checks
 * KirgiziaUseCase's price arithmetic and a cash sale from the Kyrgyz main menu, whose receipt is
 * read back from FiscalPrinterStandIn. The first test's steps must run in order, since each screen
 * comes from the one before, and endApp runs after every test, failed ones included.
 */
package ru.altevel.kirgizia

import com.google.gson.JsonParser
import devicestub.FiscalPrinterStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.kirgizia.data.model.db.KirgiziaSt
import ru.altevel.kirgizia.data.model.db.KirgiziaVat
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase

/** The Kyrgyz OFD's reference lists and taxes, kept on the device, the fiscal printer and the cloud. */
@RunWith(HostTestRunner::class)
class KyrgyzReferenceTest {

    private val company = AuthSteps.Company.RETAIL

    @After
    fun endApp() = PaymentSteps.endApp()

    @Test
    fun `Kyrgyz reference data and taxes`() {
        // The first run is walked by hand: the country, the welcome screen, the device code, the
        // owner's PIN, then opening the shift on the first screen.
        val registration = CoreSteps.firstRun(country = "Кыргызстан", businessType = company.businessType)
        Host.waitFor("the welcome screen") { AuthSteps.fragments(registration).contains("RegistrationWelcomeFragment") }
        AuthSteps.signInByDeviceCode(registration, company.registrationCode)
        AuthSteps.enterPin(registration, company.ownerPin)
        ShiftSteps.openShift(AuthSteps.firstScreen(registration))

        // the OFD's lists passed the fiscal drive's signature check and their rates went into the printer's tax tables
        val printer = FiscalPrinterStandIn.current()
        // Each table's slots become pairs of code and rate in slot order, so the comparisons below
        // also check the order.
        fun rates(type: String) = printer.taxTable(type)!!.getAsJsonArray("slots")
            .map { it.asJsonObject["taxRateCode"].asInt to it.asJsonObject["taxRateValue"].asBigDecimal }
        // BigDecimal equality counts the scale, so the rates are written with two decimals, as the
        // printer holds them.
        assertEquals(listOf(1 to BigDecimal("12.00"), 2 to BigDecimal("0.00")), rates("vat"))
        assertEquals(listOf(1 to BigDecimal("2.00"), 2 to BigDecimal("1.00"), 3 to BigDecimal("0.00")), rates("sales"))

        // the catalogue of positions is kept on the device
        val kyrgyz = MiscSteps.provided<KirgiziaUseCase>()
        // The positions must come back in exactly this order.
        assertEquals(listOf("Хлеб", "Молоко", "Услуги связи", "Пополнение мобильного баланса"),
            kyrgyz.getAllPositions().blockingGet().map { it.name })

        // and the company's taxes went to the cloud
        Host.waitFor("the taxes in the cloud") { JsonParser.parseString(Host.cloud.cabinet(company.companyId, "kgTaxes")).asJsonObject.size() == 3 }
        // The wait above ensures that all three sections have arrived; only then is the cabinet
        // read for its details.
        val taxes = JsonParser.parseString(Host.cloud.cabinet(company.companyId, "kgTaxes")).asJsonObject
        // The cloud's values may carry a different scale, so trailing zeros are stripped: 12.00
        // and 12 both become 12.
        assertEquals(setOf(1 to BigDecimal("12"), 2 to BigDecimal("0")), taxes.getAsJsonArray("value-added-tax")
            .map { it.asJsonObject["taxCode"].asInt to it.asJsonObject["taxValue"].asBigDecimal.stripTrailingZeros() }.toSet())
        // each sales tax once for cash and once for cashless payments
        assertEquals(setOf(1, 2, 3).flatMap { listOf(it to true, it to false) }.toSet(), taxes.getAsJsonArray("sales-tax")
            .map { it.asJsonObject["taxCode"].asInt to it.asJsonObject["cashless"].asBoolean }.toSet())
    }

    @Test
    fun `a price with VAT and sales tax loses only the sales tax share`() {
        val kyrgyz = MiscSteps.provided<KirgiziaUseCase>()
        // 114 = 100 net + 12 VAT + 2 sales tax
        assertEquals(BigDecimal("112.00"), kyrgyz.correctPriceBySt(BigDecimal("2"), BigDecimal("12"), BigDecimal("114")))
        // Both results fit removing the share st/(100+vat+st) of the price: 114 × 2/114 = 2 leaves
        // 112.00, and 100 × 1/113 ≈ 0.88 leaves 99.12.
        assertEquals(BigDecimal("99.12"), kyrgyz.correctPriceBySt(BigDecimal("1"), BigDecimal("12"), BigDecimal("100")))
        // With no sales tax the result is zero, not the unchanged price.
        assertEquals(BigDecimal.ZERO, kyrgyz.correctPriceBySt(null, BigDecimal("12"), BigDecimal("100")))
        // the sales tax within a discounted line: 2 x 57 - 0 -> 2.00
        assertEquals(BigDecimal("2.00"), kyrgyz.correctDiscount(KirgiziaSt(1, BigDecimal("2")), KirgiziaVat(1, BigDecimal("12")),
            BigDecimal("57"), BigDecimal("2"), BigDecimal.ZERO))
    }

    @Test
    fun `a Kyrgyz cash register sells a catalogue position for cash or card only, the receipt line carrying its Kyrgyz tax codes`() {
        FiscalPrinterStandIn.current().setRegistration(true, "COMMODITY", "SERVICE")
        val menu = MainmenuSteps.kyrgyzMainMenu(company)
        MainmenuSteps.closeDialogs()
        // a position of the OFD's catalogue (its VAT and sales tax) at the typed price, as the main menu's Kyrgyz catalogue tab sells it
        MainmenuSteps.waitForText(menu, "Хлеб")
        Host.click(menu, "Хлеб")
        MainmenuSteps.waitForText(menu, "В чек")
        val card = MainmenuSteps.dialogs().last().window!!.decorView
        // The price is typed into the card's price field; the order panel then shows it with a
        // decimal comma, as 45,00.
        MainmenuSteps.type(card.findViewById(ru.altevel.mainmenu.R.id.priceLabelEditText), "45")
        MainmenuSteps.clickInDialog("В чек")
        Host.waitFor("the position in the order") { MainmenuSteps.orderPanel(menu).startsWith("1 шт. 45,00") }
        val payFlow = PaymentSteps.pay(menu)
        val methods = Host.screen(payFlow)
        assertTrue(methods, methods.contains("Наличные") && methods.contains("Карта"))
        // Only cash and card are offered; combined payment and the QR option are absent.
        assertFalse(methods, methods.contains("Комбооплата") || methods.contains("QR-код СБП"))

        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        // single fails unless the sale printed exactly one receipt.
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        // A receipt's items hold more than positions, so the first item of type position is
        // picked.
        val position = receipt.task.getAsJsonArray("items").map { it.asJsonObject }.first { it["type"].asString == "position" }
        val tax = position.getAsJsonObject("tax")
        // The position's tax carries a vatCode and no type field; on failure the whole task is
        // shown.
        assertTrue(receipt.task.toString(), tax.has("vatCode") && !tax.has("type"))
        // compareTo ignores the scale, so a total of 45.00 equals 45.
        assertEquals(0, BigDecimal("45").compareTo(receipt.total))
    }
}
