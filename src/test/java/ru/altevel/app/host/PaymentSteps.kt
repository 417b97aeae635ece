/*
 * Payment steps, built on Host, AuthSteps, CoreSteps, ShiftSteps and MainmenuSteps. A sale runs
 * addToOrder, pay, choose, handOver and done in that order, each waiting for the screen state the
 * next one needs; cashSale chains them. tap and enabled keep taps off disabled controls.
 * installSoftPos and connectSoftPos must run in that order with the same account, since
 * connectSoftPos writes the account that installSoftPos opened. endApp stops the running
 * MainService.
 */
package ru.altevel.app.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import devicestub.PaymentCoreStandIn
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.payment.presentation.ui.activity.PayFlowActivity
import ru.altevel.paymenthistory.presentation.ui.activity.PaymentHistoryActivity
import ru.obvonex.paymentcore.ICoreServiceInterface
import ru.zenlalio.core.service.MainService
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper
import ru.zenlalio.terminal.domain.sigmapay.SdkEngine

/**
 * The payment's steps: from the main menu with an open shift (ShiftSteps), goods into the order
 * from the catalogue, the order's "Оплатить", the choice of the payment method, the cash screen and
 * the payment history, as the cashier does them; the SoftPOS terminal on the cash register.
 */
object PaymentSteps {

    /** The main menu of [company] after the sign-in and an opened shift ([cash] paid in at the open). */
    fun mainMenu(company: AuthSteps.Company = AuthSteps.Company.RETAIL, cash: String? = null): Activity =
        ShiftSteps.signInAndOpenShift(company, cash = cash)

    /**
     * In the catalogue of the main menu: opens [category] (when its goods are not shown yet) and taps
     * [product] [times] times; waits until the order's bar counts them.
     */
    fun addToOrder(menu: Activity, category: String, product: String, times: Int = 1) {
        // Either the product or its category must be visible; the category is clicked only when
        // the product is not shown yet.
        Host.waitFor("\"$product\" or \"$category\" in the catalogue") {
            Host.screen(menu).let { it.contains(product) || it.contains(category) }
        }
        if (!Host.screen(menu).contains(product)) {
            Host.click(menu, category)
            Host.waitFor("\"$product\" in \"$category\"") { Host.screen(menu).contains(product) }
        }
        repeat(times) {
            // The count is read before every tap, so each tap must raise it: with times = 2 from
            // an empty order, the waits are for more than 0 and then more than 1.
            val before = orderCount(menu)
            Host.click(menu, product)
            Host.waitFor("\"$product\" in the order") { orderCount(menu) > before }
        }
    }

    /** What the order's bar counts ("N шт."). */
    fun orderCount(menu: Activity): Int =
        Regex("""(?m)^\s*(\d+) шт\.$""").find(Host.screen(menu))?.groupValues?.get(1)?.toInt() ?: 0

