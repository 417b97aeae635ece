/*
 * Walks the settings screens for the fiscal receipt printer and the kitchen printers as a cashier
 * would, checking printed test documents, stored preferences and paid-option locks. The
 * receipt-printer test toggles settings and reads them back from PrinterPreferencesHelper. The
 * kitchen tests sign in as the restaurant company and grant the workshops subscription. They then
 * add or choose a printer for the kitchen workshop and read it back from WorkshopPrinterManager.
 * Network printers are added by the address and port of a local ESC/POS printer started for the
 * test.
 */
package ru.zenlalio.print

import android.os.Looper
import android.view.View
import devicestub.EscPosPrinterStandIn
import devicestub.FiscalPrinterStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.altevel.account.domain.model.Subscription
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.app.host.TablesSteps
import ru.altevel.base.presentation.ui.dialogs.SubscriptionLockInfoDialog
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager

/** The receipt printer's and the kitchen printers' settings, from the program's start. */
@RunWith(HostTestRunner::class)
class PrinterJobsTest {

    @Test
    fun `receipt printer setup and test print`() {
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(), "Фискальный принтер")
        SettingsSteps.shows(settings, "Напечатать тестовый чек")
        val printer = FiscalPrinterStandIn.current()

        Host.click(settings, "Напечатать тестовый чек")
        // The test receipt is a non-fiscal document whose text carries the technical header and
        // the signed-in cashier.
        Host.waitFor("the test receipt printed") { printer.lastDocument().type == "nonFiscal" }
        val test = printer.lastDocument().text()
        assertTrue(test, test.contains("ТЕХНИЧЕСКИЙ ЧЕК") && test.contains("Смирнова И."))
        assertFalse(printer.lastDocument().fiscal)

        val prefs = MiscSteps.provided<PrinterPreferencesHelper>()
        // Refund receipts start switched on, and one toggle turns the stored preference off at
        // once.
        assertTrue(prefs.printRefundCheck)
        SettingsSteps.toggle(settings, "Печатать чек возврата")
        assertFalse(prefs.printRefundCheck)

