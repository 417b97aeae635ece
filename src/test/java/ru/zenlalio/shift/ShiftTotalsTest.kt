package ru.zenlalio.shift

import devicestub.FiscalPrinterStandIn
import devicestub.PaymentCoreStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.utils.extensions.item
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.settings.data.SettingsRepository
import ru.zenlalio.hardware.domain.model.DeviceCode
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.domain.model.ShiftError
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.zenlalio.terminal.domain.manager.TerminalManager
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper

/**
 * The shift's own totals and numbers as the shift use case keeps them with the fiscal printer:
 * the number and cash a shift opens with, what closing it stores for the next one, the shift the
 * printer has kept open over 24 hours, and the check of the card totals against the terminal's
 * reconciliation.
 */
@RunWith(HostTestRunner::class)
class ShiftTotalsTest {

    private lateinit var shifts: ShiftUseCase
    private lateinit var printer: FiscalPrinterStandIn

    @Before
    fun setUp() {
        Host.startServices()
        shifts = MiscSteps.provided()
        printer = FiscalPrinterStandIn.current()
        // the app finds its fiscal printer when it starts, as after a sign-in
        Host.waitFor("the fiscal printer found") { MiscSteps.provided<FiscalPrinterManager>().isActivePrinterFiscalized() }
    }

    private fun current(): Shift? = shifts.getCurrentShift().blockingGet().item

    /** Runs what the app runs on its threads (they hand results to the main thread) and waits for it. */
    private fun <T : Any> await(what: String, single: io.reactivex.Single<T>): T {
        var result: T? = null
        var error: Throwable? = null
        single.subscribe({ result = it }, { error = it })
        Host.waitFor(what, 30) { result != null || error != null }
        error?.let { throw it }
        return result!!
    }

    /**
     * Opens a shift and waits until the app keeps it as its open shift: the app stores it on its
     * own save thread (SaveDataUseCase) after the open completes.
     */
    private fun openAndWait(): Shift {
        await("the shift opened", shifts.openNewShift().toSingleDefault(Unit))
        Host.waitFor("the open shift stored", 30) { current()?.isOpen() == true }
        return current()!!
    }

    private fun closeAndWait(shift: Shift) {
        await("the close started", shifts.closeCurrentShift(shift).toSingleDefault(Unit))
        Host.waitFor("the shift closed", 30) { current()?.closeTime?.let { it > 0 } == true }
    }

    @Test
    fun `a shift opens with the printer's shift number and closes with a Z report, numbering the next and keeping its cash`() {
        val opened = openAndWait()
        assertEquals(String.format("%04d", printer.shiftNumber()), opened.number)
        assertTrue(opened.isFiscals)
        assertEquals("opened", printer.shiftState())

        // the cash left in the drawer (no encashment on close), kept to the kopeck for the next shift
        MiscSteps.provided<SettingsRepository>().encashmentOnCloseShift = false
        opened.registerCash = BigDecimal("12345678.91")
        closeAndWait(opened)

        assertEquals("closeShift", printer.lastDocument().type)
        assertEquals("closed", printer.shiftState())
        assertEquals(opened.number, MiscSteps.provided<PrinterPreferencesHelper>().lastClosedShiftNumber)
        assertEquals(BigDecimal("12345678.91"), MiscSteps.provided<PrinterPreferencesHelper>().lastClosedShiftBalance)

        assertEquals(String.format("%04d", Integer.parseInt(opened.number!!) + 1), openAndWait().number)
    }

    @Test
    fun `a Z report the printer cannot print leaves the shift open and tells the cashier`() {
        val opened = openAndWait()
        val errors = java.util.concurrent.CopyOnWriteArrayList<ShiftError>()
        shifts.gotUnexpectedErrorSubject().subscribe { errors += it }
        printer.failNext("closeShift", FiscalPrinterStandIn.NO_PAPER, "Нет бумаги")

        await("the close started", shifts.closeCurrentShift(opened).toSingleDefault(Unit))

        Host.waitFor("the error reported") { errors.isNotEmpty() }
        assertTrue(errors.single() is ShiftError.UnknownShiftError)
        assertEquals("opened", printer.shiftState())
        assertTrue(current()!!.isOpen())
    }

    @Test
    fun `a shift the printer kept open over 24 hours is closed when the app starts again`() {
        val opened = openAndWait()
        printer.expireShift()

        await("the launch check", shifts.updateShiftStateWhenLaunch())

        Host.waitFor("the expired shift closed") { shifts.getCurrentShift().blockingGet().item?.closeTime?.let { it > 0 } == true }
        assertEquals("closeShift", printer.lastDocument().type)
        assertTrue(opened.id == shifts.getCurrentShift().blockingGet().item!!.id)
    }

    @Test
    fun `closing the shift prints the terminal's reconciliation, saying whether its card totals agree`() {
        val core = PaymentCoreStandIn.install(RuntimeEnvironment.getApplication())
        core.openAccount("79990000001", "secret")
        MiscSteps.provided<TerminalPreferencesHelper>().apply {
            setLogin("79990000001")
            setPassword("secret")
        }
        val terminals = MiscSteps.provided<TerminalManager>()
        terminals.setupTerminals()
        Host.waitFor("the SoftPOS terminal listed") { terminals.terminalsBeansSubject.value?.any { it.deviceCode == DeviceCode.SIGMA_PAY_POS } == true }
        terminals.pair(terminals.terminalsBeansSubject.value!!.first { it.deviceCode == DeviceCode.SIGMA_PAY_POS })
        terminals.connectTerminal()
        Host.waitFor("the terminal ready") { terminals.isCurrentTerminalConnected() && core.signedIn() != null }

        openAndWait()
        // one card payment of 250.00 the terminal made, one the shift counted
        core.batch().authorize(devicestub.CardTerminalBatch.Kind.PAYMENT, BigDecimal("250"), null)
        val shift = current()!!
        shift.cardReceiptsNum = 1
        shift.cardReceiptsTotal = BigDecimal("250.00")
        shifts.updateShift(shift)
        Host.waitFor("the shift's counters stored") { current()!!.cardReceiptsNum == 1 }

        closeAndWait(current()!!)
        val agreed = printer.documents().last { it.type != "closeShift" }.text()
        assertTrue(agreed, agreed.contains("ИТОГИ СОВПАЛИ"))

        // the next shift counts a payment the terminal does not have
        val next = openAndWait()
        next.cardReceiptsNum = 2
        next.cardReceiptsTotal = BigDecimal("500.00")
        shifts.updateShift(next)
        Host.waitFor("the shift's counters stored") { current()!!.cardReceiptsNum == 2 }
        closeAndWait(current()!!)
        val differ = printer.documents().last { it.type != "closeShift" }.text()
        assertTrue(differ, differ.contains("ИТОГИ НЕ СОВПАЛИ"))
    }
}
