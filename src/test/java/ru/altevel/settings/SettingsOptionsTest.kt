/*
 * Drives the settings screens through SettingsSteps and Host, then reads each option back from the
 * objects the app provides, so every check covers both the switch and the store behind it. The
 * first job flips seven general switches in turn and checks each reader. It then restarts the
 * device-info schedulers and parses the cabinet's deviceInfo JSON, which is keyed by device id, to
 * see the statistics that were sent. The second job writes options straight into the repository
 * and shows that locked ones still read false. The third fills the equipment request dialog field
 * by field, and the cloud's equipmentOrders list stays "[]" until every field passes.
 */
package ru.altevel.settings

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.base.domain.helpers.IFeatureHelper
import ru.altevel.base.domain.model.FeatureToggle
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.altevel.settings.data.SettingsRepository
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper

/**
 * The rules the settings jobs rest on: an option changed on its screen is what the code that uses
 * it reads (selling, shift, operations, the device's telemetry), locked options stay off, and an
 * equipment request goes out only with valid contacts.
 */
@RunWith(HostTestRunner::class)
class SettingsOptionsTest {

    /**
     * The seeded retail company; all cloud reads below go to its cabinet.
     */
    private val companyId = AuthSteps.Company.RETAIL.companyId
    /**
     * The key of the device's entry in the deviceInfo JSON; the wait below polls for this text
     * before parsing.
     */
    private val deviceId = "01020000-0000-4000-8000-000000000001"

    @Test
    fun `options changed on the general screen reach the code that reads them`() {
        val settings = SettingsSteps.settings()
        Host.click(settings, "Общие")
        // Each toggle flips the value a fresh device has, so the asserts below see the flipped
        // state: new items on top starts on and reads false after one toggle.
        SettingsSteps.toggle(settings, "Новые позиции в начало заказа")
        SettingsSteps.toggle(settings, "Инкассация при закрытии смены")
        SettingsSteps.toggle(settings, "Полный список признаков предмета расчёта")
        SettingsSteps.toggle(settings, "Продажа по свободной цене")
        SettingsSteps.toggle(settings, "Продавать без запроса в ОИСМ")
        SettingsSteps.toggle(settings, "Расходные чеки")
        SettingsSteps.toggle(settings, "Чек расходный по умолчанию")

        // The same repository object is read again after the later toggle, so its properties
        // reflect each save rather than a copy taken here.
        val options = MiscSteps.provided<SettingsRepository>()
        assertFalse(options.orderDirectionAddOnTop)
        // The shift and operations modules read the same options through their own helpers, and
        // each message names which reader failed.
        assertFalse("the shift's reader", MiscSteps.provided<ShiftPreferencesHelper>().encashmentOnCloseShift)
        assertTrue("the operations' reader", MiscSteps.provided<OperationsPreferencesHelper>().useFullPaymentObjectList)
        // The free-price switch is read through the SELL_FREE_PRICE feature toggle, not through a
        // repository property.
        assertFalse("a feature toggle", MiscSteps.provided<IFeatureHelper>().isFeatureEnable(FeatureToggle.SELL_FREE_PRICE))
        assertTrue(options.ffd12SellDMWithoutRequest)
        assertTrue(options.useExpenses)
        assertTrue(options.useExpensesByDefault)
        // turning expense receipts off also drops "expense by default", on screen too
        SettingsSteps.toggle(settings, "Расходные чеки")
        assertFalse(options.useExpenses)
        assertFalse(options.useExpensesByDefault)
        // A row drawn with "( )" before its title is the switch shown as off; the screen text
        // doubles as the failure message.
        assertTrue(Host.screen(settings), Host.screen(settings).contains("( ) \n  Чек расходный по умолчанию"))

        // the device's report to the cloud carries the options as the screen left them
        MiscSteps.provided<KassaInfoManager>().run { stopSchedulers(); runSchedulers() }
        // The cabinet text is polled until it holds the device id, since parsing earlier would
        // find no entry.
        Host.waitFor("the device info in the cloud") { Host.cloud.cabinet(companyId, "deviceInfo").contains(deviceId) }
        // deviceInfo is an object keyed by device id, and its deviceStatistics member holds the
        // flags asserted below.
        val statistics = JsonParser.parseString(Host.cloud.cabinet(companyId, "deviceInfo")).asJsonObject[deviceId]
            .asJsonObject["deviceStatistics"] as JsonObject
        assertFalse(statistics["orderAddItemsOnTop"].asBoolean)
        assertFalse(statistics["encashmentOnCloseShift"].asBoolean)
        assertFalse(statistics["freePriceEnabled"].asBoolean)
        // No switch was touched for remainders; false here matches the locked remainders option of
        // the next job.
        assertFalse(statistics["isRemaindersEnabled"].asBoolean)
    }

