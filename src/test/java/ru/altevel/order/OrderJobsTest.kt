package ru.altevel.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import java.math.BigDecimal
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.provider.CurrentOrderProvider

/**
 * The order's jobs, each from the program's start (sign-in, shift open, goods from the catalogue)
 * on the order screen, against the cloud and fiscal printer stand-ins; every subscription is
 * blocked as the cloud answers, so the gated jobs are run up to their lock.
 */
@RunWith(HostTestRunner::class)
class OrderJobsTest {

    private val retail = AuthSteps.Company.RETAIL

    @Test
    fun `J24 review and edit the order`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        assertEquals(listOf("Кефир", "Молоко"), rows(menu).map { it.substringBefore(' ') }.sorted())
        assertTrue(MainmenuSteps.screen(menu), MainmenuSteps.screen(menu).contains("Итого\n  168,90 ₽"))

        options(menu, "Кефир 1% 0,9 л")
        clickInPopup("Удалить")
        Host.waitFor("the kefir gone") { rows(menu).map { it.substringBefore(' ') } == listOf("Молоко") }
        assertEquals(0, BigDecimal("89.90").compareTo(current().order!!.price))
    }

    @Test
    fun `J25 order comment`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        actions(menu)
        MainmenuSteps.clickInDialog("Комментарий")
        assertTrue(MainmenuSteps.screen(menu).contains("Добавить комментарий"))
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
    fun `J26 cancel or write off with a reason`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        // the write-off is not in the tariff
        actions(menu)
        MainmenuSteps.clickInDialog("Списать заказ")
        assertLocked(menu, "")
        MainmenuSteps.closeDialogs()

        val id = current().order!!.id
        actions(menu)
        MainmenuSteps.clickInDialog("Отменить заказ")
        assertTrue(MainmenuSteps.screen(menu).contains("Причина отмены\n  Покупатель передумал\n  Ошибка кассира"))
        MainmenuSteps.clickInDialog("Покупатель передумал")
        MainmenuSteps.clickInDialog("Отмена")
        Host.waitFor("the order cancelled") { current().order == null }
        // the app keeps the order with its status and reason (its upload runs on the sync thread's clock)
        val orders = MiscSteps.provided<QaslDatabase>().getDaoByModelClass(Order::class.java)
        Host.waitFor("the cancelled order stored") { orders.queryForId(id)?.status == OrderStatus.Cancel }
        assertEquals(UUID.fromString("01140000-0000-4000-8000-000000000001"), orders.queryForId(id)!!.cancelReason)
    }

    @Test
    fun `J27 attach a client or loyalty card`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        click(menu, ru.altevel.order.R.id.imageTextViewClient)
        // the clients' tariff is blocked: the lock tells what the client button would do
        assertLocked(menu, "Добавление клиента в чек доступно на платном тарифе.")
        assertTrue(AuthSteps.fragments(menu).none { it.contains("LoyaltyCards") })
    }

    @Test
    fun `J32 promotions and discounts`() {
        // the company's campaign gives 5 % on receipts from 1000 ₽; promotions are not in the tariff
        val menu = orderOf("Молочные продукты", *Array(12) { "Молоко 3,2% 1 л" })
        assertEquals(0, BigDecimal("1078.80").compareTo(current().order!!.price))
        assertEquals(View.VISIBLE, menu.findViewById<View>(ru.altevel.order.R.id.discountLocker).visibility)
    }

    @Test
    fun `J33 manual discount on the order`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        assertLocked(menu, "Чтобы пользоваться этой функцией, подключите платный тариф в личном кабинете.")
        assertEquals(0, BigDecimal("89.90").compareTo(current().order!!.price))
    }

    @Test
    fun `J34 manual discount on an item`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        options(menu, "Молоко 3,2% 1 л")
        // the item discount is not in the tariff: the row's options offer none
        assertEquals(listOf("Удалить", "Внести предоплату", "Зачесть предоплату", "Продать в рассрочку", "Оплата кредита"), popupTexts())
    }

    @Test
    fun `J38 defer and resume`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        actions(menu)
        MainmenuSteps.clickInDialog("Отложить заказ")
        // deferring is not in the tariff: the lock, and the order stays
        assertLocked(menu, "")
        assertEquals(1, current().orderItems.size)
        // the deferred orders open from the order's toolbar: none was deferred
        MainmenuSteps.closeDialogs()
        click(menu, ru.altevel.order.R.id.orderCountIndicator)
        Host.waitFor("the deferred orders") { AuthSteps.fragments(menu).contains("DeferredOrdersDialogFragment") }
        Host.waitFor("the deferred orders' list") { Host.views(MainmenuSteps.dialogs().last().window!!.decorView).endsWith("  Отложенные\n") }
        val list = Host.views(MainmenuSteps.dialogs().last().window!!.decorView)
        assertTrue(list, list.startsWith("  Чеки\n  [Удалить все отложенные заказы]\n  Текущий\n  Смирнова И.\n"))
        assertTrue(list, list.contains("  89,90 ₽\n"))
        assertTrue(list, list.endsWith("  Отложенные\n"))
    }

    @Test
    fun `J46 prepayment, advance, credit and instalment`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        options(menu, "Молоко 3,2% 1 л")
        clickInPopup("Внести предоплату")
        Host.waitFor("the amount calculator") { MainmenuSteps.screen(menu).contains("Применить") }
        val dialog = MainmenuSteps.dialogs().last().window!!.decorView
        for (key in "30") {
            (Host.find(dialog) { it is android.widget.Button && it.text.toString() == key.toString() } ?: throw AssertionError(MainmenuSteps.screen(menu))).performClick()
            Host.idle()
        }
        MainmenuSteps.clickInDialog("Применить")
        Host.waitFor("the prepayment") {
            current().orderItems.single().paymentMethod == ru.zenlalio.print.lib.data.model.PaymentMethod.PREPAYMENT
        }
        Host.waitFor("the calculator closed") { !AuthSteps.fragments(menu).contains("InputCustomPaymentAmountDialogFragment") }
        assertEquals(0, BigDecimal("30").compareTo(current().orderItems.single().customPaymentAmount))
        // the row tells the prepayment and what is left to pay later
        val screen = MainmenuSteps.screen(menu)
        assertTrue(screen, screen.contains("Предоплата\n  30,00 ₽\n  Остаток к оплате\n  59,90 ₽"))
    }

    @Test
    fun `J23 sell at a typed price`() {
        val menu = PaymentSteps.mainMenu(retail)
        MainmenuSteps.closeDialogs()
        assertTrue(MainmenuSteps.tabs(menu).contains("FREE_PRICE (locked)"))
        MainmenuSteps.selectTab(menu, "FREE_PRICE")
        assertLocked(menu, "Продажа по свободной цене доступна на платном тарифе.")
        assertEquals(null, current().order)
    }

    @Test
    fun `J69 find, create and edit clients`() {
        val menu = PaymentSteps.mainMenu(retail)
        MainmenuSteps.closeDialogs()
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Клиенты")
        assertLocked(menu, "База клиентов доступна на платном тарифе.")
        assertEquals(null, AuthSteps.nextAppIntent())
    }

    @Test
    fun `J30 split by taxation system`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л", "Кефир 1% 0,9 л")
        // the catalogue sells kefir under the printer's other registered system
        val printer = MiscSteps.provided<ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper>()
        val default = ru.altevel.mainmenu.data.db.model.TaxationType.transformFromPrinterTaxationType(printer.defaultTaxation)
        val other = listOf(ru.altevel.mainmenu.data.db.model.TaxationType.OSN, ru.altevel.mainmenu.data.db.model.TaxationType.USN_INCOME).first { it != default }
        val repository = MiscSteps.provided<ru.altevel.order.data.repository.OrderRepository>()
        val kefirId = current().orderItemList.first { it.fullName.startsWith("Кефир") }.productVariationId!!
        val kefir = repository.queryProductVariationById(kefirId)!!.apply { taxationType = other }
        MiscSteps.provided<ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory>().create().use { it.modifyEntity(kefir) }
        Host.waitFor("the catalogue changed") { repository.queryProductVariationById(kefirId)?.taxationType == other }
        Host.click(menu, "Оплатить")
        Host.waitFor("the warning") { MainmenuSteps.screen(menu).contains("каждая система получит свой чек") }
        MainmenuSteps.clickInDialog("Продолжить")
        Host.waitFor("the receipts") { AuthSteps.fragments(menu).contains("DividedBySnoOrdersDialogFragment") }
        val receipts = MainmenuSteps.screen(menu)
        assertTrue(receipts, receipts.contains("Чеки\n"))
        assertTrue(receipts, receipts.contains("  ${name(other)}\n  79,00 ₽\n"))
        assertTrue(receipts, receipts.contains("  ${name(default)}\n  89,90 ₽\n"))
    }

    @Test
    fun `a cashier without the roles cannot cancel, write off or discount the order`() {
        val menu = ShiftSteps.signInAndOpenShift(retail, pin = "2222").also { MainmenuSteps.closeDialogs() }
        orderOf("Молочные продукты", "Молоко 3,2% 1 л", menu = menu)
        actions(menu)
        assertEquals("  Комментарий\n  Отложить заказ\n  Зачесть аванс\n", Host.views(MainmenuSteps.dialogs().last().window!!.decorView))
        MainmenuSteps.closeDialogs()
        // the role is asked before the tariff: no lock, a warning
        click(menu, ru.altevel.order.R.id.imageTextViewDiscount)
        assertEquals("Нет прав на ручную скидку", toast())
        assertTrue(MainmenuSteps.dialogs().isEmpty())
    }

    private fun name(taxation: ru.altevel.mainmenu.data.db.model.TaxationType) =
        if (taxation == ru.altevel.mainmenu.data.db.model.TaxationType.OSN) "ОСН" else "УСН доход"

    /** The texts of the last toast (the app's warnings are toasts with a view of their own). */
    private fun toast(): String {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return ""
        fun texts(view: View): List<String> = when (view) {
            is android.widget.TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return toast.view?.let { texts(it).filter(String::isNotBlank).joinToString("\n") }
            ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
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
