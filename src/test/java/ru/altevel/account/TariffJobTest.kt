/*
 * Signs in to a retail shop whose licence has expired and checks the plank, its help dialog and
 * the pay path into settings. It then stores a paid tariff straight through the preferences and
 * reminder manager, checks the reminder, and checks that dismissing it stops a repeat. The expiry
 * dialogs are closed before the reminder is scheduled, so the later dialog lookups find the
 * reminder.
 */
package ru.altevel.account

import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.model.TariffInfo
import ru.altevel.account.domain.model.TrialStatus
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog
import ru.altevel.app.host.AuthSteps
import ru.altevel.app.host.CoreSteps
import ru.altevel.app.host.Host
import ru.altevel.app.host.HostTestRunner
import ru.altevel.app.host.MainmenuSteps
import ru.altevel.app.host.MiscSteps
import ru.altevel.app.host.SettingsSteps
import ru.altevel.app.host.ShiftSteps
import ru.altevel.settings.presentation.ui.activity.SettingsActivity

/**
 * The cloud's licence answers refuse (no tariff, expired yesterday): the main menu says so and
 * offers to pay; a paid tariff that ends in a few days (the test's own store, as the cloud's tariff
 * answer leaves it) is reminded of with the days left.
 */
@RunWith(HostTestRunner::class)
class TariffJobTest {

    @Test
    fun `tariff reminders and expiry`() {
        val menu = ShiftSteps.signInAndOpenShift(AuthSteps.Company.RETAIL)
        SettingsSteps.shows(menu, "Тариф закончился")
        val prefs = MiscSteps.provided<TariffsPreferencesHelper>()
        val event = prefs.getTariffEvent()!!
        // The stored event must be dated before today and flagged for the plank, matching the
        // banner just checked.
        assertTrue(event.toString(), event.expiredAt < LocalDate.now() && event.showPlank)

        Host.click(menu, "?")
        val dialog = SettingsSteps.shows(SettingsSteps.lastDialog(), "Срок действия тарифа истёк")
        assertTrue(dialog, dialog.contains("Срок действия тарифа истёк"))
        // its pay button leads to the tariff and subscription settings
        MainmenuSteps.clickInDialog("Оплатить")
        val settings = CoreSteps.nextScreen("the tariff settings")
        assertTrue(settings is SettingsActivity)
        SettingsSteps.shows(settings, "Выберите тариф")
        // Presses back up to three times, stopping once the activity finishes, however deep
        // settings went.
        repeat(3) { if (!settings.isFinishing) settings.onBackPressed().also { Host.idle() } }
        assertTrue(settings.isFinishing)
        Host.endFinished()
        MainmenuSteps.closeDialogs()

        // the test's own store: a paid tariff that ends in three days, as the cloud's answer leaves it
        val today = LocalDate.now()
        // The tariff started 362 days ago and ends in 3 days, which the reminder reports as 3 дня
        // left.
        val paid = TariffInfo("BUSINESS_11_2018", today.minusDays(362), today.plusDays(3), TrialStatus.NONE, false, emptyList())
        prefs.setCurrentTariffId(paid.tariff)
        val reminders = MiscSteps.provided<UsualTariffNotificationManager>()
        reminders.scheduleTariff(paid)
        // blockingAwait makes the reminder run before the screen is checked.
        reminders.handleUsualTariffEvent().blockingAwait()

        MainmenuSteps.waitForText(menu, "Тариф скоро закончится")
        val reminder = MainmenuSteps.dialogs().last { it is UsualTariffDialog }
        val text = Host.views(reminder.window!!.decorView)
        assertTrue(text, text.contains("До окончания тарифа осталось 3 дня. Продлите его заранее."))
        // before the end it offers no payment (only an expired tariff's reminder does); its button
        // closes it for good: the next answer of the same tariff reminds no more
        assertFalse(text, text.contains("Оплатить"))
        MainmenuSteps.clickInDialog("Понятно")
        assertFalse(reminder.isShowing)
        // The button's flag is kept in preferences, and it is what suppresses the second reminder
        // below.
        assertTrue(prefs.isTariffEventFinished)
        reminders.scheduleTariff(paid)
        reminders.handleUsualTariffEvent().blockingAwait()
        // Lets any posted dialog appear before counting, so zero means none was shown.
        Host.idle()
        assertEquals(0, MainmenuSteps.dialogs().count { it is UsualTariffDialog })
    }
}
