/*
 * Checks the start flow. On a new device, the offer is shown, then the greeting, country and
 * business-type fragments on the splash screen, which lead to registration with the choices
 * stored. A device holding saved legacy data goes through the migration entry, which copies the
 * data in and restarts the app. A confirmed offer, or no offer service at all, skips straight to
 * the greeting. Each test waits on the fragment manager or the started activities, because the
 * screens change asynchronously.
 */
package ru.zenlalio.core

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obvonex.os.systemservice.offer.OfferManagerService
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.auth.presentation.ui.activity.RegistrationActivity
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity
import ru.zenlalio.core.splash.SplashActivity
import ru.zenlalio.core.splash.SplashLauncherActivity
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment

@RunWith(HostTestRunner::class)
class StartFlowTest {

    /**
     * Re-read on every access for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `first-run setup - offer, greeting, country and business type lead to the welcome screen`() {
        Host.launch(SplashActivity::class.java)
        val offer = CoreSteps.nextScreen("the offer")
        assertEquals(OfferActivity::class.java, offer.javaClass)
        Host.waitFor("the offer text") { Host.screen(offer).contains("Публичная оферта") }
        // A null here means no permission prompt was raised while the offer is still unaccepted.
        assertNull("nothing goes on before the offer is accepted", CoreSteps.skipPermissionPrompt())

        CoreSteps.acceptOffer(offer)
        val splash = CoreSteps.nextScreen("the splash screen") as SplashActivity
        // Each "Далее" adds the next fragment on top, so the last fragment shows the current step:
        // greeting, then country, then business type.
        Host.waitFor("the greeting") { splash.supportFragmentManager.findFragmentByTag(GreetingFragment::class.java.name) != null }
        CoreSteps.clickOnTop(splash, "Далее")
        assertTrue(splash.supportFragmentManager.fragments.last() is CountryFragment)
        CoreSteps.clickOnTop(splash, "Кыргызстан")
        CoreSteps.clickOnTop(splash, "Далее")
        assertTrue(splash.supportFragmentManager.fragments.last() is LauncherFragment)
        CoreSteps.clickOnTop(splash, "Ресторан, кафе")
        CoreSteps.clickOnTop(splash, "Далее")

        val registration = CoreSteps.nextScreen("the registration screen")
        assertEquals(RegistrationActivity::class.java, registration.javaClass)
        // Registration opens with FORCE_WELCOME set, and the country and business type chosen
        // above are now visible through the build info.
        assertTrue(registration.intent.getBooleanExtra("FORCE_WELCOME", false))
        val buildInfo = (app as CashRegisterApplication<*>).buildInfoProvider
        assertEquals("RESTAURANT", buildInfo.businessType)
        assertTrue(buildInfo.isKirgizia)
        // Prints the registration screen's text to the test output.
        println(Host.screen(registration))
    }

    @Test
    fun `migration from the legacy apps - the saved data is loaded and the app restarts`() {
        // a device that ran the legacy apps: offer accepted, and their data saved for this app
        OfferManagerService.setConfirmed(app, true)
        val saved = File(app.getExternalFilesDir(null), "migration_files")
        File(saved, "databases").mkdirs()
        File(saved, "databases/cashregister_retail.db").writeText("legacy database")
        File(saved, "shared_prefs").mkdirs()
        File(saved, "shared_prefs/LEGACY.xml").writeText("<map><string name=\"k\">v</string></map>")
        // The marker file records that the copy of legacy data is complete; the folder also holds
        // a database and a preferences file.
        File(saved, "COPY_DONE").createNewFile()

        // the legacy app opens this one's migration entry
        Host.launch(SplashLauncherActivity::class.java)
        // Opening the migration entry enables the SplashActivity component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(
            ComponentName(app, SplashActivity::class.java)))
        val splash = CoreSteps.nextScreen("the splash screen") as SplashActivity
        assertTrue(splash.intent.getBooleanExtra("FROM_MIGRATION", false))
        Host.waitFor("the data loaded") {
            CoreSteps.grantPermissionPrompts()
            splash.supportFragmentManager.findFragmentByTag(MigrationDoneSplashFragment::class.java.name) != null
        }
        // The legacy database is copied under this app's database name, the preferences file is
        // copied as it stands, the saved folder is removed, and a launcher shortcut is requested.
        assertEquals("legacy database", File(app.dataDir, "databases/cashregister_sigma.db").readText())
        assertTrue(File(app.dataDir, "shared_prefs/LEGACY.xml").exists())
        assertFalse(saved.exists())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.android.launcher.action.INSTALL_SHORTCUT" })

        // Continuing starts ProcessPhoenix with a single restart intent that points at
        // SplashActivity.
        CoreSteps.clickOnTop(splash, "Продолжить")
        // the app restarts itself through ProcessPhoenix (its own process), back to the launcher
        val rebirth = shadowOf(app).nextStartedActivity
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", rebirth.component!!.className)
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun `offer state - the button follows the check box, and an accepted offer goes straight to the greeting`() {
        Host.launch(SplashActivity::class.java)
        val offer = CoreSteps.nextScreen("the offer")
        Host.waitFor("the offer text") { Host.screen(offer).contains("[Принять]") }
        val accept = offer.findViewById<android.view.View>(R.id.confirmButton)
        val check = offer.findViewById<android.widget.CheckBox>(R.id.confirmCheckBox)
        // The accept button is enabled only while the box is checked; the second click disables it
        // again.
        check.performClick()
        assertTrue(accept.isEnabled)
        check.performClick()
        assertFalse(accept.isEnabled)

        // accepted on this device before: the next start shows no offer
        OfferManagerService.setConfirmed(app, true)
        val again = Host.launch(SplashActivity::class.java)
        Host.waitFor("the greeting") { again.supportFragmentManager.findFragmentByTag(GreetingFragment::class.java.name) != null }
        assertNull(CoreSteps.skipPermissionPrompt())
    }

    @Test
    fun `offer state - a device without the offer service starts with the greeting`() {
        // With the offer service's component removed from the package manager, the start cannot
        // ask about the offer and goes to the greeting.
        shadowOf(app.packageManager).removeService(ComponentName("ru.obvonex.os.systemservice", OfferManagerService::class.java.name))
        val splash = Host.launch(SplashActivity::class.java)
        Host.waitFor("the greeting") { splash.supportFragmentManager.findFragmentByTag(GreetingFragment::class.java.name) != null }
        assertNull(CoreSteps.skipPermissionPrompt())
    }
}
