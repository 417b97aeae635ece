package ru.altevel.transport

import android.app.Activity
import android.widget.EditText
import devicestub.FiscalPrinterStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CatalogSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps.provided
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.order.domain.provider.CurrentOrderProvider
import ru.altevel.payment.data.db.model.PaymentOperation
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity
import ru.altevel.transport.data.db.model.TransportNumber
import ru.altevel.transport.domain.usecase.RoutesInteractor
import ru.altevel.transport.presentation.ui.activity.RouteActivity
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment
import ru.zenlalio.shift.data.db.model.Shift

/**
 * The conductor's jobs from the program's start, for the seed's transport company
 * (АО «Автопарк № 1», route "Маршрут № 12" with its tickets). The conductor's device prints tickets
 * and route slips as plain documents: its printer is not registered with the tax service.
 */
@RunWith(HostTestRunner::class)
class TransportJobsTest {

    private val company = AuthSteps.Company.TRANSPORT
    private val vehicle = "А123ВС77"

    private fun printed() = FiscalPrinterStandIn.current().documents().map { it.text() }

    private fun shifts() = provided<QaslDatabase>().getDaoByModelClass(Shift::class.java).queryForAll()

    /** Sign-in, then the route screen: the first route, the vehicle's number, "Открыть маршрут". */
    private fun openRoute(): Activity {
        FiscalPrinterStandIn.current().setFiscalized(false)
        val route = AuthSteps.signIn(company)
        assertTrue(Host.screen(route), route is RouteActivity)
        Host.waitFor("the routes") { Host.screen(route).contains("{Маршрут № 12}") }
        val number = Host.find(route.window.decorView) { it is EditText && it.text.isEmpty() } as EditText
        number.setText(vehicle.lowercase())
        Host.click(route, "Открыть маршрут")
        val main = CoreSteps.nextScreen("the ticket menu")
        Host.waitFor("the tickets") { Host.screen(main).contains("Проезд (полный)") }
        return main
    }

    /** A ticket from the ticket menu: printed, and its order done (the next ticket has an order of its own). */
    private fun sell(main: Activity, ticket: String) {
        val before = printed().size
        Host.click(main, ticket)
        Host.waitFor("the ticket") { printed().size == before + 1 && provided<CurrentOrderProvider>().order == null }
    }

    /** From the ticket menu [main]: "Чеки и операции", "Завершить смену"; the operations screen and its route's end, its totals shown. */
    private fun endRoute(main: Activity): Pair<Activity, android.view.View> {
        AuthSteps.openDrawer(main)
        Host.click(main, "Чеки и операции")
        val operations = CoreSteps.nextScreen("the operations")
        Host.waitFor("the shift") { Host.screen(operations).contains("[Завершить смену]") }
        Host.click(operations, "Завершить смену")
        val end = (operations as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .single { it is EndRouteFragment }.requireView()
        Host.waitFor("the route's totals") { Host.views(end).contains("[Закрыть маршрут]") && Host.views(end).contains("Носов А.") }
        return operations to end
    }

    /** "Закрыть маршрут" on the route's end [end], until the app starts its sign-in screen. */
    private fun closeRoute(end: android.view.View) {
        Host.find(end) { it is android.widget.TextView && it.text.toString() == "Закрыть маршрут" }!!.performClick()
        Host.waitFor("the sign-in screen") { AuthSteps.nextAppIntent()?.component?.className == RegistrationActivity::class.java.name }
    }

    @Test
    fun `open a route`() {
        val main = openRoute()

        assertTrue(main is BaseMainMenuActivity)
        val screen = Host.screen(main)
        assertTrue(screen, screen.contains("Маршрут № 12") && screen.contains("Проезд (льготный)"))
        val slip = printed().single()
        assertTrue(slip, slip.contains("ОТКРЫТИЕ СМЕНЫ") && slip.contains("(Автобус)") && slip.contains("Кондуктор: Носов А."))
        // the route is the open shift of this device
        assertEquals(listOf(-1L), shifts().map { it.closeTime })
        // the vehicle's number is kept (upper case) for the next route
        assertEquals(listOf(vehicle), provided<QaslDatabase>().getDaoByModelClass(TransportNumber::class.java).queryForAll().map { it.title })
    }

    @Test
    fun `sell tickets`() {
        val main = openRoute()

        sell(main, "Проезд (полный)")
        val ticket = printed()[1]
        assertTrue(ticket, ticket.contains("БИЛЕТ") && ticket.contains("$vehicle (Автобус)") && ticket.replace("\n", "").contains("60.00"))
        assertTrue(ticket, ticket.contains("$vehicle-0000 "))
        // the sale is kept as a payment operation of the route's shift, with the ticket's serial
        val operations = provided<QaslDatabase>().getDaoByModelClass(PaymentOperation::class.java)
        Host.waitFor("the sale") { operations.queryForAll().isNotEmpty() }
        val sale = operations.queryForAll().single()
        assertEquals("$vehicle-0000", sale.transportTicketSerial)
        assertEquals(0, sale.sum!!.compareTo(java.math.BigDecimal("60")))
        assertEquals(shifts().single().id, sale.shiftId)
    }

    @Test
    fun `end the route`() {
        val main = openRoute()
        sell(main, "Проезд (полный)")
        sell(main, "Проезд (льготный)")
        val (_, end) = endRoute(main)
        // the two tickets, 60.00 and 30.00 in cash, are the route's sales and its cash
        val totals = Host.views(end).replace(Regex("\\s+"), " ")
        assertTrue(totals, totals.contains("Закрытие смены 90 ₽") && totals.contains("Продажи 90,00"))

        closeRoute(end)
        val slip = printed().last()
        // the closing slip: the sales, and the cash (still in the register, or taken out as the route closes)
        assertTrue(slip, slip.contains("ЗАКРЫТИЕ СМЕНЫ") && slip.contains(Regex("Продажи +90.00")) && slip.contains(Regex("(Наличных в кассе|Выплаты) +90.00")))
        assertTrue(slip, !slip.contains("безналичн", ignoreCase = true)) // no ticket was paid by card
        assertTrue(shifts().single().closeTime > 0)
    }

    @Test
    fun `the route closed after the conductor came back to its screen opens the sign-in once`() {
        val main = openRoute()
        val (operations, end) = endRoute(main)
        // the conductor looks at another app and comes back
        CatalogSteps.returnTo(operations)

        closeRoute(end)
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == RegistrationActivity::class.java.name })
    }

    @Test
    fun `a route without the vehicle's number is not opened - the field says it cannot be empty`() {
        FiscalPrinterStandIn.current().setFiscalized(false)
        val route = AuthSteps.signIn(company)
        Host.waitFor("the routes") { Host.screen(route).contains("{Маршрут № 12}") }

        Host.click(route, "Открыть маршрут")

        val screen = Host.screen(route)
        assertTrue(screen, screen.contains("Поле не может быть пустым"))
        assertEquals(null, AuthSteps.nextAppIntent())
        assertTrue(printed().isEmpty() && shifts().isEmpty())
        // no vehicle's number is kept yet, so there is no current one
        assertEquals(null, provided<RoutesInteractor>().getCurrentTransportNumber().blockingGet())
    }
}
