/*
 * Stores a trial tariff's expiry date in preferences and derives from it the days left and whether
 * the trial banner or reminder dialog should show. handleTrialTariffEvent writes or clears the
 * date, and the other methods read it back. The banner and dialog checks also clear it once it has
 * passed. Work runs only when the returned Rx source is subscribed.
 */
package ru.altevel.account.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import org.joda.time.Days
import org.joda.time.LocalDate

import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.model.TariffInfo
import ru.altevel.account.domain.model.TrialStatus
import ru.altevel.base.di.PerApp

@PerApp
class TrialTariffNotificationManager @Inject constructor(private val prefs: TariffsPreferencesHelper) {

    fun handleTrialTariffEvent(tariffInfo: TariffInfo): Completable {
        return Completable.fromAction {
            // Both trial kinds store the ISO text of expiredAt, which LocalDate.parse later reads
            // back; any other status leaves the stored info untouched.
            when (tariffInfo.trialStatus) {
                TrialStatus.REPEATED_TRIAL, TrialStatus.TRIAL ->
                    prefs.saveDateExpiredTrialTariff(tariffInfo.expiredAt.toString())
                TrialStatus.NONE -> prefs.clearTrialTariffInfo()
                else -> {
                    /* no-op */
                }
            }
        }
    }

    fun calculateTariffDuration(date: LocalDate = LocalDate.now()): Single<Int> {
        return Single.fromCallable {
            calculateTariffDurationInternal(date)
        }
    }

    fun isNeedShowTrialTariffBanner(): Single<Boolean> {
        return Single.fromCallable {
            !checkExpiredTrial()
        }
    }

    fun isNeedShowTrialTariffDialog(): Single<Boolean> {
        return Single.fromCallable {
            (!checkExpiredTrial() && prefs.isNeedShowReminderTrialTariff())
        }
    }

    private fun checkExpiredTrial(): Boolean {
        // A missing date also yields -1, so it is treated as expired and cleared as well.
        return if (calculateTariffDurationInternal() < 0) {
            prefs.clearTrialTariffInfo()
            true
        } else false
    }

    private fun calculateTariffDurationInternal(date: LocalDate = LocalDate.now()): Int {
        var tariffDuration = -1
        val dateExpiredTrialTariff = prefs.getDateExpiredTrialTariff()
        if (dateExpiredTrialTariff.isNotEmpty()) {
            val expiredAt = LocalDate.parse(dateExpiredTrialTariff)
            // An expiry three days after date gives 3, the same day gives 0, and the day before
            // gives -1.
            tariffDuration = Days.daysBetween(date, expiredAt).days
        }
        return tariffDuration
    }
}
