package ru.altevel.app.host

import org.junit.Test
import org.junit.runner.RunWith
import ru.zenlalio.core.splash.SplashActivity

/**
 * The start command (see README): starts the app as a device would (launcher activity), with the
 * cloud stand-in and the broker on this machine, follows the activities it opens and prints each screen.
 */
@RunWith(HostTestRunner::class)
class Start {

    @Test
    fun start() {
        var activity: android.app.Activity? = Host.launch(SplashActivity::class.java)
        var screens = 0
        while (activity != null && screens++ < 5) {
            println(Host.screen(activity))
            activity = Host.next()
        }
    }
}
