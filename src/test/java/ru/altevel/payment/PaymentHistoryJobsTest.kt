/*
 * Drives the app's payment history through its screens after a sale made from the main menu, and
 * checks what the fiscal printer and the card terminals record. saleInHistory and openSale bring a
 * test to one sale's details, refundAll walks the refund dialogs to the end, and waitOn wraps a
 * wait so that a timeout reports the screen. Checks of printed output count receipts, so each test
 * expects the sale to be the only receipt before the refund. Tests that touch a terminal set
 * terminalUsed, which endApp reads after each test.
 */
package ru.altevel.payment

import android.app.Activity
import devicestub.CardTerminalBatch
import devicestub.FiscalPrinterStandIn
import devicestub.SberbankTerminalStandIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.paymenthistory.presentation.ui.dialog.ReturnQuantityFilterDialog
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.manager.TerminalManager

/** The payment history jobs: past operations, a receipt's copy, refunds; each after a sale made from the start. */
@RunWith(HostTestRunner::class)
class PaymentHistoryJobsTest {

    /**
     * This is the product name as the catalog shows it. The sale is found by it, and receipts are
     * searched for it either in upper case or as written.
     */
    private val kefir = "Кефир 1% 0,9 л"

    /**
     * Only the tests that connect a card terminal or SoftPOS set this, so endApp unpairs only when
     * there is something to release.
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

    /** The main menu after one cash sale of kefir (79,00 ₽), and the history screen opened on that sale. */
    private fun saleInHistory(): Activity {
        val menu = PaymentSteps.mainMenu()
        // The cash sale prints the first receipt, and refundAll's count of two later relies on
        // that.
        PaymentSteps.cashSale(menu, "Молочные продукты", kefir)
        return openSale(menu)
    }

    /** The payment history opened from [menu] on the sale of [sum] holding [item]. */
    private fun openSale(menu: Activity, sum: String = "79,00 ₽", item: String = kefir): Activity {
        val history = PaymentSteps.history(menu)
        // The list fills after the screen opens, so the sum is waited for before it is clicked.
        Host.waitFor("the sale in the history") { Host.screen(history).contains(sum) }
        Host.click(history, sum)
        // The details count as open only when PaymentHistoryDetailedFragment is attached and the
        // item's name is on screen. A list that merely shows the sum does not pass.
        Host.waitFor("the sale's details") {
            AuthSteps.fragments(history).contains("PaymentHistoryDetailedFragment") && Host.screen(history).contains(item)
        }
        return history
    }

    /** "Возврат" on the sale's details: all its items, "Далее", no reason, "Далее"; waits for the refund receipt. */
    private fun refundAll(history: Activity) {
        Host.click(history, "Возврат")
        waitOn(history, "the refund's items") { MainmenuSteps.screen(history).contains("Выберите товары для возврата") }
        // a refund at another price is not on the tariff: its switch is not offered
        assertFalse(MainmenuSteps.screen(history).contains("Вернуть по другой цене"))
        MainmenuSteps.clickInDialog("Выбрать все")
        MainmenuSteps.clickInDialog("Далее")
        waitOn(history, "the refund's reason") { MainmenuSteps.screen(history).contains("Причина возврата") }
        MainmenuSteps.clickInDialog("Далее")
        // Two receipts means the sale's own receipt and the refund's. The wait ends as soon as the
        // second one is printed.
        waitOn(history, "the refund receipt") { FiscalPrinterStandIn.current().receipts().size == 2 }
    }

    @Test
    fun `browse past operations`() {
        val history = saleInHistory()
        val screen = Host.screen(history)
        // Each assert's message is the whole screen text, so a failure shows what was there.
        assertTrue(screen, screen.contains("Копия чека"))
        assertTrue(screen, screen.contains("Возврат"))
    }

