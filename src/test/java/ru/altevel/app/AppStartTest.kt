/*
 * Checks that Robolectric builds the app through its test subclass. It then checks that launching
 * the splash screen first asks for the offer activity, whose screen dump shows the accept button.
 */
package ru.altevel.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity
import ru.zenlalio.core.splash.SplashActivity

@RunWith(HostTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndTheLauncherShowsTheDevicesOfferFirst() {
        assertTrue(RuntimeEnvironment.getApplication() is SigmaApplication)
        Host.launch(SplashActivity::class.java)
        val first = Host.next()!!
        assertEquals(OfferActivity::class.java, first.javaClass)
        assertTrue(Host.screen(first).contains("[Принять]"))
    }
}
