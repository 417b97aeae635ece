/*
 * Schedules one stored tariff event when a tariff's expiry is near and fires the usual tariff
 * dialog while that event is unfinished. scheduleTariff creates the event, handleUsualTariffEvent
 * reads it, onEventFinished closes it, and reset clears it so scheduling can happen again.
 */
package ru.altevel.account.domain.usecase

import io.reactivex.Completable

import javax.inject.Inject

import org.joda.time.LocalDate

import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.model.TariffEvent
import ru.altevel.account.domain.model.TariffInfo
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase

private const val DAYS_TILL_DIALOG_NOTIFY = 30

private const val DAYS_TILL_PLANK_NOTIFY = 7

@PerApp
class UsualTariffNotificationManager @Inject constructor(
        private val prefs: TariffsPreferencesHelper,
        private val globalAlertUseCase: IGlobalAlertUseCase
) {

    fun scheduleTariff(tariffInfo: TariffInfo) {
        val tariffEvent = prefs.getTariffEvent()
        // A finished event is never overwritten until reset clears it, and a null from
        // createEventForTariff keeps any saved event.
        if (tariffEvent == null || !tariffEvent.finished) {
            createEventForTariff(tariffInfo.expiredAt)?.let {
                prefs.saveTariffEvent(it)
            }
        }
    }

    private fun createEventForTariff(expiredAt: LocalDate, today: LocalDate = LocalDate.now()): TariffEvent? {
        // An expiry within 30 days creates an event, and the flag is true within 7 days: expiry 10
        // days ahead gives false, and 40 days ahead gives null.
        return when {
            (today.plusDays(DAYS_TILL_DIALOG_NOTIFY) >= expiredAt) ->
                TariffEvent(expiredAt, (today.plusDays(DAYS_TILL_PLANK_NOTIFY) >= expiredAt))
            else -> null
        }
    }

    fun reset() {
        prefs.clearTariffEvent()
    }

    fun handleUsualTariffEvent(): Completable {
        // Prefs are read when this method is called, not on subscription, so only the alert itself
        // is deferred.
        val tariffEvent = prefs.getTariffEvent()
        return if (tariffEvent != null && !tariffEvent.finished) {
            Completable.fromAction {
                globalAlertUseCase.fireUsualTariffDialog()
            }
        } else {
            Completable.complete()
        }
    }

    fun onEventFinished() {
        prefs.saveTariffEventFinished(true)
    }
}
