package ru.altevel.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.zenlalio.shift.presentation.ui.activity.ShiftActivity

/** The PIN login's offline fallback (AuthorizationUseCase.offlineAuth): when the cloud can't be reached. */
@RunWith(HostTestRunner::class)
class PinLoginRulesTest {

    /** Signs in online, logs out and takes the cloud out of reach; returns the PIN screen. */
    private fun pinScreenWithoutCloud(): android.app.Activity {
        val first = AuthSteps.signIn(Company.RETAIL)
        AuthSteps.openDrawer(first)
        Host.click(first, "Выйти")
        // Logging out opens the registration activity at its PIN screen; the !! fails the test if
        // nothing was started.
        val registration = Host.next()!!
        // The cloud is stopped only after the online sign-in and the log-out, so the PIN entry
        // that follows is the first call made without it.
        Host.cloud.stop()
        return registration
    }

    @Test
    fun `a cashier who signed in online signs in again with the cloud out of reach`() {
        val registration = pinScreenWithoutCloud()
        AuthSteps.enterPin(registration, Company.RETAIL.ownerPin)

        val first = AuthSteps.firstScreen(registration)
        assertEquals(ShiftActivity::class.java, first.javaClass)
        assertTrue(Host.screen(first).contains("Смирнова И."))
    }

    @Test
    fun `an unknown PIN is refused offline`() {
        val registration = pinScreenWithoutCloud()
        AuthSteps.enterPin(registration, "9876")

        Host.waitFor("the refusal") { Host.screen(registration).contains("Неверный ПИН-код") }
        // No pending intent to start another activity means the refusal kept the user on the PIN
        // screen.
        assertNull(AuthSteps.nextAppIntent())
    }

    @Test
    fun `a locked device takes no PIN offline`() {
        val registration = pinScreenWithoutCloud()
        // what the cloud's "Device is locked" answer leaves on the device
        MiscSteps.provided<DeviceInfoPreferencesHelper>().saveDeviceLocked(true)
        AuthSteps.enterPin(registration, Company.RETAIL.ownerPin)

        Host.waitFor("the refusal") { Host.screen(registration).contains("Неверный ПИН-код") }
        assertNull(AuthSteps.nextAppIntent())
    }
}