        // the zero sums in the shift report are a paid option: locked, the tap explains why
        SubscriptionLockInfoDialog.lastSubscriptionMessage = null
        val zeroSums = prefs.printZeroSumsInShiftsReport
        SettingsSteps.toggle(settings, "Нулевые суммы в отчёте о смене")
        assertNotNull(SubscriptionLockInfoDialog.lastSubscriptionMessage)
        // The locked toggle leaves the stored value as it was.
        assertEquals(zeroSums, prefs.printZeroSumsInShiftsReport)
    }

    @Test
    fun `kitchen printers`() {
        // kitchen printers are the restaurant's, and a paid option: the screen shows the lock
        val menu = ShiftSteps.signInAndOpenShift(AuthSteps.Company.RESTAURANT)
        val settings = HwSteps.settings(menu, "Кухонные принтеры")
        SettingsSteps.shows(settings, "Кухонные принтеры доступны на платном тарифе.")

        // granted: the settings opened again list the seed's workshops, as the cloud sent them (WorkshopApi)
        MiscSteps.grant(Subscription.WORKSHOPS)
        // Back is pressed until the settings activity finishes, so the screen opened below is
        // built afresh with the subscription granted.
        while (!settings.isFinishing) settings.onBackPressed()
        Host.endFinished()
        MainmenuSteps.closeDialogs()
        val screen = HwSteps.settings(menu, "Кухонные принтеры")
        // Each workshop row shows its printer state above its name; both workshops start with no
        // printer.
        SettingsSteps.shows(screen, "  Принтер не выбран\n  Кухня\n  Принтер не выбран\n  Бар\n")
        assertFalse(Host.screen(screen).contains("доступны на платном тарифе"))
        // The workshop list comes from the cloud, requested for the restaurant's company id.
        assertTrue(Host.cloud.requests().contains("GET /ccs/companies/${AuthSteps.Company.RESTAURANT.companyId}/workshops"))

        // the kitchen's network printer, added by its address
        val printer = EscPosPrinterStandIn.start()
        Host.click(screen, "Кухня")
        SettingsSteps.shows(screen, "Добавить устройство")
        Host.click(screen, "Добавить устройство")
        val form = MainmenuSteps.dialogs().last().window!!.decorView
        MainmenuSteps.type(form.findViewById(ru.altevel.settings.R.id.printerName), "Кухня, у окна")
        MainmenuSteps.type(form.findViewById(ru.altevel.settings.R.id.ipAddress), printer.address())
        // 70000 is above 65535, the highest TCP port.
        MainmenuSteps.type(form.findViewById(ru.altevel.settings.R.id.port), "70000")
        SettingsSteps.clickIn(form, "Добавить")
        // a port past the range: the form says so and stays open
        assertTrue(Host.views(form), Host.views(form).contains("  {70000}\n  Недопустимое значение\n"))
        MainmenuSteps.type(form.findViewById(ru.altevel.settings.R.id.port), printer.port().toString())
        SettingsSteps.clickIn(form, "Добавить")
        // Once added, the row shows the connection, address:port and the name typed.
        SettingsSteps.shows(screen, "  Подключено\n  IP ${printer.address()}:${printer.port()}\n  Кухня, у окна\n")
        assertEquals("Принтер подключён", MainmenuSteps.toast())

        // kept in the app for the kitchen, and its test ticket prints there
        val kept = MiscSteps.provided<WorkshopPrinterManager>().getWorkshopsPrinter(TablesSteps.kitchen)!!
        // The printer is kept for the kitchen workshop with the name, address and port typed and
        // the ESC/P protocol label.
        assertEquals(listOf("Кухня, у окна", printer.address(), printer.port().toString(), "ESC/P (нефискальный)"),
            listOf(kept.name, kept.ip_address, kept.port, kept.protocol))
        screen.findViewById<View>(ru.altevel.settings.R.id.optionsButton).performClick()
        Host.clickInPopup("Печать тестового чека")
        Host.waitFor("the test ticket") { printer.tickets().size == 1 }
        val ticket = printer.tickets()[0].lines.map { it.trim() }
        // Lines are trimmed because the builder pads them to the tape; the ИТОГ line keeps its
        // inner spacing up to the sum.
        assertTrue(ticket.joinToString("\n"), ticket.containsAll(listOf("ТЕХНИЧЕСКИЙ ЧЕК", "Кассир: Волков Д.", "ИТОГ                                600.00")))
    }

    @Test
    fun `a kitchen printer's setup refuses a width too long for a number`() {
        val menu = ShiftSteps.signInAndOpenShift(AuthSteps.Company.RESTAURANT)
        MiscSteps.grant(Subscription.WORKSHOPS)
        val screen = HwSteps.settings(menu, "Кухонные принтеры")
        SettingsSteps.shows(screen, "  Кухня\n")
        Host.click(screen, "Кухня")
        SettingsSteps.shows(screen, "АТОЛ драйвер ККМ")
        // the rows take one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Host.click(screen, "АТОЛ драйвер ККМ")
        val printers = MiscSteps.provided<WorkshopPrinterManager>()
        // The chosen printer appears in the manager only after the tap is handled, so its width is
        // read once it does.
        Host.waitFor("the kitchen's printer chosen") { printers.getWorkshopsPrinter(TablesSteps.kitchen) != null }
        val kept = printers.getWorkshopsPrinter(TablesSteps.kitchen)!!.beltWidth
        screen.findViewById<View>(ru.altevel.settings.R.id.optionsButton).performClick()
        Host.clickInPopup("Настроить кодировку")
        val setup = MainmenuSteps.dialogs().last()
        // 80000000000 is larger than a 32-bit Int can hold (2147483647).
        MainmenuSteps.type(setup.findViewById(ru.altevel.settings.R.id.beltWidthEditText), "80000000000")
        SettingsSteps.clickIn(setup.window!!.decorView, "Сохранить")

        // the setup stays open on its error, and the printer keeps its width
        assertTrue(setup.isShowing)
        assertTrue(Host.views(setup.window!!.decorView), Host.views(setup.window!!.decorView).contains("Недопустимое значение"))
        // The width read before the attempt must still be the stored one.
        assertEquals(kept, printers.getWorkshopsPrinter(TablesSteps.kitchen)!!.beltWidth)
    }
}
