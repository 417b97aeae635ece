package ru.altevel.upd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.PaymentSteps
import devicestub.FiscalPrinterStandIn

/**
 * J73 (UPD documents signed with the Rutoken), J74 (a beer keg from a UPD put on a tap) and J31
 * (draught beer sold from the taps) from the program's start. UPD acceptance is behind the paid
 * UPD_ACCEPTANCE subscription and the marking module, which the cloud never grants: J73 and J74 run
 * from behind that gate. J31 sells from a keg that another register of the cafe put on the tap (the
 * cloud's markingItems row for the tap).
 */
@RunWith(HostTestRunner::class)
class UpdJobsTest {

    /** The texts in a toast's own view (it is not part of the activity's window). */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Side menu, "Документы УПД": the item carries the lock; returns what its dialog says. */
    private fun openUpdDocuments(menu: android.app.Activity): String {
        AuthSteps.openDrawer(menu)
        Host.click(menu, "Документы УПД")
        Host.waitFor("the lock's dialog") { MainmenuSteps.dialogs().isNotEmpty() }
        assertNull("no UPD screen behind the lock", AuthSteps.nextAppIntent())
        return MainmenuSteps.screen(menu).substringAfter("Dialog: ")
    }

    @Test
    fun `J73 UPD documents - the side menu's UPD item is locked on a tariff without UPD acceptance`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RETAIL)
        MainmenuSteps.closeDialogs()

        val dialog = openUpdDocuments(menu)

        assertTrue(dialog, dialog.startsWith("SubscriptionLockInfoDialog") && dialog.contains("Доступно на платном тарифе"))
    }

    @Test
    fun `J74 beer keg on a tap - the restaurant's tap stays free and the UPD its keg comes with is locked`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()
        assertEquals("TAPS", MainmenuSteps.tabs(menu).first())
        val taps = MainmenuSteps.screen(menu)
        assertTrue(taps, taps.contains("Кран 1\n  Свободен\n  Объём: 0 л"))

        val dialog = openUpdDocuments(menu)

        assertTrue(dialog, dialog.startsWith("SubscriptionLockInfoDialog") && dialog.contains("Доступно на платном тарифе"))
    }

    @Test
    fun `a tap with no keg connected sells nothing and says so`() {
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()

        Host.click(menu, "Кран 1")

        val toast = ShadowToast.getLatestToast()?.view
        assertEquals(listOf("К крану не подключён товар"), toast?.let { texts(it) })
        assertTrue(MainmenuSteps.dialogs().isEmpty())
        assertTrue(MainmenuSteps.screen(menu).contains("В заказе нет позиций"))
    }

    @Test
    fun `J31 draught beer from taps - half a litre poured from the keg on the tap is sold as a marked item`() {
        // the keg (its marking code, beer, 30 l) was put on "Кран 1" from another register of the cafe
        Host.cloud.put(AuthSteps.Company.RESTAURANT.companyId, "markingItems", """{"id": "02330000-0000-4000-8000-000000000001",
            "isDeleted": false, "dataMatrix": "0104600000000405215KEG0000000001", "isSold": false,
            "productVariationId": "02080000-0000-4000-8000-000000000040", "syncType": "CREATED", "quantity": 30, "units": "л",
            "tapId": "02290000-0000-4000-8000-000000000001", "validUntil": ${System.currentTimeMillis() + 10L * 24 * 3600 * 1000},
            "initialQuantity": 30, "remainder": 30, "fullDataMatrix": null}""")
        val menu = MainmenuSteps.mainMenu(AuthSteps.Company.RESTAURANT)
        MainmenuSteps.closeDialogs()
        val taps = MainmenuSteps.screen(menu)
        assertTrue(taps, taps.contains("Кран 1") && taps.contains("Пиво светлое разливное\n  Объём: 30 л"))

        Host.click(menu, "Кран 1")
        MainmenuSteps.clickInDialog("0,5 л")
        MainmenuSteps.waitForText(menu, "125,00 ₽")
        MainmenuSteps.clickInDialog("Добавить")
        MainmenuSteps.waitForOrder(menu, "1 шт. 125,00₽")
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)

        val receipt = FiscalPrinterStandIn.current().documents().last().text()
        assertTrue(receipt, receipt.contains("0.5 x 250.00             =125.00") && receipt.contains("commodityWithMarking"))
    }
}