    @Test
    fun `reprint a receipt copy`() {
        val history = saleInHistory()
        val printer = FiscalPrinterStandIn.current()
        // documents counts every printed piece, and the copy must add to that count.
        val before = printer.documents().size
        Host.click(history, "Копия чека")
        Host.waitFor("the copy printed") { printer.documents().size > before }
        val copy = printer.lastDocument()
        assertTrue(copy.toString(), copy.text().contains(kefir.uppercase()) || copy.text().contains(kefir))
        // The copy is a printed document but not a new receipt, so receipts still holds only the
        // sale.
        assertEquals(1, printer.receipts().size)
    }

    /** Waits as Host.waitFor does; a failure shows the screen and its dialogs. */
    private fun waitOn(activity: Activity, what: String, done: () -> Boolean) {
        try {
            Host.waitFor(what, done = done)
        } catch (e: AssertionError) {
            // The AssertionError from Host.waitFor is kept as the cause, and the new message adds
            // the screen and its dialogs as MainmenuSteps reads them.
            throw AssertionError("no $what:\n" + MainmenuSteps.screen(activity), e)
        }
    }

    @Test
    fun `full cash refund (another price is behind the tariff)`() {
        val history = saleInHistory()
        refundAll(history)

        val refund = FiscalPrinterStandIn.current().receipts().last()
        // The last receipt is the refund: a sellReturn for the whole 79.
        assertEquals("sellReturn", refund.type)
        assertEquals(0, BigDecimal("79").compareTo(refund.total))
        // The pattern allows one or more spaces between the payment word and the sum.
        assertTrue(refund.text(), Regex("НАЛИЧНЫМИ +=79.00").containsMatchIn(refund.text()))
        waitOn(history, "the refund done") { MainmenuSteps.screen(history).contains("Готово") }
    }

    @Test
    fun `a refund whose screens are built again as the device turns`() {
        val history = saleInHistory()
        Host.click(history, "Возврат")
        waitOn(history, "the refund's items") { MainmenuSteps.screen(history).contains("Выберите товары для возврата") }
        // the sale's items outlive the items' screen
        val first = CatalogSteps.turn(history)
        waitOn(first, "the items again") { MainmenuSteps.screen(first).contains("Выбрать все") }
        MainmenuSteps.clickInDialog("Выбрать все")
        MainmenuSteps.clickInDialog("Далее")
        waitOn(first, "the refund's reason") { MainmenuSteps.screen(first).contains("Причина возврата") }
        // the chosen items outlive the reason's screen
        val turned = CatalogSteps.turn(first)
        waitOn(turned, "the reason again") { MainmenuSteps.screen(turned).contains("Причина возврата") }
        MainmenuSteps.clickInDialog("Далее")
        waitOn(turned, "the refund receipt") { FiscalPrinterStandIn.current().receipts().size == 2 }
        val refund = FiscalPrinterStandIn.current().receipts().last()
        // The refund still holds kefir, so the sale's items carried over both turns.
        assertTrue(refund.text(), refund.text().contains(kefir.uppercase()) || refund.text().contains(kefir))
        assertEquals(0, BigDecimal("79").compareTo(refund.total))
        waitOn(turned, "the refund done") { MainmenuSteps.screen(turned).contains("Готово") }
    }

    @Test
    fun `card refund through the bank terminal`() {
        // The terminal is plugged into the application before the main menu opens, and is then
        // connected by its device code.
        val terminal = SberbankTerminalStandIn(SberbankTerminalStandIn.Model.KOZEN_P12)
        terminal.plugIn(RuntimeEnvironment.getApplication())
        // This is set as soon as the terminal is plugged in, so endApp unpairs it even if a later
        // step fails; @After runs on failure too.
        terminalUsed = true
        val menu = PaymentSteps.mainMenu()
        HwSteps.connectTerminal(DeviceCode.KOZEN_P12)
        PaymentSteps.addToOrder(menu, "Молочные продукты", kefir)
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Карта")
        PaymentSteps.done(payFlow)

        val history = openSale(menu)
        refundAll(history)
        // the bank gave the money back to the card, and the refund receipt says so
        val operation = terminal.batch().last()
        // The newest batch operation must be approved and must not be a payment, so it is the
        // refund itself.
        assertTrue(operation.toString(), operation.kind != CardTerminalBatch.Kind.PAYMENT && operation.approved)
        // The refund names the sale's payment: its originalRrn equals the rrn of the first
        // operation in the terminal's journal.
        assertEquals(terminal.batch().journal().first().rrn, operation.originalRrn)
        val refund = FiscalPrinterStandIn.current().receipts().last()
        assertEquals("sellReturn", refund.type)
        assertTrue(refund.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(refund.text()))
    }

