/*
 * Tests the order screen's loyalty jobs end to end: attaching a card client, the automatic
 * campaign, paying part with bonus points, and manual discounts on the order and on one row. Each
 * test builds an order with `orderOf`, checks the subscription lock, calls `MiscSteps.grant`, and
 * repeats the job. It then checks the order model from `current()`, the screen text, and the
 * single receipt printed by `FiscalPrinterStandIn`. Private helpers drive the dialog on top of the
 * stack, which `MainmenuSteps.dialogs().last()` finds. That dialog is the discounts list or the
 * discount calculator, so the helpers only work while it is open.
 */
package ru.altevel.loyalty

import android.view.View
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import devicestub.FiscalPrinterStandIn
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.clients.data.CashBoxClientRepository
import ru.altevel.order.OrderScreen.assertLocked
import ru.altevel.order.OrderScreen.click
import ru.altevel.order.OrderScreen.current
import ru.altevel.order.OrderScreen.dismissPopup
import ru.altevel.order.OrderScreen.options
import ru.altevel.order.OrderScreen.orderOf

/**
 * The order's loyalty jobs from the program's start: a client's card, promotions, manual
 * discounts on the order and on one item and bonus points, each at its lock first,
 * then granted by the test, against the cloud and fiscal printer stand-ins.
 */
@RunWith(HostTestRunner::class)
class LoyaltyJobsTest {

    /**
     * Used only by the bonus test, whose `companyId` picks the cloud collection checked for the
     * client's new balance.
     */
    private val retail = AuthSteps.Company.RETAIL

    /** The seed's client with a card and 150 bonus points. */
    private val anna = UUID.fromString("01220000-0000-4000-8000-000000000001")

    /**
     * The order is one milk at 89,90 ₽ and one kefir at 79,00 ₽, 168,90 ₽ in all, before the card
     * takes 3 %.
     */
    @Test
    fun `attach a client or loyalty card`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        // the clients' tariff is blocked: the lock tells what the client button would do
        assertLocked(menu, "Добавление клиента в чек доступно на платном тарифе.")
        // While the tariff blocks clients, the client button shows only the lock and no
        // loyalty-cards fragment is added.
        assertTrue(AuthSteps.fragments(menu).none { it.contains("LoyaltyCards") })
        // The lock dialog is closed before the grant, so the next click opens the client list and
        // not a second dialog stacked on the first.
        MainmenuSteps.closeDialogs()

        // the test's grant of clients on the order and of the card's (accumulative) discount
        MiscSteps.grant(Subscription.CLIENTS_TO_CHECK, Subscription.ACCUMULATIVE_DISCOUNTS)
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        // The list is waited on before any search, so the typed queries run against a loaded list.
        Host.waitFor("the clients") { MainmenuSteps.screen(menu).contains("Скидка: 3.0%\n  Анна Кузнецова\n  +79161234567") }
        // a mistyped card number finds no one; the card's number finds its client
        searchInDialog("7700000000099")
        // The mistyped number must leave no row for the client, so the later match comes from the
        // card number and not from an unfiltered list.
        Host.waitFor("no client") { !MainmenuSteps.screen(menu).contains("Анна Кузнецова") }
        searchInDialog("7700000000012")
        Host.waitFor("the card's client") { MainmenuSteps.screen(menu).contains("Анна Кузнецова") }
        MainmenuSteps.clickInDialog("Анна Кузнецова")
        // 3 % of 168,90 is 5,067, which rounds to 5,07, and 168,90 − 5,07 = 163,83. `compareTo` is
        // used so that the number's scale does not matter.
        Host.waitFor("the card's discount") { current().order?.price?.compareTo(BigDecimal("163.83")) == 0 }
        // Picking the client also stores the searched card number on the order.
        assertEquals("7700000000012", current().order!!.loyaltyCardNumber)
        Host.waitFor("the dialog closed") { MainmenuSteps.dialogs().isEmpty() }

        // the client heads the order's rows (the user scrolls up to it); 3 % off the total
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        // The scroll is repeated inside the wait, so each retry brings the first row into view
        // until the client's row is drawn.
        Host.waitFor("the client's row") { list.scrollToPosition(0); Host.screen(menu).contains("Анна Кузнецова") }
        assertTrue(Host.screen(menu), Host.screen(menu).contains("Итого\n  163,83 ₽"))

