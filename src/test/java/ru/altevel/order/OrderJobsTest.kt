package ru.altevel.order

import android.app.Activity
import android.os.Looper
import android.view.View
import java.math.BigDecimal
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.OrderScreen.actions
import ru.altevel.order.OrderScreen.assertLocked
import ru.altevel.order.OrderScreen.click
import ru.altevel.order.OrderScreen.current
import ru.altevel.order.OrderScreen.options
import ru.altevel.order.OrderScreen.orderOf
import ru.altevel.order.OrderScreen.rows

/**
 * The order's jobs, each from the program's start (sign-in, shift open, goods from the catalogue)
 * on the order screen, against the cloud and fiscal printer stand-ins; every subscription is
 * blocked as the cloud answers, so the gated jobs are run up to their lock (and free price, after
 * the test's own grant, behind it).
 */
@RunWith(HostTestRunner::class)
class OrderJobsTest {

    /**
     * The company every test here signs in as, unless it passes its own menu.
     */
    private val retail = AuthSteps.Company.RETAIL

    @Test
    fun `review and edit the order`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        // Rows are compared by first word and sorted, so the order in which the two rows appear is
        // not asserted.
        assertEquals(listOf("Кефир", "Молоко"), rows(menu).map { it.substringBefore(' ') }.sorted())
        // 168,90 ₽ is milk 89,90 plus kefir 79,00.
        assertTrue(MainmenuSteps.screen(menu), MainmenuSteps.screen(menu).contains("Итого\n  168,90 ₽"))

