package ru.altevel.scales

import devicestub.ScalesStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.HwSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps

/** The scales' settings, from the program's start: a paid option, so the screen shows the lock. */
@RunWith(HostTestRunner::class)
class ScalesJobsTest {

    @Test
    fun `J64 scales setup`() {
        ScalesStandIn(ScalesStandIn.Protocol.MASSA_K).plugIn(RuntimeEnvironment.getApplication())
        val settings = HwSteps.settings(ShiftSteps.signInAndOpenShift(), "Весы")

        SettingsSteps.shows(settings, "Работа с весами доступна на платном тарифе.")
    }
}