        // paid in cash with the receipt to the client's e-mail: the receipt names the buyer
        val payFlow = PaymentSteps.pay(menu)
        // The payment screen already carries the client's e-mail for the receipt, next to the
        // no-paper-receipt option and its box.
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("anna@example.test\n  Без бумажного чека\n  ( )"))
        Host.click(payFlow, "Без бумажного чека")
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertEquals(BigDecimal("163.83"), receipt.total)
        // Runs of spaces are collapsed, so the receipt's column padding does not break the
        // `contains` checks below.
        val text = receipt.text().replace(Regex(" +"), " ")
        // Milk: 3 % of 89,90 is 2,697, which rounds to 2,70, giving 87,20. Kefir then carries 2,37
        // and costs 76,63, and 87,20 + 76,63 = 163,83.
        assertTrue(text, text.contains("1 x 87.20 =87.20\n скидка 2.70\n"))
        assertTrue(text, text.contains("ИТОГ =163.83\n"))
        assertTrue(text, text.contains("ПОКУПАТЕЛЬ anna@example.test\n"))
    }

    @Test
    fun `promotions and discounts`() {
        // the company's campaign gives 5 % on receipts from 1000 ₽; promotions are not in the tariff
        val menu = orderOf("Молочные продукты", *Array(11) { "Молоко 3,2% 1 л" }, "Кефир 1% 0,9 л")
        assertEquals(0, BigDecimal("1067.90").compareTo(current().order!!.price))
        // Without the promotions subscription, the discount button carries a visible locker view.
        assertEquals(View.VISIBLE, menu.findViewById<View>(ru.altevel.order.R.id.discountLocker).visibility)

        // the test's grant of the automatic, cashier's and accumulative promotions
        MiscSteps.grant(Subscription.PROMOTIONS_AND_DISCOUNTS, Subscription.CASHIER_PROMOTIONS, Subscription.ACCUMULATIVE_DISCOUNTS)
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        Host.waitFor("the discounts") { AuthSteps.fragments(menu).contains("AddDiscountFragment") }
        // the campaign of the order's sum is chosen by itself, the card's one needs a card
        val campaigns = "Автоматические скидки\n  (x) \n  Скидка на весь чек при сумме от 1000 ₽\n  Скидка 5% на чек от 1000 ₽\n" +
            "  ( ) \n  Скидка по проценту карты клиента\n  Скидка по карте постоянного покупателя\n  Применить"
        // The order's sum ticks the automatic campaign by itself, and the card's campaign stays
        // unticked because no client is on the order.
        MainmenuSteps.waitForText(menu, campaigns)
        // an automatic campaign is not the cashier's to untick
        tapCampaign("Скидка 5% на чек от 1000 ₽")
        // After the tap, the list must read exactly as before, so the automatic campaign stays
        // ticked.
        assertTrue(MainmenuSteps.screen(menu), MainmenuSteps.screen(menu).contains(campaigns))
        MainmenuSteps.clickInDialog("Применить")
        // 5 % of 1067,90 is 53,395, which rounds to 53,40, and 1067,90 − 53,40 = 1014,50.
        Host.waitFor("5 % off") { current().order!!.price.compareTo(BigDecimal("1014.50")) == 0 }
        assertEquals(0, BigDecimal("53.40").compareTo(current().order!!.loyaltyDiscount!!.discountValue))
        // The order records only the one campaign that was applied, by its id.
        assertEquals(listOf(UUID.fromString("01210000-0000-4000-8000-000000000011")), current().order!!.selectedCampaigns)

        // paid in cash: the receipt carries each row's share of the discount
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertEquals(BigDecimal("1014.50"), receipt.total)
        val text = receipt.text().replace(Regex(" +"), " ")
        // The kefir row's share is 5 % of 79,00 = 3,95, so it sells at 75,05. The eleven milks
        // carry the other 49,45.
        assertTrue(text, text.contains("Кефир 1% 0,9 л Кефир 1% 0,9 л\n1 x 75.05 =75.05\n скидка 3.95\n"))
        assertTrue(text, text.contains("ИТОГ =1014.50\nНАЛИЧНЫМИ =1014.50\n"))
        // Every row's printed discount is collected and summed. The per-row rounding must still
        // add up to the order's 53,40.
        val rowDiscounts = Regex("скидка (\\d+\\.\\d\\d)").findAll(text).map { BigDecimal(it.groupValues[1]) }.toList()
        assertEquals(BigDecimal("53.40"), rowDiscounts.fold(BigDecimal.ZERO, BigDecimal::add))
    }

    @Test
    fun `pay part with bonus points`() {
        // the bonus points are paid by a client on the order, whom the tariff does not let in
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        assertLocked(menu, "Добавление клиента в чек доступно на платном тарифе.")
        MainmenuSteps.closeDialogs()

        // the test's grant of clients on the order and of the bonus programme
        MiscSteps.grant(Subscription.CLIENTS_TO_CHECK, Subscription.BONUS)
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        Host.waitFor("the clients") { MainmenuSteps.screen(menu).contains("Анна Кузнецова") }
        MainmenuSteps.clickInDialog("Анна Кузнецова")
        Host.waitFor("the client on the order") { current().order?.clientId == anna }
        Host.waitFor("the dialog closed") { MainmenuSteps.dialogs().isEmpty() }

        // "Оплатить" asks first how many of her 150 points to spend; 200 are more than she has
        Host.click(menu, "Оплатить")
        val payFlow = CoreSteps.nextScreen("the payment screen")
        // The maximum offered equals her balance of 150, because 150 is below the order's 168,90.
        Host.waitFor("the bonus points") { Host.screen(payFlow).contains("Максимум: 150") }
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("Анна Кузнецова\n  Баллов на счёте: 150\n"))
        ShiftSteps.calculator(payFlow, "200")
        // Typing 200, more than the balance, leaves the calculator at 150.
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("1 балл = 1 ₽\n  150\n"))
        // Three presses of the back key clear the three digits of 150 before 100 is typed.
        repeat(3) { payFlow.findViewById<View>(ru.altevel.base.R.id.buttonBack).performClick(); Host.idle() }
        ShiftSteps.calculator(payFlow, "100")
        Host.click(payFlow, "Далее")

        // 100 points off 168,90 ₽, the rest in cash
        Host.waitFor("the payment methods") { Host.screen(payFlow).let { it.contains("Способ оплаты") && it.contains("Наличные") } }
        // At one rouble per point, 168,90 − 100 = 68,90 remains, and this is paid in cash.
        assertEquals(0, BigDecimal("68.90").compareTo(current().order!!.price))
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertEquals(BigDecimal("68.90"), receipt.total)
        val text = receipt.text().replace(Regex(" +"), " ")
        assertTrue(text, text.contains("ИТОГ =68.90\nНАЛИЧНЫМИ =68.90\n"))
        val rowDiscounts = Regex("скидка (\\d+\\.\\d\\d)").findAll(text).map { BigDecimal(it.groupValues[1]) }.toList()
        // The spent points appear on the receipt as row discounts that add up to exactly 100,00.
        assertEquals(BigDecimal("100.00"), rowDiscounts.fold(BigDecimal.ZERO, BigDecimal::add))

        // her balance: 50 points, in the app and in the cloud
        val clients = MiscSteps.provided<CashBoxClientRepository>()
        // 150 − 100 = 50 points are left in the local repository. The wait lets the balance update
        // after the payment has finished.
        Host.waitFor("the balance") { clients.queryCashBoxClientById(anna)!!.bonusBalance == 50L }
        Host.waitFor("the balance in the cloud") {
            // The trailing comma after 50 keeps a stored balance such as 500 from matching.
            Host.cloud.stored(retail.companyId, "cashBoxClients").any { it.contains("\"id\":\"$anna\"") && it.contains("\"bonusBalance\":50,") }
        }
    }

    @Test
    fun `manual discount on the order`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        // The manual discount has its own lock text, which differs from the client lock's.
        assertLocked(menu, "Чтобы пользоваться этой функцией, подключите платный тариф в личном кабинете.")
        MainmenuSteps.closeDialogs()

        // the test's grant of the manual discount
        MiscSteps.grant(Subscription.HAND_DISCOUNT)
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        Host.waitFor("the discounts") { AuthSteps.fragments(menu).contains("AddDiscountFragment") }
        // Before any value is set, the manual-discount row is unticked and reads «Не задана».
        Host.waitFor("the manual discount") { MainmenuSteps.screen(menu).contains("Ручная скидка\n  ( ) \n  Не задана") }

        // 150 % is more than the order: the calculator takes 100 %; the cashier types 10 % instead
        tapCampaign("Не задана")
        Host.waitFor("the calculator") { AuthSteps.fragments(menu).contains("LoyaltyManualDiscountDialogFragment") }
        keys("150")
        // 150 % is above the limit, so the calculator caps it at 100 %, which is the whole 168,90
        // ₽.
        assertTrue(calculator(), calculator().contains("  168.90 ₽\n  100.00%\n"))
        // Three erase presses clear the capped entry before the new percent is typed.
        repeat(3) { erase() }
        keys("10")
        // 10 % of 168,90 is 16,89.
        assertTrue(calculator(), calculator().contains("  16.89 ₽\n  10.00%\n"))
        // 168,90 − 16,89 = 152,01.
        applyManualDiscount(menu, "10%", "152.01")

        // then a sum: 50 ₽ off the order
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        // Reopened, the discounts list shows the 10 % that was set, and tapping that row edits it.
        Host.waitFor("the discounts") { MainmenuSteps.screen(menu).contains("Задана: 10%") }
        tapCampaign("Задана: 10%")
        Host.waitFor("the calculator") { AuthSteps.fragments(menu).contains("LoyaltyManualDiscountDialogFragment") }
        // the sum under the percent switches the calculator to money
        MainmenuSteps.clickInDialog("16.89 ₽")
        // The erase presses clear the previous entry so that only the new sum is typed.
        repeat(4) { erase() }
        keys("50")
        // The percent is worked out against the full 168,90: 50 / 168,90 = 0,29603, shown as 29.60
        // %.
        assertTrue(calculator(), calculator().contains("  50.00 ₽\n  29.60%\n"))
        // 168,90 − 50,00 = 118,90. The money discount replaces the 10 %, not adding to it.
        applyManualDiscount(menu, "50,00 ₽", "118.90")
    }

    @Test
    fun `manual discount on an item`() {
        // The two milks share one row of two (2 × 89,90 = 179,80). With the kefir, the order
        // totals 258,80.
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        options(menu, "Молоко 3,2% 1 л")
        // the item discount is not in the tariff: the row's options offer none
        assertEquals(listOf("Удалить", "Внести предоплату", "Зачесть предоплату", "Продать в рассрочку", "Оплата кредита"), Host.popupTexts())
        dismissPopup()

        // the test's grant of the item discount
        MiscSteps.grant(Subscription.HAND_DISCOUNT_POSITION)
        options(menu, "Молоко 3,2% 1 л")
        Host.clickInPopup("Добавить скидку")
        Host.waitFor("the calculator") { AuthSteps.fragments(menu).contains("LoyaltyItemManualDiscountFragment") }
        // The calculator's title names the row that the discount applies to.
        assertTrue(calculator(), calculator().contains("Ручная скидка: Молоко 3,2% 1 л"))
        // the discount is on the whole row of two: 25 % of 179,80 ₽
        keys("25")
        // The percent applies to the whole row: 25 % of 179,80 = 44,95.
        assertTrue(calculator(), calculator().contains("  44.95 ₽\n  25.00%\n"))
        // Two erase presses clear the 25, so the money line reads 0.00 ₽ for the next click.
        repeat(2) { erase() }
        // in money, 300 ₽ is more than the row: the calculator takes its total; the cashier types
        // 100 ₽, more than one unit's price
        MainmenuSteps.clickInDialog("0.00 ₽")
        keys("300")
        // 300 ₽ is more than the row's 179,80, so the calculator caps the sum at the row total,
        // which is 100 %.
        assertTrue(calculator(), calculator().contains("  179.80 ₽\n  100.00%\n"))
        repeat(3) { erase() }
        keys("100")
        // 100 / 179,80 = 0,55617, shown as 55.62 %. The 100 ₽ is more than one unit's 89,90 but is
        // allowed on the row of two.
        assertTrue(calculator(), calculator().contains("  100.00 ₽\n  55.62%\n"))
        MainmenuSteps.clickInDialog("Добавить скидку")
        Host.waitFor("the calculator closed") { MainmenuSteps.dialogs().isEmpty() }

        // only the milk's row drops: 100 ₽ off 258,80 ₽
        Host.waitFor("the row's discount") { current().order!!.price.compareTo(BigDecimal("158.80")) == 0 }
        // Rows are keyed by the first word of their full name. `getValue` below throws if a word
        // is missing.
        val items = current().orderItemList.associateBy { it.fullName.substringBefore(' ') }
        assertEquals(0, BigDecimal("100").compareTo(items.getValue("Молоко").manualDiscount!!.discountValue))
        assertEquals(null, items.getValue("Кефир").manualDiscount)
        // under the order's rows, once they are drawn, the order's discount and its full price
        Host.waitFor("the rows and the order's discount") {
            // Under the row, the discount and the order's full 258,80 appear once the row is laid
            // out, so the check waits for the drawn rows.
            Host.screen(menu).contains("  Молоко 3,2% 1 л Молоко 3,2% 1 л\n  179,80 ₽\n  2 × 89,90 ₽\n  Скидка\n  100,00 ₽\n  Скидка\n  100,00 ₽\n  258,80 ₽\n")
        }
        assertTrue(Host.screen(menu), Host.screen(menu).contains("Итого\n  158,80 ₽"))
        // the row's options now change or remove it
        options(menu, "Молоко 3,2% 1 л")
        // With a discount set, the row's options offer to change it or remove it.
        assertTrue(Host.popupTexts().toString(), Host.popupTexts().containsAll(listOf("Изменить скидку", "Убрать скидку")))
        dismissPopup()

        // paid in cash: the receipt's row of two carries the 100 ₽
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val text = FiscalPrinterStandIn.current().receipts().single().text().replace(Regex(" +"), " ")
        // The row's 179,80 − 100 = 79,80 is printed across two units, 39,90 each.
        assertTrue(text, text.contains("2 x 39.90 =79.80\n скидка 100.00\n"))
        assertTrue(text, text.contains("ИТОГ =158.80\n"))
    }

    /** What the calculator on top shows. */
    private fun calculator() = Host.views(MainmenuSteps.dialogs().last().window!!.decorView)

    /** The calculator's erase key. */
    private fun erase() {
        // The calculator is always the newest dialog. Its back button is the erase key.
        MainmenuSteps.dialogs().last().window!!.decorView.findViewById<View>(ru.altevel.base.R.id.buttonBack).performClick()
        // Idling the main looper lets the click's handler update the calculator before the next
        // press or read.
        Host.idle()
    }

    /** Taps [text] in the discounts' list, as a finger does (the row takes the tap under its texts). */
    private fun tapCampaign(text: String) {
        // The discounts list is the first `RecyclerView` found in the top dialog's window.
        val list = Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        // The matching row is the laid-out child that holds a text view with exactly `text`.
        // `first` throws if no such child is on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) as android.view.ViewGroup }
            .first { Host.find(it) { v -> v is android.widget.TextView && v.text.toString() == text } != null }
        val label = Host.find(row) { it is android.widget.TextView && it.text.toString() == text }!!
        // The tap lands at the centre of the label, using the label's `left` and `top` inside its
        // parent.
        val x = label.left + label.width / 2f
        val y = label.top + label.height / 2f
        // The down and up events share one time, so the row sees a tap and not a long press.
        val now = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            val event = android.view.MotionEvent.obtain(now, now, action, x, y, 0)
            // Dispatching the events to the row exercises its touch handling, unlike
            // `performClick` on the label.
            row.dispatchTouchEvent(event)
            // Each `MotionEvent` from `obtain` is recycled after use.
            event.recycle()
        }
        // Idling runs the click that the up event posts before the caller reads the screen.
        Host.idle()
    }

    /** Presses the keys of the calculator in the dialog on top. */
    private fun keys(text: String) {
        // Each character of `text` is pressed as the button whose label is that single character.
        for (key in text) {
            // The top dialog is read again for every key.
            val dialog = MainmenuSteps.dialogs().last().window!!.decorView
            (Host.find(dialog) { it is android.widget.Button && it.text.toString() == key.toString() }
                ?: throw AssertionError(Host.views(dialog))).performClick()
            // Idling after each press lets the calculator's display update before the next key.
            Host.idle()
        }
    }

    /** Types [text] into the search field of the dialog on top. */
    private fun searchInDialog(text: String) {
        val field = Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it is androidx.appcompat.widget.SearchView }!!
        // The field is clicked before typing, so the search view is open to input.
        field.performClick()
        MainmenuSteps.type(field, text)
    }

    /**
     * The calculator's discount added ("Задана: [shown]" ticked) and applied: the order's total is
     * then [total], on the screen too, and the discounts are closed.
     */
    private fun applyManualDiscount(menu: android.app.Activity, shown: String, total: String) {
        // Adding closes the calculator, and the discounts list then shows the manual row ticked
        // with the shown value.
        MainmenuSteps.clickInDialog("Добавить скидку")
        MainmenuSteps.waitForText(menu, "(x) \n  Задана: $shown")
        MainmenuSteps.clickInDialog("Применить")
        // The order's price is compared by value, so «152.01» matches regardless of the model's
        // scale.
        Host.waitFor("the total $total") { current().order!!.price.compareTo(BigDecimal(total)) == 0 }
        Host.waitFor("the discounts closed") { MainmenuSteps.dialogs().isEmpty() }
        // The screen formats money with a decimal comma, so «152.01» is checked as «152,01 ₽».
        assertTrue(Host.screen(menu), Host.screen(menu).contains("Итого\n  ${total.replace('.', ',')} ₽"))
    }
}
