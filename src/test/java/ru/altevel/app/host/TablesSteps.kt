package ru.altevel.app.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import devicestub.EscPosPrinterStandIn
import java.time.Duration
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import ru.altevel.account.domain.model.Subscription
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.tables.presentation.ui.activity.BoardsActivity
import ru.zenlalio.hardware.domain.model.DeviceBean
import ru.zenlalio.hardware.domain.model.DeviceInterface

/**
 * Steps of the restaurant's tables: the tables screen of the seed's restaurant (Кафе
 * «Бриз»: rooms "Основной зал" with tables 1-4 and "Веранда" with 1-2), a table's order in the main
 * menu, the room's orders beside the tables, and the dishes of its menu.
 */
object TablesSteps {

    val restaurant = AuthSteps.Company.RESTAURANT

    /**
     * From the program's start: signs in to the restaurant, grants the tables (BOARDS, the test's
     * own grant, before the shift opens: the start screen is chosen then) and opens the shift;
     * returns the tables screen.
     */
    fun tables(): BoardsActivity {
        val shift = AuthSteps.signIn(restaurant)
        MiscSteps.grant(Subscription.BOARDS)
        return shown(ShiftSteps.openShift(shift))
    }

    /** On a screen with the side menu and an open shift: closes the shift and opens a new one; returns the start screen. */
    fun reopenShift(from: Activity): Activity {
        MainmenuSteps.closeDialogs()
        val operations = HwSteps.operations(from)
        Host.click(operations, "Закрыть смену")
        SettingsSteps.clickIn(SettingsSteps.topDialogFragment(operations as FragmentActivity), "Закрыть смену")
        val shift = CoreSteps.nextScreen("the open-shift screen after the close")
        val next = ShiftSteps.openShift(shift)
        // the new shift's start screen clears the task (OpenShiftFragment: NEW_TASK, CLEAR_TASK)
        listOf(from, operations, shift).forEach { it.finish() }
        Host.endFinished()
        MainmenuSteps.closeDialogs()
        return next
    }

    /** [screen] as the tables screen, once its first room's tables are drawn. */
    fun shown(screen: Activity): BoardsActivity {
        check(screen is BoardsActivity) { "not the tables:\n" + Host.screen(screen) }
        MainmenuSteps.closeDialogs()
        Host.waitFor("the tables") { tables(screen).isNotEmpty() }
        return screen
    }

