/*
 * Fetches this device's tariff info, stores the current tariff and module states, and reshapes the
 * trial and regular notification schedules to match. sync chains these steps as one Completable:
 * store and reschedule, then run the regular-tariff handler when there is no trial, then run the
 * trial handler, then show any due planned notification. After each successful store, subscribers
 * get a signal that carries no data and re-read preferences themselves.
 */
package ru.altevel.account.domain.usecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.data.repository.TariffsRepository
import ru.altevel.account.domain.ITariffModuleUpdates
import ru.altevel.account.domain.model.TrialStatus
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.utils.extensions.timber

@PerApp
class SyncTariffsUseCase
@Inject constructor(
    private val repo: TariffsRepository,
    private val prefs: DeviceInfoPreferencesHelper,
    private val tariffPrefs: TariffsPreferencesHelper,
    private val notifyManager: TariffNotificationManager,
    private val trialTariffNotificationManager: TrialTariffNotificationManager,
    private val usualTariffNotificationManager: UsualTariffNotificationManager
) : ITariffModuleUpdates {
    private val _moduleUpdatesSubject: PublishSubject<Any> = PublishSubject.create()
    // A PublishSubject replays nothing, so only subscribers present during sync see the signal.
    // Each access builds a new buffered Flowable over the same subject.
    override val moduleUpdatesSubject: Flowable<Any>
        get() = _moduleUpdatesSubject.toFlowable(BackpressureStrategy.BUFFER)

    fun sync(): Completable {
        // The id is parsed when sync() is called, before the chain exists. A malformed stored id
        // therefore throws here instead of being swallowed by onErrorComplete.
        val deviceId = UUID.fromString(prefs.deviceId)

        return repo
                .getTariffInfo(deviceId)
                .doOnSuccess {
                    tariffPrefs.setCurrentTariffId(it.tariff)
                    tariffPrefs.updateMarkingModule(it.modules.orEmpty().find { it.id == MODULE_MARKING })
                    tariffPrefs.update1CModule(it.modules.orEmpty().find { it.id == MODULE_1C })
                    tariffPrefs.updatePvzModule(it.modules.orEmpty().find { it.id == MODULE_PVZ })
                    // The trial tariff schedules trial reminders and clears regular ones. A
                    // non-trial tariff with trial status NONE schedules regular ones. Any other
                    // trial status clears both.
                    if (it.tariff == TRIAL_TARIFF) {
                        notifyManager.schedule(it)
                        usualTariffNotificationManager.reset()
                    } else {
                        if (it.trialStatus == TrialStatus.NONE) {
                            notifyManager.reset()
                            usualTariffNotificationManager.scheduleTariff(it)
                        } else {
                            notifyManager.reset()
                            usualTariffNotificationManager.reset()
                        }
                    }
                    _moduleUpdatesSubject.onNext(Any())
                }
                .flatMap {
                    if (it.trialStatus == TrialStatus.NONE) {
                        usualTariffNotificationManager
                                .handleUsualTariffEvent()
                                .toSingleDefault(it)
                    } else {
                        Single.just(it)
                    }
                }
                .flatMapCompletable {
                    // Errors from any earlier step are logged and turned into completion. The
                    // planned-notification check after this still runs from the stored schedule,
                    // even when the fetch fails.
                    trialTariffNotificationManager.handleTrialTariffEvent(it)
                }
                .doOnError { timber().e(it) }
                .onErrorComplete()
                .andThen(Completable.fromAction { notifyManager.schedulePlanned() })
    }
}