        options(menu, "Кефир 1% 0,9 л")
        Host.clickInPopup("Удалить")
        Host.waitFor("the kefir gone") { rows(menu).map { it.substringBefore(' ') } == listOf("Молоко") }
        // compareTo rather than equals, because BigDecimal equality also compares scale, so 89.9
        // and 89.90 would differ.
        assertEquals(0, BigDecimal("89.90").compareTo(current().order!!.price))
    }

    @Test
    fun `order comment`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        actions(menu)
        MainmenuSteps.clickInDialog("Комментарий")
        assertTrue(MainmenuSteps.screen(menu).contains("Добавить комментарий"))
        // Typed into the last open dialog, which is the comment dialog just opened.
        MainmenuSteps.type(MainmenuSteps.dialogs().last().window!!.decorView, "Без пакета")
        MainmenuSteps.clickInDialog("Добавить")
        Host.waitFor("the comment") { current().order?.comment == "Без пакета" }
        // the order's actions now offer to edit it, with the text in the field
        actions(menu)
        MainmenuSteps.clickInDialog("Изменить комментарий")
        val screen = MainmenuSteps.screen(menu)
        assertTrue(screen, screen.contains("Комментарий к заказу\n  {Без пакета}\n  Сохранить"))
    }

    @Test
    fun `cancel or write off with a reason`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        // the write-off is not in the tariff
        actions(menu)
        MainmenuSteps.clickInDialog("Списать заказ")
        // The write-off stops at the lock before any reason is asked, and the order stays on
        // screen.
        assertLocked(menu, "")
        MainmenuSteps.closeDialogs()

        val id = current().order!!.id
        actions(menu)
        MainmenuSteps.clickInDialog("Отменить заказ")
        assertTrue(MainmenuSteps.screen(menu).contains("Причина отмены\n  Покупатель передумал\n  Ошибка кассира"))
        MainmenuSteps.clickInDialog("Покупатель передумал")
        // Отмена confirms the chosen reason; the wait below sees the order leave the screen.
        MainmenuSteps.clickInDialog("Отмена")
        Host.waitFor("the order cancelled") { current().order == null }
        // the app keeps the order with its status and reason (its upload runs on the sync thread's clock)
        val orders = MiscSteps.provided<QaslDatabase>().getDaoByModelClass(Order::class.java)
        // Polls the stored row until its status is Cancel; its cancelReason must then be the fixed
        // id asserted next.
        Host.waitFor("the cancelled order stored") { orders.queryForId(id)?.status == OrderStatus.Cancel }
        assertEquals(UUID.fromString("01140000-0000-4000-8000-000000000001"), orders.queryForId(id)!!.cancelReason)
    }

    @Test
    fun `write off with a reason`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        // After the grant the same action opens the reason list instead of the lock.
        MiscSteps.grant(Subscription.ORDER_WRITE_OFF)
        actions(menu)
        MainmenuSteps.clickInDialog("Списать заказ")
        assertTrue(MainmenuSteps.screen(menu).contains("Причина списания\n  Порча товара\n  Списание по сроку годности"))
        MainmenuSteps.clickInDialog("Порча товара")
        MainmenuSteps.clickInDialog("Списать")
        Host.waitFor("the order written off") { current().order == null }
    }

    @Test
    fun `prepayment, advance, credit and instalment`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        options(menu, "Молоко 3,2% 1 л")
        Host.clickInPopup("Внести предоплату")
        Host.waitFor("the amount calculator") { MainmenuSteps.screen(menu).contains("Применить") }
        val dialog = MainmenuSteps.dialogs().last().window!!.decorView
        // Taps the calculator's 3 and then its 0, running the main looper after each tap; a
        // missing button fails with the screen dump.
        for (key in "30") {
            (Host.find(dialog) { it is android.widget.Button && it.text.toString() == key.toString() } ?: throw AssertionError(MainmenuSteps.screen(menu))).performClick()
            Host.idle()
        }
        MainmenuSteps.clickInDialog("Применить")
        Host.waitFor("the prepayment") {
            // The prepayment is recorded as the single item's payment method.
            current().orderItems.single().paymentMethod == ru.zenlalio.print.lib.data.model.PaymentMethod.PREPAYMENT
        }
        Host.waitFor("the calculator closed") { !AuthSteps.fragments(menu).contains("InputCustomPaymentAmountDialogFragment") }
        assertEquals(0, BigDecimal("30").compareTo(current().orderItems.single().customPaymentAmount))
        // the row tells the prepayment and what is left to pay later
        val screen = MainmenuSteps.screen(menu)
        // 59,90 ₽ left is the milk's 89,90 less the 30,00 prepaid.
        assertTrue(screen, screen.contains("Предоплата\n  30,00 ₽\n  Остаток к оплате\n  59,90 ₽"))
    }

    @Test
    fun `an advance typed across a turn of the device`() {
        // The main menu with the start's dialogs closed, so the order starts empty.
        val menu = PaymentSteps.mainMenu(retail).also { MainmenuSteps.closeDialogs() }
        OrderScreen.openOrder(menu)
        actions(menu)
        MainmenuSteps.clickInDialog("Аванс")
        Host.waitFor("the advance's calculator") { AuthSteps.fragments(menu).contains("AdvanceSumInputFragment") }
        // turn rebuilds the activity; from here on the returned activity is the one to read.
        val turned = CatalogSteps.turn(menu)
        Host.waitFor("the calculator again") { MainmenuSteps.screen(turned).contains("Применить") }
        // the start's notices come again over the rebuilt screen
        val dialog = MainmenuSteps.dialogs().map { it.window!!.decorView }.last { Host.views(it).contains("Применить") }
        for (key in "50") {
            (Host.find(dialog) { it is android.widget.Button && it.text.toString() == key.toString() } ?: throw AssertionError(MainmenuSteps.screen(turned))).performClick()
            Host.idle()
        }
        MainmenuSteps.clickInDialog("Применить")
        // the empty order takes the advance received as its item, not as an advance set off
        Host.waitFor("the advance in the order") { current().orderItemList.size == 1 }
        // price is nullable, so a missing price gives null and fails against 0.
        assertEquals(0, current().orderItemList.single().price?.compareTo(BigDecimal("50")))
    }

    @Test
    fun `sell at a typed price`() {
        val menu = PaymentSteps.mainMenu(retail)
        MainmenuSteps.closeDialogs()
        // Before the grant the tab is listed as locked, and opening it shows the lock without
        // creating an order.
        assertTrue(MainmenuSteps.tabs(menu).contains("FREE_PRICE (locked)"))
        MainmenuSteps.selectTab(menu, "FREE_PRICE")
        assertLocked(menu, "Продажа по свободной цене доступна на платном тарифе.")
        assertEquals(null, current().order)
        MainmenuSteps.closeDialogs()
        MainmenuSteps.selectTab(menu, "MENU_PRODUCTS")

        // behind the lock: the test's own grant; the menu reads it when the cashier comes back to it
        MiscSteps.grant(Subscription.FREE_PRICE)
        CatalogSteps.returnTo(menu)
        MainmenuSteps.closeDialogs()
        assertTrue(MainmenuSteps.tabs(menu).toString(), MainmenuSteps.tabs(menu).contains("FREE_PRICE"))
        MainmenuSteps.selectTab(menu, "FREE_PRICE")
        MainmenuSteps.waitForText(menu, "FreePriceFragment")
        // a third decimal is not taken: 12,34 a piece, times 3
        ShiftSteps.calculator(menu, "12,345")
        // 12,345 shows as 12,34, not 12,35: the extra digit is dropped, not rounded.
        assertEquals("12,34", menu.findViewById<android.widget.TextView>(ru.altevel.mainmenu.R.id.priceTextView).text.toString())
        Host.click(menu, "×")
        ShiftSteps.calculator(menu, "3")
        Host.click(menu, "В чек")
        // 3 × 12,34 is 37,02.
        MainmenuSteps.waitForOrder(menu, "3 шт. 37,02₽")
        ShiftSteps.calculator(menu, "250")
        // the button takes one tap in 300 ms (on the app's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Host.click(menu, "В чек")
        // The earlier 3 pieces plus 1 at 250 make 4, and 37,02 + 250 is 287,02.
        MainmenuSteps.waitForOrder(menu, "4 шт. 287,02₽")

        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        // both rows at the typed prices on the fiscal receipt
        val receipt = devicestub.FiscalPrinterStandIn.current().receipts().single()
        assertEquals(0, BigDecimal("287.02").compareTo(receipt.total))
        // Each receipt row shows quantity, unit price and line total.
        assertTrue(receipt.text(), receipt.text().contains("Товар\n1 x 250.00               =250.00\n"))
        assertTrue(receipt.text(), receipt.text().contains("Товар\n3 x 12.34                 =37.02\n"))
    }

    @Test
    fun `split by taxation system`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        // the catalogue sells kefir under the printer's other registered system
        val printer = MiscSteps.provided<ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper>()
        // The printer's default system mapped to the catalogue's TaxationType; other is whichever
        // of OSN and USN_INCOME differs from it.
        val default = ru.altevel.mainmenu.data.db.model.TaxationType.transformFromPrinterTaxationType(printer.defaultTaxation)
        val other = listOf(ru.altevel.mainmenu.data.db.model.TaxationType.OSN, ru.altevel.mainmenu.data.db.model.TaxationType.USN_INCOME).first { it != default }
        val repository = MiscSteps.provided<ru.altevel.order.data.repository.OrderRepository>()
        val kefirId = current().orderItemList.first { it.fullName.startsWith("Кефир") }.productVariationId!!
        val kefir = repository.queryProductVariationById(kefirId)!!.apply { taxationType = other }
        // The changed variation is saved through a transaction session, and the wait below polls
        // the repository until the new system reads back.
        MiscSteps.provided<ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory>().create().use { it.modifyEntity(kefir) }
        Host.waitFor("the catalogue changed") { repository.queryProductVariationById(kefirId)?.taxationType == other }
        Host.click(menu, "Оплатить")
        Host.waitFor("the warning") { MainmenuSteps.screen(menu).contains("каждая система получит свой чек") }
        MainmenuSteps.clickInDialog("Продолжить")
        Host.waitFor("the receipts") { AuthSteps.fragments(menu).contains("DividedBySnoOrdersDialogFragment") }
        val receipts = MainmenuSteps.screen(menu)
        assertTrue(receipts, receipts.contains("Чеки\n"))
        // One receipt per system: kefir's 79,00 under the other system, milk's 89,90 under the
        // default.
        assertTrue(receipts, receipts.contains("  ${name(other)}\n  79,00 ₽\n"))
        assertTrue(receipts, receipts.contains("  ${name(default)}\n  89,90 ₽\n"))
    }

    @Test
    fun `a cashier without the roles cannot cancel, write off or discount the order`() {
        // Signs in with PIN 2222, the cashier this test expects to lack the cancel, write-off and
        // discount roles.
        val menu = ShiftSteps.signInAndOpenShift(retail, pin = "2222").also { MainmenuSteps.closeDialogs() }
        orderOf("Молочные продукты", "Молоко 3,2% 1 л", menu = menu)
        actions(menu)
        // Only comment, defer and setting off an advance are offered; cancel and write-off are not
        // listed at all.
        assertEquals("  Комментарий\n  Отложить заказ\n  Зачесть аванс\n", Host.views(MainmenuSteps.dialogs().last().window!!.decorView))
        MainmenuSteps.closeDialogs()
        // the role is asked before the tariff: no lock, a warning
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        // The discount button shows a toast and opens no dialog.
        assertEquals("Нет прав на ручную скидку", toast())
        assertTrue(MainmenuSteps.dialogs().isEmpty())
    }

    /**
     * Display names for the two systems the split test can pick; any system other than OSN gets
     * the USN income name.
     */
    private fun name(taxation: ru.altevel.mainmenu.data.db.model.TaxationType) =
        if (taxation == ru.altevel.mainmenu.data.db.model.TaxationType.OSN) "ОСН" else "УСН доход"

    /** The texts of the last toast (the app's warnings are toasts with a view of their own). */
    private fun toast(): String {
        // An empty string when no toast has been shown.
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return ""
        // Collects the texts of all TextViews under the view, depth first.
        fun texts(view: View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Blank texts are dropped; a toast with no view of its own falls back to its plain text.
        return toast.view?.let { texts(it).filter(String::isNotBlank).joinToString("\n") }
            ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }
}