    /** The room tabs, in order. */
    fun rooms(boards: Activity): List<String> {
        val tabs = boards.findViewById<com.google.android.material.tabs.TabLayout>(ru.altevel.tables.R.id.rooms_tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Selects the room [name] among the tabs. */
    fun room(boards: Activity, name: String) {
        Host.click(boards, name)
        Host.waitFor("the tables of \"$name\"") { Host.idle(); tables(boards).isNotEmpty() }
    }

    /** The tables of the room shown: each as its number and, on a busy one, the waiter's name ("2 Волков Д."). */
    fun tables(boards: Activity): List<String> = cells(boards).map { cell ->
        Host.views(cell).lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
    }

    private fun cells(boards: Activity): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        Host.idle()
        val list = boards.findViewById<RecyclerView>(ru.altevel.tables.R.id.boards_recycler_view)
        if (list == null || !list.isShown) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the table [number] of the room shown; returns the main menu the app opens for its order, on the dishes. */
    fun openTable(boards: Activity, number: String): BaseMainMenuActivity {
        val cell = cells(boards).firstOrNull { Host.views(it).startsWith("  $number\n") }
            ?: throw AssertionError("no table $number:\n" + Host.screen(boards))
        cell.findViewById<View>(ru.altevel.tables.R.id.itemLayout).performClick()
        return menu(CoreSteps.nextScreen("the menu of table $number"))
    }

    /** The room's orders beside the tables (the tables' "К заказам"): each row's texts in one line. */
    fun orders(boards: Activity): List<String> {
        if (Host.screen(boards).contains("К заказам")) Host.click(boards, "К заказам")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        Host.idle()
        val list = boards.findViewById<RecyclerView>(ru.altevel.tables.R.id.room_orders_recycler_view)
        return (0 until list.childCount).map { row ->
            Host.views(list.getChildAt(row)).lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
        }
    }

    /** Back from the orders to the tables. */
    fun toTables(boards: Activity) {
        if (Host.screen(boards).contains("К столам")) Host.click(boards, "К столам")
    }

    /** Taps the room's order whose row starts with [row] (e.g. "2 стол"); returns the main menu with that order. */
    fun openOrder(boards: Activity, row: String): BaseMainMenuActivity {
        orders(boards)
        Host.click(boards, row)
        return menu(CoreSteps.nextScreen("the order of \"$row\""))
    }

    /** The options of the room's order whose row starts with [row] (its "⋮"): the popup's items. */
    fun orderOptions(boards: Activity, row: String): List<String> {
        orders(boards)
        val list = boards.findViewById<RecyclerView>(ru.altevel.tables.R.id.room_orders_recycler_view)
        val item = (0 until list.childCount).map { list.getChildAt(it) }
            .first { Host.views(it).startsWith("  $row\n") }
        item.findViewById<View>(ru.altevel.tables.R.id.btn_popup_menu).performClick()
        Host.idle()
        return Host.popupTexts()
    }

    /** [screen] as the main menu of a table's order, on the dishes (the restaurant's menu opens on its beer taps). */
    fun menu(screen: Activity): BaseMainMenuActivity {
        check(screen is BaseMainMenuActivity) { "not the main menu:\n" + Host.screen(screen) }
        Host.waitFor("the menu's first page") { MainmenuSteps.tabs(screen).isNotEmpty() && MainmenuSteps.menuFragment(screen) != null }
        MainmenuSteps.closeDialogs()
        MainmenuSteps.selectTab(screen, "MENU_PRODUCTS")
        return screen
    }

    /**
     * Taps the dish [product] of [category] in the menu (going up from the category it shows if
     * need be); a dish with variations or additions opens its card, where [variation] is picked
     * and put in the order; unless the order refuses it ([added] false), waits until it is there.
     */
    fun dish(menu: Activity, category: String, product: String, variation: String? = null, added: Boolean = true) {
        fun dishes() = MainmenuSteps.menuFragment(menu)?.view?.let { Host.views(it) }.orEmpty()
        Host.waitFor("the menu's dishes") { dishes().contains(" ₽\n") || dishes().contains("  $category\n") }
        var up = 0
        while (!dishes().contains("  $product\n") && !dishes().contains("  $category\n")) {
            check(++up < 4) { "no \"$category\" in the menu:\n" + Host.screen(menu) }
            menu.onBackPressed()
            Host.idle()
        }
        if (!dishes().contains("  $product\n")) Host.click(menu, category)
        Host.waitFor("\"$product\" in \"$category\"") { dishes().contains("  $product\n") }
        val before = PaymentSteps.orderCount(menu)
        Host.click(menu, product)
        if (variation != null) {
            MainmenuSteps.waitForText(menu, variation)
            MainmenuSteps.clickInDialog(variation)
            MainmenuSteps.clickInDialog("В чек")
        }
        if (added) Host.waitFor("\"$product\" in the order") { PaymentSteps.orderCount(menu) > before }
    }

    /** Opens the order's panel (portrait: the order's bar; the panel shows 100 ms later, on the app's clock). */
    fun showOrder(menu: Activity) {
        if (AuthSteps.fragments(menu).contains("OrderFragment") && Host.screen(menu).contains("Ещё")) return
        Host.click(menu, "${PaymentSteps.orderCount(menu)} шт.")
        Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Host.waitFor("the order's rows") { !Host.screen(menu).contains("В заказе нет позиций") }
    }

    /** The text of the order's payment button ("Оплатить", or the pre-check's). */
    fun paymentButton(menu: Activity): String {
        Host.idle()
        return menu.findViewById<TextView>(ru.altevel.order.R.id.paymentTextView).text.toString()
    }

    /** The order's actions (the arrow beside the payment button): their texts. */
    fun actions(menu: Activity): String {
        showOrder(menu)
        menu.findViewById<View>(ru.altevel.order.R.id.precheckSpinner).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Host.idle()
        return Host.views(MainmenuSteps.dialogs().last().window!!.decorView)
    }

    /** Back from a table's order to the tables (the menu's back, as many times as it takes). */
    fun backToTables(menu: Activity) {
        var presses = 0
        while (!menu.isFinishing) {
            check(++presses < 6) { "the menu does not go back:\n" + Host.screen(menu) }
            MainmenuSteps.closeDialogs()
            menu.onBackPressed()
            Host.idle()
        }
        Host.endFinished()
    }

    /**
     * Pays the order of [menu] in cash, the exact sum; when the table has no order left ([closes]),
     * the app then closes the menu, back to the tables.
     */
    fun payCash(menu: Activity, closes: Boolean) {
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        Host.endFinished()
        if (closes) {
            Host.waitFor("the table's menu closed") { menu.isFinishing }
            Host.endFinished()
        }
    }

    /**
     * The kitchen's network printer (EscPosPrinterStandIn) as the kitchen printers' settings
     * leave it: added by its address, as the add-printer form fills it, and kept for the seed's
     * workshop "Кухня".
     */
    fun kitchenPrinter(): EscPosPrinterStandIn {
        val printer = EscPosPrinterStandIn.start()
        MiscSteps.provided<WorkshopPrinterManager>().saveWorkshopPrinter(kitchen, DeviceBean().apply {
            iface = DeviceInterface.LAN_WIFI
            name = "Принтер кухни"
            ip_address = printer.address()
            port = printer.port().toString()
            protocol = "ESC/P (нефискальный)"
            codePage = 17
            type = "printer"
            beltWidth = 42
        })
        return printer
    }

    /** The seed's workshop "Кухня" (the soups and the hot dishes; the drinks are the bar's). */
    val kitchen: UUID = UUID.fromString("02170000-0000-4000-8000-000000000001")
}
