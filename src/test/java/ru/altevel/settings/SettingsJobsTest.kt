/*
 * Runs each settings section from end to end: SettingsSteps.settings() gives the settings screen
 * already open, and each test clicks a section and reads the screen as text. In that text, (x) and
 * ( ) show a switch's state, and a title with neither marker has no switch. The results are then
 * checked against what the app stores, the records of Host.cloud, or the requests the payment SDK
 * received. In the tariff tests, quasaVia hands each payment screen's result back to the settings
 * activity by hand before the app can react to it.
 */
package ru.altevel.settings

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.settings.data.SettingsRepository
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.ui.QuasaviaPaymentActivity

/**
 * The settings jobs, each from the program's start (sign-in of ООО «Ромашка», cash register 1,
 * owner PIN) through the drawer's "Настройки" to its screen, against the cloud stand-in, which
 * grants no tariff: every subscription is BLOCKED, so gated jobs run behind their locks.
 */
@RunWith(HostTestRunner::class)
class SettingsJobsTest {

    /**
     * The company's id at Host.cloud; deposits and cabinet records are looked up under it.
     */
    private val companyId = "01000000-0000-4000-8000-000000000001"

    private fun section(settings: Activity, title: String): String {
        // Returns the visible text after the click, which the tests then search with contains.
        Host.click(settings, title)
        return Host.screen(settings)
    }

