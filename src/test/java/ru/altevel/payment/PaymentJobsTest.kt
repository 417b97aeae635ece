/*
 * Runs the payment screen's jobs end to end. Each test starts from the main menu, adds goods
 * through PaymentSteps, opens the pay flow and chooses a method, then checks what
 * FiscalPrinterStandIn registered and printed, what the card terminal's batch recorded and which
 * requests reached `Host.cloud`. Methods locked by the tariff are checked twice in one test: first
 * the lock, then a subscription granted by MiscSteps, after which the pay flow is closed and
 * opened again. The prices behind the sums are kefir 79,00 ₽ and milk 89,90 ₽. `terminalUsed` is
 * set by every test that pairs a bank terminal or SoftPOS, so that `endApp` unpairs it.
 */
package ru.altevel.payment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import devicestub.CardTerminalBatch
import devicestub.FiscalPrinterStandIn
import devicestub.SberbankTerminalStandIn
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.manager.TerminalManager

/** The payment jobs, each from the program's start, against the fiscal printer and the card terminal stand-ins. */
@RunWith(HostTestRunner::class)
class PaymentJobsTest {

    /**
     * Read by `endApp`; set by the `terminal()` helper and by the SoftPOS test.
     */
    private var terminalUsed = false

    /**
     * A terminal used by a test is released, as the terminal tests do (its SDK keeps the connection
     * for the process), and the app ends with its test.
     */
    @After
    fun endApp() {
        if (terminalUsed) MiscSteps.provided<TerminalManager>().unpair()
        PaymentSteps.endApp()
    }

