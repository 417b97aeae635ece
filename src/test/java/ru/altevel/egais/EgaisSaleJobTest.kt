/*
 * Runs whole alcohol sales through the retail main menu. EGAIS settings for the company are placed
 * in the cloud and point at a UtmStandIn, and in one test a FauStandIn, started on this machine.
 * menuWithUtm places the settings before the menu opens. scanStamp then adds the wine by typing
 * its stamp into the dialog that asks for it, and the payment helpers carry the order through a
 * cash payment. The assertions read what the UTM, the FAU and FiscalPrinterStandIn recorded.
 */
package ru.altevel.egais

import android.widget.EditText
import devicestub.FiscalPrinterStandIn
import devicestub.FauStandIn
import devicestub.UtmStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.egais.data.AlcoUtmApiRepository
import ru.altevel.egais.domain.model.AlcoOrder
import ru.altevel.egais.domain.model.AlcoOrderWineItem
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.PaymentSteps

/**
 * Selling alcohol with an excise-stamp scan from the program's start: the shop's owner has
 * set up EGAIS through the shop's UTM in the web cabinet (UtmStandIn on this machine); the cashier
 * sells the seed's marked wine, scanning its stamp, for cash.
 */
@RunWith(HostTestRunner::class)
class EgaisSaleJobTest {

    private val company = AuthSteps.Company.RETAIL
    private val stamp = "22N00001XOXMQCOWN7N1UAW2060800900400A3Y4KIDI7ZQEE7WRPIFJ1RPFS3NJYDYH"
    /**
     * Nullable so that stopDevices stops whatever a test started; each test that starts a device
     * stores it here.
     */
    private var utm: UtmStandIn? = null
    private var fau: FauStandIn? = null

    /**
     * Runs after every test, failed ones too, so the next test can start its own devices.
     */
    @After
    fun stopDevices() {
        utm?.stop()
        fau?.stop()
    }

    /** The owner's EGAIS settings (UTM on this machine) in the cloud, then the retail menu with the shift open. */
    private fun menuWithUtm(): android.app.Activity {
        val utm = UtmStandIn.start().also { this.utm = it }
        // The host and port in the JSON come from the started UTM, so the app's cheques reach it;
        // serviceType UTM means no stamp check at scan time.
        Host.cloud.setEgais(company.companyId, """{"companyInn": "7701234567", "companyKpp": "770101001",
            "sellPointName": "Магазин на Ленина", "sellPointAddress": "г. Москва, ул. Ленина, д. 1",
            "utmHost": "${utm.host()}", "utmPort": ${utm.port()}, "serviceType": "UTM"}""")
        return MainmenuSteps.mainMenu(company).also { MainmenuSteps.closeDialogs() }
    }

    /** The wine's stamp scanned; waits until the wine is in the order. */
    private fun scanWine(menu: android.app.Activity) {
        scanStamp(menu)
        // The dialog count must also drop to zero, so the stamp dialog has closed and the wine is
        // the order's one position.
        Host.waitFor("the wine in the order") { PaymentSteps.orderCount(menu) == 1 && MainmenuSteps.dialogs().isEmpty() }
    }

    /** "Напитки" -> the wine -> its stamp scanned in the dialog that asks for it. */
    private fun scanStamp(menu: android.app.Activity) {
        Host.click(menu, "Напитки")
        Host.click(menu, "Вино красное сухое 0,75 л")
        MainmenuSteps.waitForText(menu, "Отсканируйте акцизные марки")
        // the dialog's camera view asks the system for the camera; the cashier scans with the hand scanner
        // and leaves the system's permission dialog unanswered (the device keeps it out of this app)
        val permissionDialog = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // nextStartedActivity takes the permission request off the queue, and it stays unanswered.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permissionDialog?.action)
        // The last dialog is the stamp dialog, and its first EditText receives the scanned text.
        val scanner = MainmenuSteps.dialogs().last().window!!.decorView.let { Host.find(it) { v -> v is EditText } } as EditText
        scanner.setText(stamp + "\n") // the scanner types the stamp and Enter into the dialog's field
    }