    /**
     * The payment screen that the app started (the QuasaVia SDK's), its answer handed back to
     * [settings] as the device hands back an activity's result; the payment's request.
     */
    private fun quasaVia(settings: Activity): PaymentConfiguration {
        // Waits until an activity start is queued.
        Host.waitFor("the payment screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the start in the queue, so the same Intent can be passed
        // as the request to receiveResult.
        val request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val payment = Host.next()!!
        // The payment screen must already have finished, having set its result.
        assertTrue(payment.toString(), payment is QuasaviaPaymentActivity && payment.isFinishing)
        // Delivers the payment screen's result code and data to settings as the answer to that
        // request; the idle that follows lets the app handle it.
        shadowOf(settings).receiveResult(request, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        Host.idle()
        // The SDK keeps every request it received, and the last one belongs to this payment.
        return QuasaviaSDK.instance.receivedRequests.last()
    }

    /** Scrolls the list of [settings] until [text] shows, as the user scrolls; returns the screen. */
    private fun scrollTo(settings: Activity, text: String): String {
        val list = Host.find(settings.window.decorView) { it is RecyclerView } as RecyclerView
        // At most one scroll per adapter position; the loop stops as soon as the text shows, and
        // SettingsSteps.shows then checks it.
        for (position in 0 until list.adapter!!.itemCount) {
            if (Host.screen(settings).contains(text)) break
            list.scrollToPosition(position)
            // Advances the main looper by 20 ms so the list can lay out the new rows before the
            // screen is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return SettingsSteps.shows(settings, text)
    }

    /** "Оформить", then the confirmation's "Оплатить". */
    private fun checkout(settings: Activity) {
        Host.click(settings, "Оформить")
        MainmenuSteps.waitForText(settings, "Оплатить")
        // The confirmation is a dialog, so its button is clicked through clickInDialog and not on
        // the activity.
        MainmenuSteps.clickInDialog("Оплатить")
    }

    @Test
    fun `buy a tariff`() {
        val settings = SettingsSteps.settings()
        Host.click(settings, "Тариф и подписка")
        val screen = SettingsSteps.shows(settings, "Выберите тариф")
        // the cloud grants no tariff; its price list: Business first (chosen), Growth, and Start,
        // which is for one cash register while the company has two
        assertTrue(screen, screen.contains("Тариф не активен"))
        // Expected strings match the screen text exactly, line breaks and indents included.
        assertTrue(screen, screen.contains("(x) \n  Бизнес\n  Все возможности для растущего бизнеса\n  Тариф «Бизнес»\n  2 990 ₽ в год"))
        val start = scrollTo(settings, "Старт")
        assertTrue(start, start.contains("Старт\n  Основные возможности для начала работы\n  Превышено число устройств для тарифа"))
        Host.click(settings, "Старт")
        // Clicking the over-limit Start changes nothing, and Growth is still unselected until the
        // next click.
        assertTrue(Host.screen(settings).contains("( ) \n  Рост"))
        Host.click(settings, "Рост")
        assertTrue(Host.screen(settings).contains("(x) \n  Рост"))

        // the deposit for Growth at the cloud, its payment in the acquiring SDK, which answers unpaid:
        // the app cancels the deposit and stays on the tariffs
        checkout(settings)
        val unpaid = quasaVia(settings)
        // The SDK receives the Growth price as a whole-rouble string.
        assertEquals("1990", unpaid.paymentData.amount)
        // After the unpaid answer the deposit is marked CANCELLED, not removed, so exactly one
        // deposit remains.
        Host.waitFor("the deposit cancelled") { Host.cloud.deposits(companyId).single().contains("\"status\":\"CANCELLED\"") }
        val deposit = JsonParser.parseString(Host.cloud.deposits(companyId).single()).asJsonObject
        assertEquals("GROWTH_11_2018", deposit["tariffId"].asString)
        // The invoice id ties the SDK's payment to the deposit at the cloud.
        assertEquals(deposit["invoiceId"].asString, unpaid.paymentData.invoiceId)
        assertFalse(settings.isFinishing)

        // the test's own call on the SDK: the next payment is paid; the app reloads its tariffs and
        // signs in again
        QuasaviaSDK.instance.payNext()
        checkout(settings)
        val paid = quasaVia(settings)
        MainmenuSteps.waitForText(settings, "Подождите")
        // A longer wait limit of 30 is passed here, because the settings screen must finish before
        // the sign-in screen follows.
        Host.waitFor("the sign-in after the payment", 30) { settings.isFinishing }
        val pin = Host.next()!!
        assertTrue(Host.screen(pin), pin is RegistrationActivity)
        Host.waitFor("the PIN screen") { AuthSteps.fragments(pin).contains("ActivationPinFragment") }
        val deposits = Host.cloud.deposits(companyId).map { JsonParser.parseString(it).asJsonObject }
        assertEquals(paid.paymentData.invoiceId, deposits.last()["invoiceId"].asString)
        // The paid deposit stays CREATED because the cloud confirms nothing, and the first one
        // stays CANCELLED.
        assertEquals(listOf("CANCELLED", "CREATED"), deposits.map { it["status"].asString })
        // the cloud still refuses: nothing bought became active
        assertEquals(SubscriptionsState.BLOCKED, MiscSteps.provided<SubscriptionHelper>().getSubscriptionState(Subscription.PAYMENT))
    }

    @Test
    fun `a paid tariff that cannot be confirmed without the cloud leaves the screen usable`() {
        val settings = SettingsSteps.settings()
        Host.click(settings, "Тариф и подписка")
        SettingsSteps.shows(settings, "Выберите тариф")
        QuasaviaSDK.instance.payNext()
        checkout(settings)
        Host.waitFor("the payment screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // the connection is lost while the payment screen is open
        Host.cloud.stop()
        quasaVia(settings)

        MainmenuSteps.waitForText(settings, "Нет связи")
        val waiting = MainmenuSteps.dialogs().map { Host.views(it.window!!.decorView) }
        // No open dialog may still show the waiting text, or the screen would stay blocked behind
        // it.
        assertTrue(waiting.toString(), waiting.none { it.contains("Подождите") })
        assertFalse(settings.isFinishing)
    }

    @Test
    fun `general options`() {
        val settings = SettingsSteps.settings()
        val screen = section(settings, "Общие")
        // gated options are locked (no switch), free ones can be changed
        assertTrue(screen, screen.contains("  Каталог списком\n"))
        assertTrue(screen, screen.contains("(x) \n  Новые позиции в начало заказа"))
        // Toggling a locked option opens a dialog about the paid tariff and leaves the option
        // unchanged.
        SettingsSteps.toggle(settings, "Каталог списком")
        val lock = Host.views(SettingsSteps.lastDialog())
        assertTrue(lock, lock.contains("платном тарифе"))
        SettingsSteps.toggle(settings, "Новые позиции в начало заказа")
        SettingsSteps.toggle(settings, "Расходные чеки")
        val after = Host.screen(settings)
        // The two free options flipped from their starting states: adding at the top from on to
        // off, and expenses to on.
        assertTrue(after, after.contains("( ) \n  Новые позиции в начало заказа"))
        assertTrue(after, after.contains("(x) \n  Расходные чеки"))
        // what the selling code reads
        val options = MiscSteps.provided<SettingsRepository>()
        // Reading the repository shows that the switches reached the values the selling code uses,
        // while the lock kept the list catalogue off.
        assertFalse("linear menu stays locked", options.isLinearMenu)
        assertFalse(options.orderDirectionAddOnTop)
        assertTrue(options.useExpenses)
    }

    @Test
    fun `request equipment`() {
        val settings = SettingsSteps.settings()
        val screen = section(settings, "Весы")
        // With no scale plugged in, the section finds none.
        assertTrue(screen, screen.contains("Весы не найдены"))
        Host.click(settings, "Оставить заявку на оборудование")
        val dialog = SettingsSteps.lastDialog()
        dialog.findViewById<QaslFloatingEditText>(R.id.nameEditText).setText("Иван Петров")
        dialog.findViewById<QaslFloatingEditText>(R.id.phoneEditText).setText("9991234567")
        dialog.findViewById<QaslFloatingEditText>(R.id.emailEditText).setText("ivan@romashka.test")
        dialog.findViewById<QaslFloatingEditText>(R.id.cityEditText).setText("Москва")
        SettingsSteps.clickIn(dialog, "Отправить заявку")
        // Polls until the cloud's list of equipment orders is no longer the empty JSON array.
        Host.waitFor("the request in the cloud") { Host.cloud.cabinet(companyId, "equipmentOrders") != "[]" }
        val order = JsonParser.parseString(Host.cloud.cabinet(companyId, "equipmentOrders")).asJsonArray[0].asJsonObject
        assertEquals("Иван Петров", order["userName"].asString)
        // The ten digits typed in are stored with the country prefix added.
        assertEquals("+79991234567", order["phone"].asString)
        assertEquals("ivan@romashka.test", order["email"].asString)
        assertEquals("Москва", order["city"].asString)
        // None of the four fields sets the equipment type; it is filled in as scales for a request
        // sent from this section.
        assertEquals("весы", order["equipment"].asString)
    }

    @Test
    fun `marking options`() {
        val settings = SettingsSteps.settings()
        val screen = section(settings, "Маркировка")
        // the marking module is not sold here: its lock, and none of the options (milk, water)
        assertTrue(screen, screen.contains("Маркировка недоступна"))
        assertFalse(screen, screen.contains("Проверять статус кода маркировки"))
        assertFalse(screen, screen.contains("Молочная продукция"))
        assertFalse(screen, screen.contains("Упакованная вода"))
        // With the module locked, the stored option for checking a code's status stays false.
        assertFalse(MiscSteps.provided<SettingsRepository>().statusSellState)
    }

    @Test
    fun `EGAIS connection settings`() {
        val settings = SettingsSteps.settings()
        val screen = section(settings, "ЕГАИС")
        // the sell point's requisites from the cloud, the connections, and the lock of EGAIS sales
        assertTrue(screen, screen.contains("{7701234567}"))
        assertTrue(screen, screen.contains("{770101001}"))
        assertTrue(screen, screen.contains("Продажа алкоголя с ЕГАИС доступна на платном тарифе"))
        assertFalse("no saving behind the lock", screen.contains("Сохранить"))
    }

    @Test
    fun `device and licence info`() {
        val settings = SettingsSteps.settings()
        val screen = section(settings, "Информация")
        // The sell point, the register and the taxpayer number appear on consecutive lines.
        assertTrue(screen, screen.contains("Магазин на Ленина\n  Касса 1\n  7701234567"))
        assertTrue(screen, screen.contains("Фискальный накопитель действует ещё"))
        assertTrue(screen, screen.contains("Версия 3.6.1.0"))
        // the Kyrgyz catalogue address is not shown in a Russian build
        assertFalse(screen, screen.contains("Адрес каталога"))
        Host.click(settings, "Лицензионное соглашение")
        // The agreement opens in a dialog fragment on top of the settings, found through its
        // fragment manager, hence the cast to FragmentActivity.
        val page = SettingsSteps.topDialogFragment(settings as androidx.fragment.app.FragmentActivity)
        val web = Host.find(page) { it is android.webkit.WebView } as android.webkit.WebView
        // The page is an asset bundled with the app.
        assertEquals("file:///android_asset/license/license.html", shadowOf(web).lastLoadedUrl)
        // The asset must exist and be non-empty, since the WebView check alone proves only which
        // URL was asked for.
        assertTrue(RuntimeEnvironment.getApplication().assets.open("license/license.html").use { it.available() > 0 })
    }

    @Test
    fun `debug and test pages`() {
        val settings = SettingsSteps.settings()
        val menu = Host.screen(settings)
        assertTrue(menu, menu.contains("Информация"))
        // a release build: the debug gate keeps both pages out of the menu
        assertFalse(menu, menu.contains("Отладка"))
        assertFalse(menu, menu.contains("Тестирование"))
        // Searching the whole view tree shows that the entry is missing, not just absent from the
        // visible text.
        assertNull(Host.find(settings.window.decorView) { it is android.widget.TextView && it.text == "Отладка" })
    }
}