    @Test
    fun `start payment and choose a method`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)

        // the methods of the sell point and what keeps each of them: no bank terminal, the tariff
        val methods = Host.screen(payFlow)
        // An exact match of the rendered list: every method is followed by the line that explains
        // why it is unavailable, indented by two spaces after each newline.
        assertTrue(methods, methods.contains("Наличные\n  Карта\n  Банковский терминал не подключён\n  Комбооплата\n  Банковский терминал не подключён\n  QR-код СБП\n  Недоступно на текущем тарифе"))
        // the cloud's own script ("Оплата по счёту", no fiscal records) is not offered on a fiscal shift
        assertFalse(methods, methods.contains("Оплата по счёту"))

        PaymentSteps.choose(payFlow, "Наличные")
        Host.waitFor("the cash screen") { AuthSteps.fragments(payFlow).contains("PayFlowCashInputFragment") }
        // One kefir, so the cash screen shows 79,00 ₽.
        assertTrue(Host.screen(payFlow).contains("Оплата наличными\n  79,00 ₽"))
    }

    @Test
    fun `cash payment with change (and too little cash)`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Молоко 3,2% 1 л", times = 2)
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")

        // 100 ₽ for 179,80 ₽: the payment cannot be confirmed
        PaymentSteps.handOver(payFlow, cash = null, "100 ₽")
        // The first 100 ₽ is short of 179,80 ₽, so the flow stays on the cash input and cannot be
        // confirmed.
        assertEquals("PayFlowCashInputFragment", AuthSteps.fragments(payFlow).last())
        assertFalse(PaymentSteps.enabled(payFlow, "Подтвердить"))

        // another 100 ₽: 20,20 ₽ change
        PaymentSteps.handOver(payFlow, cash = null, "100 ₽")
        // The two handovers add up to 200 ₽, and 200,00 − 179,80 = 20,20 ₽ change.
        Host.waitFor("the change") { Host.screen(payFlow).contains("Оплата проведена. Выдайте сдачу") }
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("20,20 ₽\n  Сдача"))

        // the fiscal receipt: 2 x 89.90, 200 in cash, 20.20 change; the drawer keeps the sale
        val printer = FiscalPrinterStandIn.current()
        val receipt = printer.receipts().single()
        assertEquals("sell", receipt.type)
        // assertEquals on BigDecimal also compares scale, so the total must be exactly 179.80 with
        // two decimals.
        assertEquals(BigDecimal("179.80"), receipt.total)
        val text = receipt.text()
        // The padding spaces are part of the printed layout and must match exactly.
        assertTrue(text, text.contains("2 x 89.90                =179.80"))
        assertTrue(text, text.contains("НАЛИЧНЫМИ                =200.00"))
        assertTrue(text, text.contains("СДАЧА                     =20.20"))
        // The drawer holds the sale's 179.80, not the 200.00 handed over, because the change went
        // back out.
        assertEquals(0, BigDecimal("179.80").compareTo(printer.cashInDrawer()))
    }

    /** A bank terminal on USB, paired and connected as the terminal settings leave it. */
    private fun terminal(): SberbankTerminalStandIn =
        SberbankTerminalStandIn(SberbankTerminalStandIn.Model.KOZEN_P12).also {
            it.plugIn(RuntimeEnvironment.getApplication())
            // Set as soon as the terminal is plugged in, so a failure further on still releases
            // it.
            terminalUsed = true
        }

    @Test
    fun `card payment on a bank terminal`() {
        val terminal = terminal()
        val menu = PaymentSteps.mainMenu()
        // The terminal is connected after the main menu has started and before the order is paid.
        HwSteps.connectTerminal(DeviceCode.KOZEN_P12)
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Карта")
        PaymentSteps.done(payFlow)

        // the terminal approved 79.00, the receipt was paid electronically
        val operation = terminal.batch().last()
        assertEquals(CardTerminalBatch.Kind.PAYMENT, operation.kind)
        assertTrue(operation.approved)
        assertEquals(0, BigDecimal("79").compareTo(operation.amount))
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertTrue(receipt.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(receipt.text()))
    }

    @Test
    fun `a card the bank declines leaves the order unpaid`() {
        val terminal = terminal()
        // Every amount above 50 is declined, so the kefir's 79 is refused.
        terminal.batch().declineAbove(BigDecimal("50"))
        val menu = PaymentSteps.mainMenu()
        HwSteps.connectTerminal(DeviceCode.KOZEN_P12)
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Карта")

        // A longer limit of 30 is given for the bank's answer than the other waits use.
        Host.waitFor("the bank's answer", 30) { terminal.batch().journal().isNotEmpty() }
        assertEquals(CardTerminalBatch.Refusal.DECLINED, terminal.batch().last().refusal)
        Host.waitFor("the refusal on the screen") { Host.screen(payFlow).contains("Ошибка оплаты") }
        assertTrue(FiscalPrinterStandIn.current().receipts().isEmpty())
        // With no receipt registered and the screen still open, the order stays unpaid.
        assertFalse(payFlow.isFinishing)
    }

    @Test
    fun `SoftPOS card payment on the cash register itself`() {
        val core = PaymentSteps.installSoftPos()
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.connectSoftPos(core)
        // SoftPOS is connected through the payment steps rather than the hardware steps, but it is
        // still unpaired in `endApp`.
        terminalUsed = true

        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Карта")
        try {
            Host.waitFor("the receipt of the card payment", 40) { FiscalPrinterStandIn.current().receipts().isNotEmpty() }
        } catch (e: AssertionError) {
            // A timeout is rethrown with the pay flow's screen dump as its message.
            throw AssertionError(MainmenuSteps.screen(payFlow), e)
        }
        val operation = core.batch().last()
        assertEquals(CardTerminalBatch.Kind.PAYMENT, operation.kind)
        assertEquals(0, BigDecimal("79").compareTo(operation.amount))
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertTrue(receipt.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(receipt.text()))
    }

    /** Waits as Host.waitFor does; a failure shows the screen and its dialogs. */
    private fun waitOn(activity: Activity, what: String, done: () -> Boolean) {
        try {
            Host.waitFor(what, done = done)
        } catch (e: AssertionError) {
            throw AssertionError("no $what:\n" + MainmenuSteps.screen(activity), e)
        }
    }

    /** The QR code that the QR payment screen shows, read as a buyer's camera reads it. */
    private fun shownQrCode(payFlow: Activity): String {
        var code: String? = null
        waitOn(payFlow, "the QR code") {
            val image = payFlow.findViewById<ImageView>(R.id.qrCodeImage)
            // Returning false keeps the wait going while the view is missing or hidden, or while
            // its drawable is not yet a bitmap.
            val bitmap = (image?.takeIf { it.isShown }?.drawable as? BitmapDrawable)?.bitmap ?: return@waitOn false
            val pixels = IntArray(bitmap.width * bitmap.height)
            // The stride equals the width, so the ARGB values fill `pixels` row by row, as
            // RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            code = try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                null // not the code yet (the layout's placeholder)
            }
            code != null
        }
        // Not null here, because `waitOn` returns only after the block has seen a decoded code.
        return code!!
    }

    /** The buyer's bank app: pays ("pay") or refuses ("decline") the payment of the QR [link]. */
    private fun buyer(link: String, action: String) {
        // Swaps the `/qr/pay/` segment for the action, so the request reaches the same transaction
        // id that ends the link.
        val connection = URL(link.replace("/qr/pay/", "/qr/$action/")).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun `QR payment behind the tariff's lock`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        var payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "QR-код СБП")

        // the tariff's lock instead of the QR code; nothing is registered
        Host.waitFor("the lock") { MainmenuSteps.dialogs().isNotEmpty() }
        assertFalse(AuthSteps.fragments(payFlow).contains("PayFlowQrCodeFragment"))
        // The lock comes before the QR service is contacted: no register request was sent.
        assertFalse(Host.cloud.requests().contains("POST /v1/qr/register"))
        MainmenuSteps.closeDialogs()

        // the test's own grant; the cashier goes back and pays again
        MiscSteps.grant(Subscription.QR_PAYMENT)
        // The pay flow is closed and opened again, so the new grant is read when the method is
        // chosen.
        payFlow.onBackPressed()
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
        Host.endFinished()
        payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "QR-код СБП")

        // the QR code shown is the link the QR payments service registered; the buyer pays by it
        val link = shownQrCode(payFlow)
        assertTrue(link, link.startsWith(Host.cloud.baseUrl() + "qr/pay/"))
        // The transaction id is the last path segment of the decoded link; it is used later to
        // query the status and check the refund.
        val transaction = link.substringAfterLast('/')
        // The payment is still in progress until the buyer's call below.
        assertEquals("IN_PROGRESS", Host.cloud.qrPaymentStatus(transaction))
        buyer(link, "pay")
        val printer = FiscalPrinterStandIn.current()
        waitOn(payFlow, "the receipt of the QR payment") { printer.receipts().isNotEmpty() }
        val receipt = printer.receipts().single()
        assertEquals("sell", receipt.type)
        assertTrue(receipt.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(receipt.text()))
        MainmenuSteps.waitForText(payFlow, "Закрыть")
        Host.click(payFlow, "Закрыть")
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
        Host.endFinished()

        // a second order: the buyer refuses its QR code in the bank app; it stays unpaid
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Молоко 3,2% 1 л", times = 2)
        payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "QR-код СБП")
        val declined = shownQrCode(payFlow)
        // Each order gets a new link, so a refusal cannot touch the paid transaction.
        assertNotEquals(link, declined)
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("179,80 ₽"))
        buyer(declined, "decline")
        MainmenuSteps.waitForText(payFlow, "Не удалось получить статус оплаты по QR-коду")
        // After the refusal the receipt count is still one, the first sale's.
        assertEquals(1, printer.receipts().size)
        Host.click(payFlow, "Закрыть")
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
        // The order count after closing the screen is two, the refused order included.
        assertEquals(2, PaymentSteps.orderCount(menu))

        // the QR sale refunded from the payment history: the money goes back through the QR service
        val history = PaymentSteps.history(menu)
        Host.waitFor("the sale in the history") { Host.screen(history).contains("79,00 ₽") }
        Host.click(history, "79,00 ₽")
        Host.waitFor("the sale's details") { AuthSteps.fragments(history).contains("PaymentHistoryDetailedFragment") }
        Host.click(history, "Возврат")
        MainmenuSteps.waitForText(history, "Выберите товары для возврата")
        MainmenuSteps.clickInDialog("Выбрать все")
        MainmenuSteps.clickInDialog("Далее")
        MainmenuSteps.waitForText(history, "Причина возврата")
        MainmenuSteps.clickInDialog("Далее")
        waitOn(history, "the refund receipt") { printer.receipts().size == 2 }
        // The refund went through the QR service, and that transaction is now marked refunded.
        assertTrue(Host.cloud.requests().contains("POST /v1/qr/refund"))
        assertEquals("REFUNDED", Host.cloud.qrPaymentStatus(transaction))
        val refund = printer.receipts().last()
        assertEquals("sellReturn", refund.type)
        assertTrue(refund.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(refund.text()))
    }

    @Test
    fun `combined cash and card behind the tariff's lock`() {
        val terminal = terminal()
        val menu = PaymentSteps.mainMenu()
        HwSteps.connectTerminal(DeviceCode.KOZEN_P12)
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Молоко 3,2% 1 л")
        var payFlow = PaymentSteps.pay(menu)
        val methods = Host.screen(payFlow)
        // The combined method is offered but marked as locked by the tariff.
        assertTrue(methods, methods.contains("Комбооплата\n  Недоступно на текущем тарифе"))
        PaymentSteps.choose(payFlow, "Комбооплата")

        Host.waitFor("the lock") { MainmenuSteps.dialogs().isNotEmpty() }
        assertFalse(AuthSteps.fragments(payFlow).contains("PayFlowCashInputFragment"))
        // The lock stops the flow before the terminal is asked for anything.
        assertTrue(terminal.batch().journal().isEmpty())
        MainmenuSteps.closeDialogs()

        // the test's own grant; the cashier goes back and pays again
        MiscSteps.grant(Subscription.COMBO_PAYMENT)
        payFlow.onBackPressed()
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
        Host.endFinished()
        payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Комбооплата")
        MainmenuSteps.waitForText(payFlow, "Оплатить часть суммы наличными, а остаток картой?")
        MainmenuSteps.clickInDialog("Да")

        // 100 ₽ in cash of 168,90 ₽, the rest on the card
        ShiftSteps.calculator(payFlow, "100")
        PaymentSteps.tap(payFlow, "Подтвердить")
        PaymentSteps.done(payFlow)

        // the terminal took the rest; one receipt with both sums, then the terminal's slip
        val operation = terminal.batch().journal().single()
        assertEquals(CardTerminalBatch.Kind.PAYMENT, operation.kind)
        assertTrue(operation.approved)
        assertEquals(0, BigDecimal("68.90").compareTo(operation.amount))
        val printer = FiscalPrinterStandIn.current()
        val receipt = printer.receipts().single()
        assertEquals(0, BigDecimal("168.90").compareTo(receipt.total))
        val text = receipt.text()
        assertTrue(text, text.contains("НАЛИЧНЫМИ                =100.00"))
        assertTrue(text, text.contains("БЕЗНАЛИЧНЫМИ              =68.90"))
        // After the receipt, the terminal's slip is printed as a non-fiscal document carrying the
        // card sum and the operation's RRN.
        val slip = printer.documents().last()
        assertEquals("nonFiscal", slip.type)
        assertTrue(slip.text(), slip.text().contains("СУММА: 68.90 RUB") && slip.text().contains("RRN: ${operation.rrn}"))
        // Only the cash part, 100, goes into the drawer.
        assertEquals(0, BigDecimal("100").compareTo(printer.cashInDrawer()))
    }

    @Test
    fun `non-fiscal payment on a shift of a printer without fiscal registration`() {
        // the driver's printer, installed with the app, is not registered before the app first asks it
        FiscalPrinterStandIn.current().setFiscalized(false)
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        // The method that the first test shows is hidden on a fiscal shift.
        PaymentSteps.choose(payFlow, "Оплата по счёту")
        PaymentSteps.done(payFlow)

        // No fiscal receipt; on failure the message lists every printed document.
        assertTrue(FiscalPrinterStandIn.current().documents().toString(), FiscalPrinterStandIn.current().receipts().isEmpty())
    }

    @Test
    fun `electronic receipt to the buyer's e-mail`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        Host.click(payFlow, "Электронный чек")
        Host.waitFor("the buyer's contacts") { AuthSteps.fragments(payFlow).contains("DigitalReceiptFragment") }
        payFlow.findViewById<RadioButton>(R.id.emailRadio).performClick()
        // The address is typed into the e-mail field after its radio button is chosen.
        payFlow.findViewById<QaslFloatingEditText>(R.id.emailText).setText("buyer@example.test")
        Host.click(payFlow, "Готово")
        Host.waitFor("the payment methods with the address") { Host.screen(payFlow).contains("buyer@example.test") }
        // the paper receipt turned off (unless saving the contact did)
        if (!payFlow.findViewById<SwitchCompat>(R.id.switch_compat).isChecked) Host.click(payFlow, "Без бумажного чека")

        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        // registered with the buyer's address, which the fiscal drive sends it to; on paper as well
        // only while the setting "print the paper receipt" is on
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        // The address travels in the receipt task's `clientInfo` JSON object.
        assertEquals("buyer@example.test", receipt.task.getAsJsonObject("clientInfo")["emailOrPhone"].asString)
        // The receipt is electronic exactly when the paper receipt setting is off.
        assertEquals(!MiscSteps.provided<PrinterPreferencesHelper>().printPaperCheck, receipt.electronically)
    }

    @Test
    fun `QR tips slip after the payment behind the tariff's lock`() {
        // the company prints tips QR codes on an additional slip (its cloud settings), but tips are not on the tariff
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.cashSale(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val printer = FiscalPrinterStandIn.current()
        // Without the grant, the first sale prints only the shift's opening and its receipt, and
        // no tips slip.
        assertEquals(listOf("openShift", "sell"), printer.documents().map { it.type })
        Host.endFinished()

        // the test's own grant: the next sale (two goods) prints the cashier's tips QR code after its receipt
        MiscSteps.grant(Subscription.QR_TIPS)
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        // The kefir added first and the milk sold here form one order of 168,90 ₽.
        PaymentSteps.cashSale(menu, "Молочные продукты", "Молоко 3,2% 1 л")
        assertEquals(listOf("openShift", "sell", "sell", "nonFiscal"), printer.documents().map { it.type })
        // the cashier's own tips link (before the company's one), with the sum of the order
        val slip = printer.documents().last()
        // Exactly one barcode item is expected among the slip's printed items.
        val qr = slip.task.getAsJsonArray("items").map { it.asJsonObject }.single { it["type"].asString == "barcode" }
        assertEquals("QR", qr["barcodeType"].asString)
        // The expected link carries the order sum 168.90 as its `s` parameter.
        assertEquals("https://tips.example.test/romashka/smirnova?s=168.90", qr["barcode"].asString)
        assertTrue(slip.text(), slip.text().contains("Оставить чаевые"))
    }

    @Test
    fun `the paper runs out while the receipt prints and printing goes on after a new roll`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        val printer = FiscalPrinterStandIn.current()
        // Armed before the cash is handed over, so the interruption falls on the sale's receipt.
        printer.interruptNextDocument()
        PaymentSteps.handOver(payFlow, null, "Без сдачи")

        Host.waitFor("the printer's error") { MainmenuSteps.screen(payFlow).contains("Продолжить печать") }
        // The receipt is already registered but not printed to the end.
        assertFalse(printer.receipts().single().printed)
        printer.setPaperPresent(true)
        MainmenuSteps.clickInDialog("Продолжить печать")
        Host.waitFor("the receipt printed to the end") { printer.receipts().single().printed }
        // registered once: the rest of the same receipt was printed, not a second one
        assertEquals(1, printer.receipts().size)
        // the payment screen keeps telling the interruption until the cashier closes it
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("Документ не допечатан: закончилась бумага"))
        Host.click(payFlow, "Закрыть")
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
    }

    @Test
    fun `a receipt refused for want of paper is registered after a new roll`() {
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.addToOrder(menu, "Молочные продукты", "Кефир 1% 0,9 л")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        val printer = FiscalPrinterStandIn.current()
        // With no paper before the handover, the printer refuses the receipt altogether instead of
        // stopping in the middle of it.
        printer.setPaperPresent(false)
        PaymentSteps.handOver(payFlow, null, "Без сдачи")

        // nothing registered; the out-of-paper prompt offers to go on
        Host.waitFor("the out-of-paper prompt") { MainmenuSteps.screen(payFlow).contains("Продолжить печать") }
        // Nothing is registered until the paper is back.
        assertTrue(printer.receipts().isEmpty())
        printer.setPaperPresent(true)
        MainmenuSteps.clickInDialog("Продолжить печать")
        Host.waitFor("the receipt registered") { printer.receipts().isNotEmpty() }
        PaymentSteps.done(payFlow)
        // Going on after the new roll registers the receipt once.
        assertEquals(1, printer.receipts().size)
    }
}
