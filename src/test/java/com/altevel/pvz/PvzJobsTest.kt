/*
 * Drives the pick-up flow end to end. It registers the device and opens a shift, then checks that
 * the side menu lacks the pick-up item before unlocking it. One seeded order is then handed out
 * for cash and the other is cancelled. Each outcome is checked on screen, on the fiscal printer's
 * last document, in the cloud's stored order and in the local database row. The two UUID fields
 * name the seeded orders, and the helpers read their status back from each side.
 */
package com.altevel.pvz

import com.google.gson.JsonParser
import devicestub.FiscalPrinterStandIn
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.app.host.UnlockSteps
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus

/**
 * Handing out pick-up point orders from the program's start, for the seed's shop, at its
 * second register ("Касса 2"), which hands out the shop's pick-up orders. The pick-up point screen
 * is reached from the side menu only with the paid PVZ module, which the cloud never grants: the
 * job is run from behind that gate.
 */
@RunWith(HostTestRunner::class)
class PvzJobsTest {

    private val shop = AuthSteps.Company.RETAIL
    private val handedOut = UUID.fromString("01400000-0000-4000-8000-000000000001")
    private val cancelled = UUID.fromString("01400000-0000-4000-8000-000000000002")

    /**
     * Reads the local row by id; the !! fails the test at once if the order never reached the
     * app's database.
     */
    private fun appOrder(id: UUID): Order = MiscSteps.provided<QaslDatabase>().getDaoByModelClass(Order::class.java).queryForId(id)!!

    /**
     * Parses every order the cloud stored for the shop and picks the one with this id. single
     * throws if none or several match, so a missing or duplicated order fails rather than giving
     * null.
     */
    private fun cloudStatus(id: UUID): String? = Host.cloud.stored(shop.companyId, "orders")
        .map { JsonParser.parseString(it).asJsonObject }.single { it["id"].asString == id.toString() }["status"].asString

    @Test
    fun `pick-up points - behind the PVZ module one order is handed out and paid, another cancelled`() {
        val registration = AuthSteps.toWelcome(shop)
        AuthSteps.signInByDeviceCode(registration, "100002")
        AuthSteps.enterPin(registration, shop.ownerPin)
        val menu = ShiftSteps.openShift(AuthSteps.firstScreen(registration))
        Host.waitFor("the menu's first page") { MainmenuSteps.tabs(menu).isNotEmpty() }
        MainmenuSteps.closeDialogs()

        AuthSteps.openDrawer(menu)

        // Keeps only the text after this heading, so items above it do not count toward the
        // contains checks.
        val drawer = MainmenuSteps.screen(menu).substringAfter("Розничная торговля")
        assertTrue(drawer, drawer.contains("История оплат") && drawer.contains("Документы УПД"))
        assertTrue(drawer, !drawer.contains("Пункт выдачи") && !drawer.contains("ПВЗ"))

        UnlockSteps.pvzModule()
        UnlockSteps.tariff()
        MiscSteps.grant(Subscription.INTEGRATION_PVZ)
        UnlockSteps.screensUpdated()
        Host.click(menu, "Пункт выдачи")
        val pvz = Host.next()!!
        MainmenuSteps.waitForText(pvz, "№PVZ-48213")
        // The newer order (16.12) is listed above the older one (15.12).
        assertTrue(MainmenuSteps.screen(pvz), MainmenuSteps.screen(pvz).contains(
            "  №PVZ-48214\n  1 290,00 ₽\n  16.12.2025\n  №PVZ-48213\n  3 290,00 ₽\n  15.12.2025\n"
        ))

        // the first order handed out and paid in cash: too little cash is not taken
        Host.click(pvz, "№PVZ-48213")
        MainmenuSteps.waitForText(pvz, "Носки спортивные")
        // The dump shows buttons in brackets, so cutting after the cancel button leaves only the
        // goods lines and the total.
        val order = MainmenuSteps.screen(pvz).substringAfter("[Отменить заказ]\n")
        // Worked total: 2 990,00 + 2 × 150,00 = 3 290,00.
        assertEquals("  Кроссовки беговые\n  2 990,00 ₽\n  1 × 2 990,00 ₽\n  Носки спортивные\n  300,00 ₽\n  2 × 150,00 ₽\n" +
            "  2 шт.\n  К оплате\n  3 290,00 ₽\n", order)
        MainmenuSteps.clickInDialog("К оплате")
        val payFlow = Host.next()!!
        PaymentSteps.choose(payFlow, "Наличные")
        // 3000 is below the 3 290,00 due, so the flow must stay on the cash input screen rather
        // than finish.
        PaymentSteps.handOver(payFlow, "3000")
        assertTrue(AuthSteps.fragments(payFlow).contains("PayFlowCashInputFragment"))
        // The 500 button adds to the 3000 already entered. 3500 − 3290 gives the 210,00 change
        // checked next, and the receipt shows 3500.00 tendered.
        Host.click(payFlow, "500 ₽")
        PaymentSteps.tap(payFlow, "Подтвердить")
        MainmenuSteps.waitForText(payFlow, "210,00 ₽\n  Сдача")
        PaymentSteps.done(payFlow)
        val receipt = FiscalPrinterStandIn.current().documents().last().text()
        assertTrue(receipt, receipt.contains("Кроссовки беговые\n1 x 2990.00             =2990.00") &&
            receipt.contains("Носки спортивные\n2 x 150.00               =300.00") && receipt.contains("НАЛИЧНЫМИ               =3500.00"))
        // The cloud status is polled through waitFor before the local row is checked.
        Host.waitFor("the handed-out order done at the cloud") { cloudStatus(handedOut) == "Done" }
        assertEquals(OrderStatus.Done, appOrder(handedOut).status)

        // the second order cancelled: the cancel takes a reason first
        MainmenuSteps.waitForText(pvz, "№PVZ-48214")
        assertTrue(!MainmenuSteps.screen(pvz).contains("№PVZ-48213"))
        Host.click(pvz, "№PVZ-48214")
        MainmenuSteps.waitForText(pvz, "Рюкзак городской")
        MainmenuSteps.clickInDialog("Отменить заказ")
        // The dialog's action button is taken directly so its enabled state can be checked before
        // any reason is picked.
        val cancel = MainmenuSteps.dialogs().last().window!!.decorView.findViewById<android.view.View>(ru.altevel.base.R.id.verticalActionButton)
        assertTrue(cancel.isShown && !cancel.isEnabled)
        MainmenuSteps.clickInDialog("Покупатель передумал")
        cancel.performClick()
        MainmenuSteps.waitForText(pvz, "Заказов для выдачи нет")
        Host.waitFor("the cancelled order at the cloud") { cloudStatus(cancelled) == "Cancel" }
        appOrder(cancelled).let {
            assertEquals(OrderStatus.Cancel, it.status)
            // The seeded id of the chosen reason, stored on the order as its cancel reason.
            assertEquals(UUID.fromString("01140000-0000-4000-8000-000000000001"), it.cancelReason)
        }
        // Cancelling the second order must leave the first one's Done status untouched.
        assertEquals(OrderStatus.Done, appOrder(handedOut).status)
    }
}
