/*
 * Runs the whole scales job through the app's screens. A scale speaking the MASSA_K protocol is
 * plugged in on USB, the cashier signs in, opens the scales settings and finds them locked; the
 * test then grants the SCALES subscription and opens the section again. The found device is
 * connected through ScalesConnectDialog, the settings are closed, and a weighed good is sold for
 * cash. The receipt recorded by FiscalPrinterStandIn must carry the last weight the scale
 * reported, and each step waits for the screen the one before it left.
 */
package ru.altevel.scales

import android.app.Dialog
import android.widget.Button
import devicestub.FiscalPrinterStandIn
import devicestub.ScalesStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.PaymentSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.settings.presentation.ui.dialogs.ScalesConnectDialog

/**
 * The scales, from the program's start: their settings show the tariff's lock; behind it (the test's
 * own grant) the scales found on USB are connected and a weighed good is sold at their weight.
 */
@RunWith(HostTestRunner::class)
class ScalesJobsTest {

    /** The dialog's button "Выбрать весы" (its title says the same). */
    private fun choose(dialog: Dialog) {
        // The !! makes a missing button fail at once with a null-pointer exception, rather than
        // clicking nothing.
        Host.find(dialog.window!!.decorView) { it is Button && it.text == "Выбрать весы" }!!.performClick()
        Host.idle()
    }

    @Test
    fun `scales set up behind the tariff's lock and a weighed sale`() {
        val scales = ScalesStandIn(ScalesStandIn.Protocol.MASSA_K)
        // The protocol chosen here is why the dialog later has to be set to Масса-К.
        scales.plugIn(RuntimeEnvironment.getApplication())
        val menu = ShiftSteps.signInAndOpenShift()
        val settings = HwSteps.settings(menu, "Весы")
        SettingsSteps.shows(settings, "Работа с весами доступна на платном тарифе.")

        MiscSteps.grant(Subscription.SCALES)
        // The section is left and opened again after the grant; the check below proves the
        // reopened section is no longer locked.
        settings.onBackPressed()
        Host.click(settings, "Весы")
        val unlocked = SettingsSteps.shows(settings, "Устройство 1659-8963")
        assertFalse(unlocked, unlocked.contains("доступна на платном тарифе"))
        Host.click(settings, "Устройство 1659-8963")
        val dialog = MainmenuSteps.dialogs().single { it is ScalesConnectDialog }
        // no type chosen: the dialog stays
        choose(dialog)
        assertTrue(dialog.isShowing)
        MainmenuSteps.clickInDialog("Масса-К")
        choose(dialog)
        assertFalse(dialog.isShowing)
        // A rising count of weight requests shows that the connected driver is polling the scale.
        Host.waitFor("the scales asked for the weight") { scales.weighings() > 0 }
        assertTrue(Host.screen(settings), Host.screen(settings).contains("Найденные весы\n  Масса-К"))
        settings.onBackPressed()
        settings.onBackPressed()
        Host.waitFor("the settings closed") { settings.isFinishing }
        Host.endFinished()

        // Set as stable at 1.250 before the good is opened, so the card first shows 1.25 and 1.25
        // × 75.00 = 93.75.
        scales.put(BigDecimal("1.250"), true)
        MainmenuSteps.closeDialogs()
        Host.click(menu, "Бакалея")
        MainmenuSteps.waitForText(menu, "Сахар весовой")
        Host.click(menu, "Сахар весовой")
        MainmenuSteps.waitForText(menu, "В чек")
        MainmenuSteps.waitForText(menu, "{1.25}")
        MainmenuSteps.waitForText(menu, "93,75 ₽")
        // the buyer takes some off: the card follows the scales
        scales.put(BigDecimal("0.842"), true)
        // 0.842 × 75.00 = 63.15, and the card shows it with no action from the cashier.
        MainmenuSteps.waitForText(menu, "63,15 ₽")
        MainmenuSteps.clickInDialog("В чек")
        Host.waitFor("the weighed item in the order") { MainmenuSteps.orderPanel(menu).endsWith("63,15₽") }
        val payFlow = PaymentSteps.pay(menu)
        PaymentSteps.choose(payFlow, "Наличные")
        PaymentSteps.handOver(payFlow, null, "Без сдачи")
        PaymentSteps.done(payFlow)
        // sold at the weight the scales reported
        val receipt = FiscalPrinterStandIn.current().receipts().single()
        // The printed line carries 0.842 and not the 1.25 shown first, so the last reading is the
        // one sold.
        assertTrue(receipt.text(), receipt.text().contains("0.842 x 75.00             =63.15"))
        val item = receipt.task.getAsJsonArray("items")[0].asJsonObject
        // The quantity in the printer task is compared by value, so trailing zeros in the JSON
        // number do not matter.
        assertEquals(0, BigDecimal("0.842").compareTo(item["quantity"].asBigDecimal))
    }
}
