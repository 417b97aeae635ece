package ru.altevel.order

import android.app.Activity
import java.math.BigDecimal
import devicestub.FiscalPrinterStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.OrderScreen.actions
import ru.altevel.order.OrderScreen.assertLocked
import ru.altevel.order.OrderScreen.click
import ru.altevel.order.OrderScreen.current
import ru.altevel.order.OrderScreen.openOrder
import ru.altevel.order.OrderScreen.orderOf
import ru.altevel.order.OrderScreen.rows
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus

/**
 * Deferred orders from the program's start: the order's "Отложить заказ" behind its lock, then,
 * granted by the test, two orders deferred, one taken up again and paid.
 */
@RunWith(HostTestRunner::class)
class DeferredOrdersJobTest {

    @Test
    fun `defer and resume`() {
        val menu = orderOf("Молочные продукты", "Молоко 3,2% 1 л")
        actions(menu)
        MainmenuSteps.clickInDialog("Отложить заказ")
        // deferring is not in the tariff: the lock, and the order stays
        assertLocked(menu, "")
        assertEquals(1, current().orderItems.size)
        MainmenuSteps.closeDialogs()

        // the test's grant of deferred orders
        MiscSteps.grant(Subscription.CHECK_POSTPONE)
        val milk = current().order!!.id
        actions(menu)
        MainmenuSteps.clickInDialog("Отложить заказ")
        Host.waitFor("the milk deferred") { current().order?.id != milk && current().orderItems.isEmpty() }
        orderOf("Молочные продукты", "Кефир 1% 0,9 л", "Кефир 1% 0,9 л", menu = menu)
        val kefir = current().order!!.id
        actions(menu)
        MainmenuSteps.clickInDialog("Отложить заказ")
        Host.waitFor("the kefir deferred") { current().order?.id != kefir && current().orderItems.isEmpty() }
        // an empty order is not the cashier's to defer: its actions offer only an advance
        openOrder(menu)
        actions(menu)
        assertEquals("  Аванс\n", Host.views(MainmenuSteps.dialogs().last().window!!.decorView))
        MainmenuSteps.closeDialogs()

        // both are listed, the last deferred first
        deferred(menu)
        Host.waitFor("both deferred") { deferredList().contains("89,90 ₽") && deferredList().contains("158,00 ₽") }
        assertTrue(deferredList(), Regex("Отложенные\n  Смирнова И.\n  № \\w+\n  158,00 ₽\n.*\n  Смирнова И.\n  № \\w+\n  89,90 ₽\n").containsMatchIn(deferredList()))
        // the milk is taken up again with its row, and paid
        MainmenuSteps.clickInDialog("89,90 ₽")
        Host.waitFor("the milk resumed") { current().order?.id == milk }
        Host.waitFor("its row") { rows(menu) == listOf("Молоко 3,2% 1 л Молоко 3,2% 1 л") }
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        assertEquals(BigDecimal("89.90"), FiscalPrinterStandIn.current().receipts().single().total)
        Host.waitFor("the milk paid") { MiscSteps.provided<QaslDatabase>().getDaoByModelClass(Order::class.java).queryForId(milk)?.status == OrderStatus.Done }

        // the kefir stays deferred
        openOrder(menu)
        deferred(menu)
        Host.waitFor("the kefir still deferred") { deferredList().contains("158,00 ₽") }
        assertFalse(deferredList(), deferredList().contains("89,90 ₽"))

        // all deleted: the list empties, and no stale row stays beside the placeholder
        MainmenuSteps.clickInDialog("Удалить все отложенные заказы")
        MainmenuSteps.clickInDialog("Да")
        Host.waitFor("the kefir deleted") { MiscSteps.provided<QaslDatabase>().getDaoByModelClass(Order::class.java).queryForId(kefir)?.status == OrderStatus.Done }
        Host.waitFor("the list emptied") { !deferredList().contains("158,00 ₽") }
    }

    /** The deferred orders, from the order's toolbar. */
    private fun deferred(menu: Activity) {
        click(menu, ru.altevel.order.R.id.orderCountIndicator)
        Host.waitFor("the deferred orders") { AuthSteps.fragments(menu).contains("DeferredOrdersDialogFragment") }
    }

    /** What the deferred orders' list shows. */
    private fun deferredList() = Host.views(MainmenuSteps.dialogs().last().window!!.decorView)
}
