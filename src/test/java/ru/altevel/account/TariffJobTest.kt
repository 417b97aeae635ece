package ru.altevel.account

import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps

/** J13: the cloud's licence answers refuse (no tariff, expired yesterday): the main menu says so. */
@RunWith(HostTestRunner::class)
class TariffJobTest {

    @Test
    fun `J13 tariff reminders and expiry`() {
        val menu = ShiftSteps.signInAndOpenShift(AuthSteps.Company.RETAIL)
        SettingsSteps.shows(menu, "Тариф закончился")
        val event = MiscSteps.provided<TariffsPreferencesHelper>().getTariffEvent()!!
        assertTrue(event.toString(), event.expiredAt < LocalDate.now() && event.showPlank)

        Host.click(menu, "?")
        val dialog = SettingsSteps.shows(SettingsSteps.lastDialog(), "Срок действия тарифа истёк")
        assertTrue(dialog, dialog.contains("Срок действия тарифа истёк"))
    }
}
