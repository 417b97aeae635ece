/*
 * Covers three jobs around sign-in: the server switch on the logo, the change of business type and
 * the reset of the registration. The business-type change and the reset both end in a process
 * restart. The tests read that restart from the next activity the Robolectric application was
 * asked to start and check it in assertRestartsAtLauncher. The reset also checks the cloud's
 * register record and the account flag afterwards.
 */
package ru.altevel.auth

import android.content.Intent
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.AuthSteps.Company
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.zenlalio.core.CashRegisterApplication
import ru.zenlalio.core.splash.SplashActivity

/** The registration jobs around the sign-in: switch server, change business type, reset registration. */
@RunWith(HostTestRunner::class)
class RegistrationJobsTest {

    @Test
    fun `switch server`() {
        val registration = AuthSteps.toWelcome(Company.RETAIL)
        // a release build: the gate (isDebugConfig) shows no server label and leaves the logo inert
        val screen = Host.screen(registration)
        // The cloud's base URL on screen would be the server label, so its absence shows the label
        // is hidden; the screen text doubles as the failure message.
        assertFalse(screen, screen.contains(Host.cloud.baseUrl()))
        val logo = registration.findViewById<android.view.View>(ru.altevel.auth.R.id.logo)
        logo.performClick()
        Host.idle()
        // No dialog after tapping the logo means no server choice was offered.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun `change business type`() {
        val registration = AuthSteps.toWelcome(Company.RESTAURANT)
        assertTrue(Host.screen(registration).contains("Вид бизнеса: Кафе и рестораны"))
        Host.click(registration, "Сменить вид бизнеса")

        // After the tap, the application's current business type reads SIGMA, before the restart
        // is checked.
        assertEquals("SIGMA", (RuntimeEnvironment.getApplication() as CashRegisterApplication<*>).getCurrentBusinessType())
        assertRestartsAtLauncher()
    }

    @Test
    fun `reset registration`() {
        val first = AuthSteps.signIn(Company.RETAIL)
        AuthSteps.openDrawer(first)
        Host.click(first, "Настройки")
        Host.waitFor("the settings") { AuthSteps.nextAppIntent() != null }
        val settings = Host.next()!!
        Host.waitFor("the settings menu") { Host.screen(settings).contains("Информация") }
        Host.click(settings, "Информация")
        Host.waitFor("the device info") { Host.screen(settings).contains("Сброс регистрации") }
        Host.click(settings, "Сброс регистрации")
        val dialog = SettingsSteps.lastDialog()
        // The keep-data option is ticked in the same dialog before the reset is confirmed.
        SettingsSteps.clickIn(dialog, "Сохранить данные кассы")
        SettingsSteps.clickIn(dialog, "Сбросить")

        // The restart is awaited by peeking, which leaves the started intent in place for
        // assertRestartsAtLauncher to take.
        Host.waitFor("the restart") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertRestartsAtLauncher()
        // the cloud's cash register is free for another device, and this one is no longer registered
        val register = URL(Host.cloud.baseUrl() + "rest/v3/android/device/100001?by-registration-code").readText()
        // The register record is the raw text passed as the failure message, so a miss shows what
        // the cloud holds.
        assertTrue(register, register.contains("\"deviceKey\":null"))
        assertFalse(MiscSteps.provided<AccountInfoPreferencesHelper>().isAccountRegistered())
    }

    /** The app restarts its process (ProcessPhoenix) into the launcher screen. */
    private fun assertRestartsAtLauncher() {
        // nextStartedActivity takes the intent off the queue, so this helper checks one restart
        // per call.
        val phoenix = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", phoenix.component?.className)
        @Suppress("DEPRECATION")
        val restart = phoenix.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
    }
}
