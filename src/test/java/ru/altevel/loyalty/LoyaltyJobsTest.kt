package ru.altevel.loyalty

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import devicestub.FiscalPrinterStandIn
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.order.domain.provider.CurrentOrderProvider

@RunWith(HostTestRunner::class)
class LoyaltyJobsTest {

    private val retail = AuthSteps.Company.RETAIL

    @Test
    fun `J27 attach a client or loyalty card`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        // the clients' tariff is blocked: the lock tells what the client button would do
        assertLocked(menu, "Добавление клиента в чек доступно на платном тарифе.")
        assertTrue(AuthSteps.fragments(menu).none { it.contains("LoyaltyCards") })
        MainmenuSteps.closeDialogs()

        // the test's grant of clients on the order and of the card's (accumulative) discount
        MiscSteps.grant(Subscription.CLIENTS_TO_CHECK, Subscription.ACCUMULATIVE_DISCOUNTS)
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        Host.waitFor("the clients") { MainmenuSteps.screen(menu).contains("Скидка: 3.0%\n  Анна Кузнецова\n  +79161234567") }
        // a mistyped card number finds no one; the card's number finds its client
        searchInDialog("7700000000099")
        Host.waitFor("no client") { !MainmenuSteps.screen(menu).contains("Анна Кузнецова") }
        searchInDialog("7700000000012")
        Host.waitFor("the card's client") { MainmenuSteps.screen(menu).contains("Анна Кузнецова") }
        MainmenuSteps.clickInDialog("Анна Кузнецова")
        Host.waitFor("the card's discount") { current().order?.price?.compareTo(BigDecimal("163.83")) == 0 }
        assertEquals("7700000000012", current().order!!.loyaltyCardNumber)
        Host.waitFor("the dialog closed") { MainmenuSteps.dialogs().isEmpty() }

        // the client heads the order's rows (the user scrolls up to it); 3 % off the total
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        Host.waitFor("the client's row") { list.scrollToPosition(0); Host.screen(menu).contains("Анна Кузнецова") }
        assertTrue(Host.screen(menu), Host.screen(menu).contains("Итого\n  163,83 ₽"))

        // paid in cash with the receipt to the client's e-mail: the receipt names the buyer
        val payFlow = PaymentSteps.pay(menu)
        assertTrue(Host.screen(payFlow), Host.screen(payFlow).contains("anna@example.test\n  Без бумажного чека\n  ( )"))
        Host.click(payFlow, "Без бумажного чека")
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        assertEquals(BigDecimal("163.83"), receipt.total)
        val text = receipt.text().replace(Regex(" +"), " ")
        assertTrue(text, text.contains("1 x 87.20 =87.20\n скидка 2.70\n"))
        assertTrue(text, text.contains("ИТОГ =163.83\n"))
        assertTrue(text, text.contains("ПОКУПАТЕЛЬ anna@example.test\n"))
    }

    /** Types [text] into the search field of the dialog on top. */
    private fun searchInDialog(text: String) {
        val field = Host.find(MainmenuSteps.dialogs().last().window!!.decorView) { it is androidx.appcompat.widget.SearchView }!!
        field.performClick()
        MainmenuSteps.type(field, text)
    }

    private fun dumpLog(pattern: String) {
        val f = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().externalCacheDir!!.parentFile, "Android/data/ru.altevel.app/logs/sigma-log-latest.log")
        val r = Regex(pattern)
        println("LOG\n" + f.readLines().filter { r.containsMatchIn(it) }.takeLast(80).joinToString("\n") { it.take(400) })
    }

    private fun current() = MiscSteps.provided<CurrentOrderProvider>()

    /** The main menu with [products] of [category] in the order, and the order open. */
    private fun orderOf(
        category: String,
        vararg products: String,
        company: AuthSteps.Company = retail,
        menu: Activity = PaymentSteps.mainMenu(company).also { MainmenuSteps.closeDialogs() },
    ): Activity {
        for (product in products) {
            Host.waitFor("\"$product\" or \"$category\" in the catalogue") {
                Host.screen(menu).let { it.contains(product) || it.contains(category) }
            }
            if (!Host.screen(menu).contains(product)) Host.click(menu, category)
            Host.waitFor("\"$product\" in the catalogue") { Host.screen(menu).contains(product) }
            PaymentSteps.addToOrder(menu, category, product)
        }
        Host.click(menu, "${PaymentSteps.orderCount(menu)} шт.")
        Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the order's rows come from its updates, 100 ms after the last change (on the app's io clock)
        Host.waitFor("the order's rows") { rows(menu).size == products.distinct().size }
        return menu
    }

    /** The names in the order's rows, top to bottom. */
    private fun rows(menu: Activity): List<String> {
        // the list lays its rows out at the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        Host.idle()
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<android.widget.TextView>(ru.altevel.order.R.id.itemTitleTextView)?.text?.toString()
        }
    }

    private fun assertLocked(menu: Activity, why: String) {
        val screen = MainmenuSteps.screen(menu)
        assertTrue(screen, screen.contains("Dialog: SubscriptionLockInfoDialog\n  Доступно на платном тарифе\n  $why"))
        assertTrue(screen, screen.contains("[Закрыть]"))
    }

    private fun click(activity: Activity, id: Int) {
        // the order's tabs take one tap in half a second: the cashier's pause between taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Host.idle()
        activity.findViewById<View>(id).performClick()
        Host.idle()
    }

    /** The order's actions (the arrow beside "Оплатить"). */
    private fun actions(menu: Activity) {
        click(menu, ru.altevel.order.R.id.precheckSpinner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The options of the order's row that shows [name] (its "⋮"). */
    private fun options(menu: Activity, name: String) {
        Host.idle()
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { Host.find(it) { v -> v is android.widget.TextView && v.text.toString().startsWith(name) } != null }
        row.findViewById<View>(ru.altevel.order.R.id.optionsImageView).performClick()
        Host.idle()
    }

    /** The list of the popup that is open (the options of an order row). */
    private fun popup(): ListView {
        Host.idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.reversed().firstNotNullOf { Host.find(it) { v -> v is ListView } as ListView? }
    }

    private fun popupTexts(): List<String> = popup().let { list ->
        (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    private fun clickInPopup(text: String) {
        val list = popup()
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        Host.idle()
    }
}
