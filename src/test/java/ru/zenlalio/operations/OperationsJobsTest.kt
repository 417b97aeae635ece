package ru.zenlalio.operations

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import devicestub.FiscalPrinterStandIn
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.base.presentation.ui.views.inputcontrols.QaslFloatingEditText
import ru.zenlalio.operations.R
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment
import ru.zenlalio.operations.presentation.ui.views.OperationsTotalView

/** The cash-box operations of an open shift, from the program's start, on the fiscal printer. */
@RunWith(HostTestRunner::class)
class OperationsJobsTest {

    @Test
    fun `X report and current cash report`() {
        // The shift opens with 700 in the drawer, and the X report must show it in the printer's
        // dot-decimal form, 700.00.
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift(cash = "700"))
        val printer = FiscalPrinterStandIn.current()

        Host.click(operations, "X-отчёт")
        Host.waitFor("the X report printed") { printer.lastDocument().type == "reportX" }
        // The second report is asked for only after the first has printed, so lastDocument is
        // never checked against the wrong report.
        Host.click(operations, "Отчёт о текущем состоянии")
        Host.waitFor("the state report printed") { printer.lastDocument().type == "reportOfdExchangeStatus" }

        // first is used rather than lastDocument because the state report printed after this one.
        val x = printer.documents().first { it.type == "reportX" }.text()
        assertTrue(x, x.contains("700.00"))
        // Neither report closes the shift.
        assertEquals("opened", printer.shiftState())
    }

    @Test
    fun `cash in and cash out`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        val printer = FiscalPrinterStandIn.current()

        Host.click(operations, "Внести")
        ShiftSteps.calculator(operations, "500")
        Host.click(operations, "Готово")
        Host.waitFor("the paying-in printed") { printer.lastDocument().type == "cashIn" }
        // The form has to be gone before "Изъять" is pressed, or the click could land on the
        // paying-in form that is still shown.
        Host.waitFor("back on the operations menu") {
            (operations as FragmentActivity).supportFragmentManager.fragments.none { it is OperationsIncomeOutcomeFragment && it.isAdded }
        }

        Host.click(operations, "Изъять")
        // The amount is typed with a comma, as a cashier types it. The drawer then holds 500 −
        // 120.50 = 379.50.
        ShiftSteps.calculator(operations, "120,50")
        Host.click(operations, "Готово")
        Host.waitFor("the cash-out printed") { printer.lastDocument().type == "cashOut" }

        // compareTo ignores scale, so 379.5 and 379.50 both pass.
        assertEquals(0, BigDecimal("379.50").compareTo(printer.cashInDrawer()))
        // the shift's revenue (no sales: none) and, under its own label, the cash in the till
        val totals = Host.find(operations.window.decorView) { it is OperationsTotalView } as OperationsTotalView
        // startsWith is used because the screen's comma-formatted amount can be followed by more
        // text.
        Host.waitFor("the shift's totals updated") { totals.binding.amountCashTextView.text.startsWith("379,50") }
        assertEquals("В кассе", totals.binding.titleCashTextView.text.toString())
        assertEquals("Выручка за смену", totals.binding.titleTextView.text.toString())
        assertTrue(totals.binding.sumTextView.text.toString(), totals.binding.sumTextView.text.startsWith("0,00"))
    }

    @Test
    fun `correction receipt`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        val printer = FiscalPrinterStandIn.current()

        openCorrection(operations)
        // The name field carries the document number, which the printed correction shows as "№
        // 17".
        type(operations, R.id.nameEditText, "17")
        type(operations, R.id.productNameEditText, "Молоко")
        type(operations, R.id.priceEditText, "80")
        Host.click(operations, "Готово")

        Host.waitFor("the correction printed") { printer.lastDocument().type == "sellCorrection" }
        val correction = printer.lastDocument().text()
        assertTrue(correction, correction.contains("Молоко") && correction.contains("№ 17"))
        // The correction receipt is a fiscal document, unlike the plain slips.
        assertTrue(printer.lastDocument().fiscal)
    }

    @Test
    fun `the correction form sends nothing without a document number or a priced product`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        val printer = FiscalPrinterStandIn.current()
        // This is the document count before the form is opened. Neither failed attempt below may
        // add to it.
        val printed = printer.documents().size
        openCorrection(operations)

        type(operations, R.id.productNameEditText, "Молоко")
        type(operations, R.id.priceEditText, "80")
        Host.click(operations, "Готово")
        // Without a number, the error shows on the number field itself.
        assertTrue(Host.views(operations.findViewById(R.id.nameEditText)).contains("Неверное значение"))

        type(operations, R.id.nameEditText, "17")
        // Clearing the price leaves the product row incomplete, which gives a toast and not a
        // field error.
        type(operations, R.id.priceEditText, "")
        Host.click(operations, "Готово")
        assertEquals("Заполните название, цену и количество товара", HwSteps.toast())
        assertEquals(printed, printer.documents().size)
    }

    @Test
    fun `the correction form of an FFD 1,05 printer sends one tax for its one row after the cashier comes back to it`() {
        // the driver's printer, installed with the app, works to FFD 1.05: the form takes a sum and tax rows
        FiscalPrinterStandIn.current().setFfdVersion("1.05")
        // The FFD version is set before the sign-in, so the printer reports 1.05 from the start of
        // the shift.
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        val printer = FiscalPrinterStandIn.current()
        // The form is waited for by sumEditText, the field that the 1.05 form shows.
        openCorrection(operations, R.id.sumEditText)

        // The screen is left and returned to before anything is typed. Values typed after the
        // return must still reach the printer.
        CatalogSteps.returnTo(operations)
        type(operations, R.id.sumEditText, "100")
        type(operations, R.id.nameEditText, "17")
        Host.click(operations, "Готово")

        Host.waitFor("the correction printed") { printer.lastDocument().type == "sellCorrection" }
        // The task's taxes hold one row of type none that carries the whole sum, 100.00.
        assertEquals("[{\"type\":\"none\",\"sum\":100.00}]", printer.lastDocument().task.get("taxes").toString())
    }

    @Test
    fun `the product typed on the correction form is sent after the cashier comes back to the form`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        val printer = FiscalPrinterStandIn.current()
        openCorrection(operations)
        type(operations, R.id.nameEditText, "17")
        type(operations, R.id.productNameEditText, "Молоко")
        type(operations, R.id.priceEditText, "80")

        // The values are typed before leaving, so they must survive the return and be sent without
        // retyping.
        CatalogSteps.returnTo(operations)
        Host.click(operations, "Готово")

        Host.waitFor("the correction printed") { printer.lastDocument().type == "sellCorrection" }
        assertTrue(printer.lastDocument().text(), printer.lastDocument().text().contains("Молоко"))
    }

    @Test
    fun `the correction form keeps its product when the device turns, and Back then returns to the menu`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        openCorrection(operations)
        type(operations, R.id.productNameEditText, "Молоко")

        // the device turns: the activity and its screens are built again (their presenters are kept)
        val turned = CatalogSteps.turn(operations)
        // The recreated activity has a new field view, so reading it from turned shows that the
        // text was carried over.
        assertEquals("Молоко", turned.findViewById<QaslFloatingEditText>(R.id.productNameEditText)?.text)

        // Back on the recreated activity removes the form, and only the menu fragment is left.
        turned.onBackPressed()
        assertEquals(listOf("OperationsMenuFragment"), AuthSteps.fragments(turned))
    }

    @Test
    fun `of three product rows on the correction form only the last can be deleted`() {
        val operations = HwSteps.operations(ShiftSteps.signInAndOpenShift())
        openCorrection(operations)
        // Each click adds a row to the one the form starts with, making three. Host.idle after
        // each lets the list lay the new row out.
        repeat(2) { operations.findViewById<View>(R.id.addNdsButton).performClick(); Host.idle() }

        val rows = operations.findViewById<RecyclerView>(R.id.correctionNdsRecyclerView)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test.
        val deletable = (0 until 3).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.deleteButton).visibility == View.VISIBLE }
        assertEquals(listOf(false, false, true), deletable)
    }

    /** "Чек коррекции" on [operations], until the form's field [field] shows. */
    private fun openCorrection(operations: Activity, field: Int = R.id.productNameEditText) {
        Host.click(operations, "Чек коррекции")
        // The field is null until the form is inflated, and == true turns that into false so the
        // wait goes on.
        Host.waitFor("the correction form") { operations.findViewById<View>(field)?.isShown == true }
    }

    /** Types [text] into the form's field [id], as the user does. */
    private fun type(activity: Activity, id: Int, text: String) {
        (activity.findViewById<View>(id) as QaslFloatingEditText).text = text
        // The looper is drained so the field's listeners have run before the next step reads the
        // form or clicks.
        Host.idle()
    }
}