    @Test
    fun `sell alcohol with excise-stamp scan - the stamp goes to the UTM and its slip onto the receipt`() {
        val menu = menuWithUtm()
        scanWine(menu)

        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)

        val cheque = utm!!.cheques().single()
        // The UTM received exactly one cheque, with the scanned stamp and the wine's price written
        // with two decimals.
        assertTrue(cheque, cheque.contains("barcode=\"$stamp\"") && cheque.contains("price=\"890.00\""))
        val receipt = FiscalPrinterStandIn.current().documents().last().text()
        // The printer's last document must carry the check address taken from the UTM's answer.
        assertTrue(receipt, receipt.contains("check.egais.ru"))
    }

    @Test
    fun `a stamp the UTM has sold already stops the sale with the UTM's message`() {
        val menu = menuWithUtm()
        val url = "http://${utm!!.host()}:${utm!!.port()}/xml"
        // A cheque for the same stamp from another shop is posted first, so the UTM already counts
        // the stamp as sold.
        provided<AlcoUtmApiRepository>().postCheque(url, AlcoOrder(
            companyInn = "7701234567", companyKpp = "770101001", sellPointName = "Другой магазин",
            sellPointAddress = "Москва", fnFactoryNumber = "9999078900009999", userId = "user-2",
            shiftNumber = 1, documentNumber = 1, wineItems = listOf(AlcoOrderWineItem(stamp, BigDecimal("890")))
        )).blockingGet()
        // The document count is taken now, so the check after payment proves that the refused sale
        // printed nothing.
        val receiptsBefore = FiscalPrinterStandIn.current().documents().size
        // With the UTM service nothing checks the stamp at scan time, so the wine still enters the
        // order.
        scanWine(menu)

        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        // The refusal comes at payment, when the cheque is sent, and the payment screen shows the
        // UTM's message.
        Host.waitFor("the UTM's refusal") { Host.screen(payFlow).contains("Марка $stamp уже продана") }
        // nothing was printed and the UTM kept only the other shop's cheque
        assertEquals(receiptsBefore, FiscalPrinterStandIn.current().documents().size)
        assertEquals(1, utm!!.cheques().size)
    }

    @Test
    fun `with the FAU the stamp is checked at the scan - a wine below the minimum price is refused and not added`() {
        val utm = UtmStandIn.start().also { this.utm = it }
        // The last argument is the minimum price the FAU enforces: the wine's 890 is below 1000,
        // so the check refuses it.
        val fau = FauStandIn.start("kassir", "secret1", "7701234567", 1000.0).also { this.fau = it }
        // serviceType FAU, with both the FAU's and the UTM's addresses, makes the app check each
        // stamp with the FAU when it is scanned.
        Host.cloud.setEgais(company.companyId, """{"companyInn": "7701234567", "companyKpp": "770101001",
            "sellPointName": "Магазин на Ленина", "sellPointAddress": "г. Москва, ул. Ленина, д. 1",
            "fauHost": "${fau.host()}", "fauPort": ${fau.port()}, "fauUsername": "kassir", "fauPassword": "secret1",
            "utmHost": "${utm.host()}", "utmPort": ${utm.port()}, "serviceType": "FAU"}""")
        val menu = MainmenuSteps.mainMenu(company).also { MainmenuSteps.closeDialogs() }

        // scanStamp is used rather than scanWine, because the wine must stay out of the order and
        // a wait for one position would never end.
        scanStamp(menu)
        MainmenuSteps.waitForText(menu, "Цена ниже минимальной розничной цены")
        assertTrue(MainmenuSteps.screen(menu).contains("Dialog: AddToOrderInfoDialog\n  Алкогольная продукция"))
        assertEquals(0, PaymentSteps.orderCount(menu))
        val check = fau.requests().single()
        // The FAU recorded a single request: the check action, carrying the stamp and 890.0 as
        // total_price.
        assertTrue(check, check.contains("\"action\":\"check\"") && check.contains(stamp) && check.contains("\"total_price\":890.0"))
    }
}
