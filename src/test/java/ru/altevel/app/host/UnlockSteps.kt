package ru.altevel.app.host

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.model.TariffEvent
import ru.altevel.account.domain.model.TariffModule
import ru.altevel.account.domain.usecase.MODULE_MARKING
import ru.altevel.account.domain.usecase.MODULE_PVZ

/**
 * The test's own grants of what the tariff locks read (besides MiscSteps.grant for subscriptions):
 * the tariff prefs written through the app's own TariffsPreferencesHelper as a paid tariff's sync
 * would have left them, and the signal with which the app's screens re-read what the user may do.
 * The cloud stand-in is not changed: its next tariff answer blocks them again.
 */
object UnlockSteps {

    /** A paid tariff that runs for another year (the tariff event the side menu's items read). */
    fun tariff() {
        MiscSteps.provided<TariffsPreferencesHelper>().saveTariffEvent(TariffEvent(LocalDate.now().plusYears(1), false))
    }

    /** The paid marking module, for another year. */
    fun markingModule() {
        MiscSteps.provided<TariffsPreferencesHelper>().updateMarkingModule(module(MODULE_MARKING))
    }

    /** The paid pick-up point module, for another year. */
    fun pvzModule() {
        MiscSteps.provided<TariffsPreferencesHelper>().updatePvzModule(module(MODULE_PVZ))
    }

    private fun module(id: String) = LocalDateTime.now().let { TariffModule(id, it, it.plusYears(1)) }

    /**
     * The app's screens re-read the user's rights and tariff (the side menu, the main menu's tabs),
     * as after a sync that brought them (CredentialsManager's user update).
     */
    fun screensUpdated() {
        MiscSteps.provided<ICredentialsManager>().updateCurrentUser()
        Host.idle()
    }
}
