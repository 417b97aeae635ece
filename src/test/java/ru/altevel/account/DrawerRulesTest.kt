/*
 * Signs in as different companies and employees and checks which side-menu items show, by matching
 * labels in the screen dump. drawerItems opens the drawer each time and returns the labels found
 * in its own fixed order, not the order on screen.
 */
package ru.altevel.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner

/**
 * What fills the side menu (DrawerMenuPresenter.fillAccordingAuthorities): the employee's roles,
 * the business type, and the subscriptions (all BLOCKED by the cloud's licence answers).
 */
@RunWith(HostTestRunner::class)
class DrawerRulesTest {

    private fun drawerItems(screen: android.app.Activity): List<String> {
        AuthSteps.openDrawer(screen)
        val items = listOf("Пункт выдачи", "История оплат", "Чеки и операции", "Клиенты", "Каталог", "Документы УПД", "Настройки")
        val shown = Host.screen(screen)
        // An item counts only as a whole indented line, so text that merely contains a label
        // elsewhere does not match.
        return items.filter { shown.contains("  $it\n") }
    }

    @Test
    fun `the owner's roles open every item, the cashier's leave out the catalog and the settings`() {
        val owner = AuthSteps.signIn(Company.RETAIL)
        assertEquals(listOf("История оплат", "Чеки и операции", "Клиенты", "Каталог", "Документы УПД", "Настройки"), drawerItems(owner))

        Host.click(owner, "Выйти")
        val registration = Host.next()!!
        // PIN 2222 signs in the cashier on the same registration.
        AuthSteps.enterPin(registration, "2222")
        val cashier = AuthSteps.firstScreen(registration)
        assertEquals(listOf("История оплат", "Чеки и операции", "Клиенты", "Документы УПД"), drawerItems(cashier))
    }

    @Test
    fun `the transport drawer has no clients, catalog or UPD`() {
        val route = AuthSteps.signIn(Company.TRANSPORT)
        assertEquals(listOf("История оплат", "Чеки и операции", "Настройки"), drawerItems(route))
    }

    @Test
    fun `a blocked subscription locks its item`() {
        val first = AuthSteps.signIn(Company.RETAIL)
        AuthSteps.openDrawer(first)
        Host.click(first, "Клиенты")

        // No app intent means the click opened no screen; the lock dialog shows instead.
        assertNull(AuthSteps.nextAppIntent())
        // The last dialog still showing is taken, so older dismissed dialogs do not interfere.
        val lock = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        assertTrue(Host.views(lock), Host.views(lock).contains("База клиентов доступна на платном тарифе."))
    }
}
