package ru.altevel.auth

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.data.db.model.Employee
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.mainmenu.data.db.model.MenuProduct
import ru.altevel.transport.presentation.ui.activity.RouteActivity
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity
import devicestub.Device

/** The sign-in jobs from the program's start: device code, data download, PIN, log out. */
@RunWith(HostTestRunner::class)
class SignInJobsTest {

    @Test
    fun `sign in by device code`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        AuthSteps.signInByDeviceCode(registration, Company.RETAIL.registrationCode)

        // After a good code, the same registration activity moves on to the PIN greeting.
        assertTrue(Host.screen(registration).contains("Здравствуйте! Введите ПИН-код"))
        assertTrue(MiscSteps.provided<AccountInfoPreferencesHelper>().isAccountRegistered())
        // the cloud's cash register is now this device's
        val register = URL(Host.cloud.baseUrl() + "rest/v3/android/device/100001?by-registration-code").readText()
        // The register record now names this device's ANDROID_ID as its key.
        assertTrue(register, register.contains("\"deviceKey\":\"${Device.ANDROID_ID}\""))
    }

    @Test
    fun `initial data download`() {
        val registration = AuthSteps.toWelcome(Company.TRANSPORT)
        AuthSteps.signInByDeviceCode(registration, Company.TRANSPORT.registrationCode)
        AuthSteps.enterPin(registration, Company.TRANSPORT.ownerPin)
        // Waiting for the load fragment first shows that the download step was reached before the
        // test waits for the first app screen.
        Host.waitFor("the load screen") { AuthSteps.fragments(registration).contains("ActivationLoadFragment") }

        val first = AuthSteps.firstScreen(registration)

        // The transport company's first screen is the route screen, while the retail tests land on
        // the shift screen.
        assertEquals(RouteActivity::class.java, first.javaClass)
        assertTrue(MiscSteps.provided<PreferencesManager>().isInitialDataLoaded)
        val database = MiscSteps.provided<QaslDatabase>()
        val companyId = Company.TRANSPORT.companyId
        // Every employee the cloud stores for the company must be in the local table, so the
        // counts match exactly; menu products are only checked to be present.
        assertEquals(Host.cloud.stored(companyId, "employees").size.toLong(),
            database.getDaoByModelClass(Employee::class.java).countOf())
        assertTrue(database.getDaoByModelClass(MenuProduct::class.java).countOf() > 0)
    }

    @Test
    fun `cashier login by PIN, and a wrong PIN`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        AuthSteps.signInByDeviceCode(registration, Company.RETAIL.registrationCode)

        AuthSteps.enterPin(registration, "9999")
        Host.waitFor("the wrong PIN message") { Host.screen(registration).contains("Неверный ПИН-код") }
        // The wrong PIN starts no activity, and the same screen then takes the right PIN.
        assertEquals(null, AuthSteps.nextAppIntent())

        AuthSteps.enterPin(registration, "2222")
        val first = AuthSteps.firstScreen(registration)
        assertEquals(ShiftActivity::class.java, first.javaClass)
        assertTrue(Host.screen(first).contains("Иванов П."))
    }

    @Test
    fun `log out`() {
        val first = AuthSteps.signIn(Company.RETAIL)
        AuthSteps.openDrawer(first)
        Host.click(first, "Выйти")

        val registration = Host.next()!!
        assertEquals(RegistrationActivity::class.java, registration.javaClass)
        // The old screen is finishing, and the registration activity opens straight at the PIN
        // fragment, with no new device code.
        assertTrue(first.isFinishing)
        assertEquals(listOf("ActivationPinFragment"), AuthSteps.fragments(registration))
        // the next cashier signs in on the same device, without a new device code
        AuthSteps.enterPin(registration, "2222")
        assertTrue(Host.screen(AuthSteps.firstScreen(registration)).contains("Иванов П."))
    }
}
