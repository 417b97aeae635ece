/*
 * Drives the order screen for tests. orderOf fills the order from the catalogue and opens it, and
 * the other helpers read its rows, tap its views, open its actions and row options, check the
 * tariff lock and close popups. The object keeps no state: every helper works on the menu Activity
 * it is given or on the app's current views. Taps are followed by Host.idle or by advancing the
 * main looper's clock, because the screen's lists and tap guards run on timed main-looper work.
 */
package ru.altevel.order

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.order.domain.provider.CurrentOrderProvider

/**
 * The order's screen as the cashier uses it in the jobs behind the order's locks (loyalty, deferred
 * orders): goods into the order, its rows, its tabs and actions, a row's options.
 */
object OrderScreen {

    /** The app's current order. */
    fun current() = MiscSteps.provided<CurrentOrderProvider>()

    /** The main menu with [products] of [category] in the order, and the order open. */
    fun orderOf(
        category: String,
        vararg products: String,
        company: AuthSteps.Company = AuthSteps.Company.RETAIL,
        menu: Activity = PaymentSteps.mainMenu(company).also { MainmenuSteps.closeDialogs() },
    ): Activity {
        // For each product it waits until the catalogue shows the product or its category, and
        // opens the category if the product is hidden. It waits for the product, then adds it.
        // When a menu is passed in, company is not used.
        for (product in products) {
            Host.waitFor("\"$product\" or \"$category\" in the catalogue") {
                Host.screen(menu).let { it.contains(product) || it.contains(category) }
            }
            if (!Host.screen(menu).contains(product)) Host.click(menu, category)
            Host.waitFor("\"$product\" in the catalogue") { Host.screen(menu).contains(product) }
            PaymentSteps.addToOrder(menu, category, product)
        }
        // The order bar shows the item count, such as "2 шт.", and tapping it opens the order.
        Host.click(menu, "${PaymentSteps.orderCount(menu)} шт.")
        Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the order's rows come from its updates, 100 ms after the last change (on the app's io clock)
        Host.waitFor("the order's rows") { rows(menu).size == products.distinct().size }
        return menu
    }

    /** The names in the order's rows, top to bottom. */
    fun rows(menu: Activity): List<String> {
        // the list lays its rows out at the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        Host.idle()
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        // A hidden list has no rows to read.
        if (!list.isShown) return emptyList()
        // Only rows attached to the RecyclerView are read, and children without a title view are
        // skipped.
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<android.widget.TextView>(ru.altevel.order.R.id.itemTitleTextView)?.text?.toString()
        }
    }

    /** The tariff's lock over the order, telling [why]. */
    fun assertLocked(menu: Activity, why: String) {
        val screen = MainmenuSteps.screen(menu)
        // With an empty [why], any reason line matches after the heading.
        assertTrue(screen, screen.contains("Dialog: SubscriptionLockInfoDialog\n  Доступно на платном тарифе\n  $why"))
        // The lock must also offer its close button.
        assertTrue(screen, screen.contains("[Закрыть]"))
    }

    /** Taps the view [id] of the order's screen. */
    fun click(activity: Activity, id: Int) {
        // the order's tabs take one tap in half a second: the cashier's pause between taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Host.idle()
        // Taps directly on the view found by id.
        activity.findViewById<View>(id).performClick()
        Host.idle()
    }

    /** The order's actions (the arrow beside "Оплатить"). */
    fun actions(menu: Activity) {
        // The actions open from the precheck spinner, and 300 ms of looper time pass before the
        // caller reads them.
        click(menu, ru.altevel.order.R.id.precheckSpinner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The options of the order's row that shows [name] (its "⋮"). */
    fun options(menu: Activity, name: String) {
        Host.idle()
        val list = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(ru.altevel.order.R.id.currentOrderItemsList)
        // Takes the first row holding a text that starts with [name]. If none does, first throws
        // NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { Host.find(it) { v -> v is android.widget.TextView && v.text.toString().startsWith(name) } != null }
        row.findViewById<View>(ru.altevel.order.R.id.optionsImageView).performClick()
        Host.idle()
    }

    /** Closes the popup that is open, as the back key does. */
    fun dismissPopup() {
        val root = Host.popup().rootView
        // A key press is a down event followed by an up event, both sent to the popup's root.
        listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach {
            root.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK))
        }
        Host.idle()
    }

    /** Opens the order (empty) from the order's bar. */
    fun openOrder(menu: Activity) {
        // "0 шт." is what the bar shows while the order is empty.
        Host.click(menu, "0 шт.")
        Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