    /**
     * Opens the order (portrait: the order's bar; the panel shows 100 ms later, on the app's clock),
     * presses "Оплатить" and returns the payment screen the app starts.
     */
    fun pay(menu: Activity): Activity {
        // When "Оплатить" is not shown, the order is opened by tapping the bar's count text, for
        // example "3 шт.".
        if (!Host.screen(menu).contains("Оплатить")) {
            Host.click(menu, "${orderCount(menu)} шт.")
            Host.waitFor("the order") { AuthSteps.fragments(menu).contains("OrderFragment") }
            // idleFor moves the main looper's clock 100 ms ahead, running the tasks due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        Host.click(menu, "Оплатить")
        val payFlow = CoreSteps.nextScreen("the payment screen")
        // Throws IllegalStateException with a dump when another screen started instead.
        check(payFlow is PayFlowActivity) { "not the payment screen:\n" + Host.screen(payFlow) }
        // the methods come from the database a moment later (cash is always among them)
        Host.waitFor("the payment methods") { Host.screen(payFlow).let { it.contains("Способ оплаты") && it.contains("Наличные") } }
        return payFlow
    }

    /** On the payment methods: picks [method] ("Наличные", "Карта", "Комбооплата", "QR-код СБП" ...). */
    fun choose(payFlow: Activity, method: String) {
        Host.waitFor("\"$method\" among the payment methods") { Host.screen(payFlow).contains(method) }
        // The click needs the method's exact text as shown.
        Host.click(payFlow, method)
    }

    /**
     * On the cash screen: the cash handed over, typed on its pin pad ([cash] digits and ",") or taken
     * with its note buttons ([notes] such as "500 ₽"), then "Подтвердить" (a disabled button takes no
     * tap, as on the device).
     */
    fun handOver(payFlow: Activity, cash: String? = null, vararg notes: String) {
        // The cash input must be showing before digits or notes are entered; [cash] goes through
        // ShiftSteps.calculator.
        Host.waitFor("the cash screen") { AuthSteps.fragments(payFlow).contains("PayFlowCashInputFragment") }
        cash?.let { ShiftSteps.calculator(payFlow, it) }
        // Each note button is clicked by its text, in the given order.
        notes.forEach { Host.click(payFlow, it) }
        // tap, not click, so a disabled "Подтвердить" is left alone.
        tap(payFlow, "Подтвердить")
    }

    /** Taps the view with [text], unless it is disabled (View.performClick would run it anyway). */
    fun tap(activity: Activity, text: String) {
        // When the view is disabled, nothing happens and no error is raised.
        if (enabled(activity, text)) Host.click(activity, text)
    }

    /** Whether the view with [text] on the screen is enabled (its nearest clickable parent). */
    fun enabled(activity: Activity, text: String): Boolean {
        Host.idle()
        // Throws with a screen dump when the text is not on screen.
        var view: View? = Host.find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen:\n" + Host.screen(activity))
        // Climbs to the nearest clickable ancestor; if none exists the result is false.
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.isEnabled ?: false
    }

    /**
     * A cash sale in [menu]: [product] of [category] ([times] units) into the order, "Оплатить", "Наличные", the
     * exact sum ("Без сдачи"), then "Готово" on the done screen; returns the menu again.
     */
    fun cashSale(menu: Activity, category: String, product: String, times: Int = 1): Activity {
        addToOrder(menu, category, product, times)
        val payFlow = pay(menu)
        choose(payFlow, "Наличные")
        // No digits typed; only the exact-sum button is pressed.
        handOver(payFlow, null, "Без сдачи")
        done(payFlow)
        return menu
    }

    /** On a done screen: waits for "Готово" to be enabled (the receipt printed) and taps it; the payment screen closes. */
    fun done(payFlow: Activity) {
        try {
            // contains is checked first, so enabled, which throws when the text is absent, runs
            // only once "Готово" shows.
            Host.waitFor("the payment done") { Host.screen(payFlow).contains("Готово") && enabled(payFlow, "Готово") }
        } catch (e: AssertionError) {
            // The dump includes dialogs and the toast.
            throw AssertionError("the payment not done:\n" + MainmenuSteps.screen(payFlow), e)
        }
        Host.click(payFlow, "Готово")
        // Done when the payment activity is finishing.
        Host.waitFor("the payment screen closed") { payFlow.isFinishing }
    }

    /** From the main menu's side menu: "История оплат"; returns the payment history screen. */
    fun history(menu: Activity): Activity {
        AuthSteps.openDrawer(menu)
        Host.click(menu, "История оплат")
        val history = CoreSteps.nextScreen("the payment history")
        // Throws IllegalStateException with a dump when another screen started instead.
        check(history is PaymentHistoryActivity) { "not the payment history:\n" + Host.screen(history) }
        return history
    }

    /**
     * The SoftPOS app on the cash register with the company's account (before the start). The app's
     * SdkEngine is an object that keeps the previous test's binding for the JVM (a new process
     * starts it unbound), so it is pointed at this device's service, connected as its
     * onServiceConnected does.
     */
    fun installSoftPos(): PaymentCoreStandIn {
        // The account opened here must match what connectSoftPos later writes into the terminal
        // settings.
        val core = PaymentCoreStandIn.install(RuntimeEnvironment.getApplication())
        core.openAccount("79990000001", "secret")
        // The binder from onBind is wrapped as the service interface and init runs on it before it
        // is stored in SdkEngine.
        SdkEngine.iInputService =
            ICoreServiceInterface.Stub.asInterface(core.onBind(Intent(PaymentCoreStandIn.ACTION)))
                .also { it.init() }
        return core
    }

    /** The SoftPOS terminal paired and signed in to [core] with the account that its settings keep. */
    fun connectSoftPos(core: PaymentCoreStandIn) {
        // The login and password are the ones installSoftPos opened on core.
        MiscSteps.provided<TerminalPreferencesHelper>().apply {
            setLogin("79990000001")
            setPassword("secret")
        }
        val terminals = MiscSteps.provided<TerminalManager>()
        // The terminals are set up before waiting for the list to contain the SoftPOS entry.
        terminals.setupTerminals()
        val code = DeviceCode.SIGMA_PAY_POS
        Host.waitFor("the SoftPOS terminal listed") { terminals.terminalsBeansSubject.value?.any { it.deviceCode == code } == true }
        terminals.pair(terminals.terminalsBeansSubject.value!!.first { it.deviceCode == code })
        terminals.connectTerminal()
        // Ready only when the current terminal is connected and core reports a signed-in account.
        Host.waitFor("the terminal ready") { terminals.isCurrentTerminalConnected() && core.signedIn() != null }
    }

    /**
     * The end of the test's app, as a process death would end it: its main service stops the sync
     * thread and the MQTT session, which otherwise run on into the next test's app.
     */
    fun endApp() {
        // onDestroy is called directly on the running MainService; when none is running, nothing
        // happens.
        Host.service(MainService::class.java)?.onDestroy()
    }
}
