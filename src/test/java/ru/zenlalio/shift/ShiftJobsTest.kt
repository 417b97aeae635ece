package ru.zenlalio.shift

import androidx.fragment.app.FragmentActivity
import devicestub.FiscalPrinterStandIn
import devicestub.SberbankTerminalStandIn
import java.math.BigDecimal
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.presentation.ui.dialogs.QaslProgressDialog
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity

/** The shift's jobs, from the program's start, on the fiscal printer and a card terminal. */
@RunWith(HostTestRunner::class)
class ShiftJobsTest {

    private val retail = AuthSteps.Company.RETAIL

    @Test
    fun `open a shift`() {
        val shiftScreen = AuthSteps.signIn(retail)
        assertTrue(shiftScreen is ShiftActivity)

        val main = ShiftSteps.openShift(shiftScreen, cash = "1500")

        assertTrue(main is BaseMainMenuActivity)
        val printer = FiscalPrinterStandIn.current()
        assertEquals("opened", printer.shiftState())
        // Opening with cash prints the opening document and then the cash-in, in that order.
        assertEquals(listOf("openShift", "cashIn"), printer.documents().map { it.type })
        assertEquals(0, BigDecimal("1500").compareTo(printer.cashInDrawer()))
        // The cloud copy is matched on its JSON text, where the cash-in total appears as the
        // integer 1500.
        Host.waitFor("the shift in the cloud") { Host.cloud.stored(retail.companyId, "shifts").any { it.contains("\"cashInTotal\":1500") } }
    }

    @Test
    fun `looking at the open shift again and again keeps one thread for its 24-hour alert`() {
        val main = ShiftSteps.signInAndOpenShift(retail)
        // the idle threads of the scheduled executors made with the default thread factory
        fun schedulerThreads() = Thread.getAllStackTraces().count { (thread, stack) ->
            thread.name.startsWith("pool-") && stack.any { it.className.endsWith("DelayedWorkQueue") }
        }
        // The baseline is taken after the first opening has already scheduled its alert.
        val threads = schedulerThreads()
        repeat(3) {
            // the operations screen finds the shift open, and the alert is scheduled again
            val operations = HwSteps.operations(main)
            Host.waitFor("the shift's report") { Host.screen(operations).contains("Смена № 0001") }
            operations.finish()
        }
        // Equal counts mean that three visits to the operations screen left no extra idle
        // scheduler thread.
        assertEquals(threads, schedulerThreads())
    }

    @Test
    fun `the open-shift screen's clock runs on after the user comes back to it`() {
        val shiftScreen = AuthSteps.signIn(retail)
        CatalogSteps.returnTo(shiftScreen)
        try {
            // ten minutes go by on the device's clock, then ten more
            for (minutes in listOf(10, 20)) {
                // The Joda offset moves LocalDateTime.now() for the screen and for the expected
                // text alike. At 10 and then 20 minutes past real time, each step changes the
                // HH:mm shown.
                DateTimeUtils.setCurrentMillisOffset(minutes * 60 * 1000L)
                Host.waitFor("the clock moved on") { Host.screen(shiftScreen).contains(LocalDateTime.now().toString("dd.MM.yyyy HH:mm")) }
            }
        } finally {
            // The offset is reset in finally, so a failed wait does not leave later tests on a
            // shifted clock.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun `close the shift with Z report and terminal reconciliation`() {
        HwSteps.newDriverProcess()
        val terminal = SberbankTerminalStandIn(SberbankTerminalStandIn.Model.KOZEN_P12)
        // The terminal is plugged in before the sign-in and is connected only after the shift is
        // open.
        terminal.plugIn(RuntimeEnvironment.getApplication())
        val main = ShiftSteps.signInAndOpenShift(retail)
        HwSteps.connectTerminal(ru.zenlalio.hardware.domain.model.DeviceCode.KOZEN_P12)

        val operations = HwSteps.operations(main)
        Host.click(operations, "Закрыть смену")
        // Closing asks for confirmation in a dialog, and the close is pressed again inside it.
        val dialog = SettingsSteps.topDialogFragment(operations as FragmentActivity)
        SettingsSteps.clickIn(dialog, "Закрыть смену")

        val next = CoreSteps.nextScreen("the open-shift screen after the close")
        assertTrue(next is ShiftActivity)
        val printer = FiscalPrinterStandIn.current()
        assertEquals("closed", printer.shiftState())
        val documents = printer.documents()
        assertEquals("closeShift", documents.last().type)
        // the terminal's reconciliation, printed before the Z report
        val reconciliation = documents[documents.size - 2].text()
        assertTrue(reconciliation, reconciliation.contains("ИТОГИ СОВПАЛИ"))
        assertEquals(1, terminal.batch().reconciliations().size)
    }

    @Test
    fun `a printer out of paper at the close leaves the close screen usable`() {
        val main = ShiftSteps.signInAndOpenShift(retail, cash = "1500")
        // The paper is taken away only after opening, so the opening documents still printed.
        FiscalPrinterStandIn.current().setPaperPresent(false)

        val operations = HwSteps.operations(main)
        Host.click(operations, "Закрыть смену")
        val dialog = SettingsSteps.topDialogFragment(operations as FragmentActivity)
        SettingsSteps.clickIn(dialog, "Закрыть смену")

        // the cash taken out at the close needs paper: the printer's error is shown, the progress is not
        Host.waitFor("the printer's error") {
            ShadowDialog.getShownDialogs().any { it.isShowing && Host.views(it.window!!.decorView).contains("Нет бумаги") }
        }
        // The progress dialog must be gone and not left over the error. This wait has its own
        // limit of 10.
        Host.waitFor("the progress closed", 10) { ShadowDialog.getShownDialogs().none { it is QaslProgressDialog && it.isShowing } }
    }
}