    @Test
    fun `cancel of a SoftPOS card payment`() {
        // The SoftPOS core is installed before the main menu and connected after it; its batch is
        // read at the end.
        val core = PaymentSteps.installSoftPos()
        val menu = PaymentSteps.mainMenu()
        PaymentSteps.connectSoftPos(core)
        terminalUsed = true
        PaymentSteps.addToOrder(menu, "Молочные продукты", kefir)
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Карта")
        // Here the pay flow prints the receipt and shows "Закрыть" without a done step. That step
        // is needed in the bank terminal test.
        waitOn(payFlow, "the card payment's receipt") { FiscalPrinterStandIn.current().receipts().isNotEmpty() }
        waitOn(payFlow, "the paid state") { MainmenuSteps.screen(payFlow).contains("Закрыть") }
        MainmenuSteps.clickInDialog("Закрыть")
        // The pay flow must be finishing before history is opened from the menu.
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }

        // a SoftPOS payment of today may be cancelled instead of refunded
        val history = openSale(menu)
        Host.click(history, "Возврат")
        waitOn(history, "the choice of cancel or refund") { MainmenuSteps.screen(history).contains("Отмена оплаты картой") }
        MainmenuSteps.clickInDialog("Отмена оплаты картой")
        // Cancelling still prints a receipt, the second one after the sale's.
        waitOn(history, "the cancel's receipt") { FiscalPrinterStandIn.current().receipts().size == 2 }

        val cancel = core.batch().last()
        // This must be a REVERSAL, whereas the bank terminal refund only has to be something other
        // than PAYMENT.
        assertEquals(CardTerminalBatch.Kind.REVERSAL, cancel.kind)
        assertTrue(cancel.approved)
        val refund = FiscalPrinterStandIn.current().receipts().last()
        assertEquals("sellReturn", refund.type)
        assertTrue(refund.text(), Regex("БЕЗНАЛИЧНЫМИ +=79.00").containsMatchIn(refund.text()))
    }

    @Test
    fun `partial refund of one of two items`() {
        val milk = "Молоко 3,2% 1 л"
        val menu = PaymentSteps.mainMenu()
        // With times = 2, two units of milk go into one sale of 179,80 ₽, which is 89,90 per unit.
        PaymentSteps.cashSale(menu, "Молочные продукты", milk, times = 2)
        val history = openSale(menu, "179,80 ₽", milk)
        Host.click(history, "Возврат")
        waitOn(history, "the refund's items") { MainmenuSteps.screen(history).contains("Выберите товары для возврата") }
        // the item of two units asks how many: the counter starts at one
        MainmenuSteps.clickInDialog(milk)
        waitOn(history, "the quantity to refund") { MainmenuSteps.dialogs().any { it is ReturnQuantityFilterDialog } }
        // "Готово" accepts the counter at its start of one, so one unit is refunded: 179.80 / 2 =
        // 89.90, as checked below.
        MainmenuSteps.clickInDialog("Готово")
        MainmenuSteps.clickInDialog("Далее")
        waitOn(history, "the refund's reason") { MainmenuSteps.screen(history).contains("Причина возврата") }
        MainmenuSteps.clickInDialog("Далее")
        waitOn(history, "the refund receipt") { FiscalPrinterStandIn.current().receipts().size == 2 }

        val refund = FiscalPrinterStandIn.current().receipts().last()
        assertEquals("sellReturn", refund.type)
        assertEquals(0, BigDecimal("89.90").compareTo(refund.total))
    }
}
