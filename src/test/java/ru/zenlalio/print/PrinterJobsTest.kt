package ru.zenlalio.print

import devicestub.FiscalPrinterStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper

/** The receipt printer's and the kitchen printers' settings, from the program's start. */
@RunWith(HostTestRunner::class)
class PrinterJobsTest {

    @Test
    fun `J50 receipt printer setup and test print`() {
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(), "Фискальный принтер")
        SettingsSteps.shows(settings, "Напечатать тестовый чек")
        val printer = FiscalPrinterStandIn.current()

        Host.click(settings, "Напечатать тестовый чек")
        Host.waitFor("the test receipt printed") { printer.lastDocument().type == "nonFiscal" }
        val test = printer.lastDocument().text()
        assertTrue(test, test.contains("ТЕХНИЧЕСКИЙ ЧЕК") && test.contains("Смирнова И."))
        assertFalse(printer.lastDocument().fiscal)

        val prefs = MiscSteps.provided<PrinterPreferencesHelper>()
        assertTrue(prefs.printRefundCheck)
        SettingsSteps.toggle(settings, "Печатать чек возврата")
        assertFalse(prefs.printRefundCheck)

        // the zero sums in the shift report are a paid option: locked, the tap explains why
        SubscriptionLockInfoDialog.lastSubscriptionMessage = null
        val zeroSums = prefs.printZeroSumsInShiftsReport
        SettingsSteps.toggle(settings, "Нулевые суммы в отчёте о смене")
        assertNotNull(SubscriptionLockInfoDialog.lastSubscriptionMessage)
        assertEquals(zeroSums, prefs.printZeroSumsInShiftsReport)
    }

    @Test
    fun `J51 kitchen printers`() {
        // kitchen printers are the restaurant's, and a paid option: the screen shows the lock
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(AuthSteps.Company.RESTAURANT), "Кухонные принтеры")

        SettingsSteps.shows(settings, "Кухонные принтеры доступны на платном тарифе.")
    }
}