    @Test
    fun `options behind a blocked subscription read off whatever was saved`() {
        val settings = SettingsSteps.settings()
        val options = MiscSteps.provided<SettingsRepository>()
        // saved on an earlier tariff, or by an older version
        options.showRemainders = true
        options.checkRemainders = true
        options.statusSellState = false
        // With the named feature blocked, the getter returns false even though true was just
        // written.
        assertFalse("SHOW_PRODUCT_REMAINDERS is blocked", options.showRemainders)
        assertFalse("OVERSALE_ALERT is blocked", options.checkRemainders)
        // marking checks are not forced on without the marking subscription
        assertFalse(options.statusSellState)

        // on screen the locked rows have no switch and tell why
        Host.click(settings, "Общие")
        // Toggling a locked row opens a dialog instead of flipping it, and lastDialog is that
        // dialog.
        SettingsSteps.toggle(settings, "Показывать остатки")
        val lock = Host.views(SettingsSteps.lastDialog())
        assertTrue(lock, lock.contains("платном тарифе"))
        assertFalse(options.showRemainders)
    }

    @Test
    fun `an equipment request goes out only with a name, a city, a phone and a valid e-mail`() {
        val settings = SettingsSteps.settings()
        Host.click(settings, "Весы")
        Host.click(settings, "Оставить заявку на оборудование")
        val dialog = SettingsSteps.lastDialog()
        // Kept so the number the dialog rewrites can be read back.
        val phone = dialog.findViewById<QaslFloatingEditText>(R.id.phoneEditText)
        // This e-mail has no domain part, so it keeps failing even once the other fields are
        // filled.
        dialog.findViewById<QaslFloatingEditText>(R.id.emailEditText).setText("ivan@")
        // Ten digits with no country code; after the send attempt the field shows them with +7 in
        // front.
        phone.setText("9991234567")
        SettingsSteps.clickIn(dialog, "Отправить заявку")
        // still open, nothing sent; the phone got its country code
        assertTrue(Host.views(dialog), Host.views(dialog).contains("Отправить заявку"))
        assertEquals("+79991234567", phone.text)
        // The cloud's order list reads "[]" while nothing was sent, and each refused attempt is
        // checked against it.
        assertEquals("[]", Host.cloud.cabinet(companyId, "equipmentOrders"))

        dialog.findViewById<QaslFloatingEditText>(R.id.nameEditText).setText("Иван")
        dialog.findViewById<QaslFloatingEditText>(R.id.cityEditText).setText("Тверь")
        // Name and city are set now, but the e-mail is still the bad one, so this attempt sends
        // nothing either.
        SettingsSteps.clickIn(dialog, "Отправить заявку")
        assertEquals("[]", Host.cloud.cabinet(companyId, "equipmentOrders"))
        dialog.findViewById<QaslFloatingEditText>(R.id.emailEditText).setText("ivan@romashka.test")
        SettingsSteps.clickIn(dialog, "Отправить заявку")
        // The request reaches the cloud some time after the click, so the list is polled.
        Host.waitFor("the request in the cloud") { Host.cloud.cabinet(companyId, "equipmentOrders") != "[]" }
        // single() fails if more than one request arrived, which also shows the two refused
        // attempts sent nothing.
        val order = JsonParser.parseString(Host.cloud.cabinet(companyId, "equipmentOrders")).asJsonArray.single().asJsonObject
        // The phone goes out in the rewritten form, with the country code.
        assertEquals("+79991234567", order["phone"].asString)
        assertEquals("Тверь", order["city"].asString)
    }
}
