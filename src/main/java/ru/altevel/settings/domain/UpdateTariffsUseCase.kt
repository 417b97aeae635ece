/*
 * Waits five seconds, refreshes the token, syncs tariffs, then marks the tariff event finished and
 * resets both notification managers, all as one Completable that does nothing until subscribed.
 */
package ru.altevel.settings.domain

import io.reactivex.Completable
import ru.altevel.account.data.prefs.TariffsPreferencesHelper
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.account.domain.usecase.SyncTariffsUseCase
import ru.altevel.account.domain.usecase.TariffNotificationManager
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateTariffsUseCase @Inject constructor(
    private val syncTariffsUseCase: SyncTariffsUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val tariffPrefs: TariffsPreferencesHelper,
    private val usualTariffNotificationManager: UsualTariffNotificationManager,
    private val notifyManager: TariffNotificationManager
) {
    operator fun invoke(): Completable {
        return Completable.complete()
            .delay(5, TimeUnit.SECONDS)
            .andThen(refreshTokenUseCase.refreshToken()
                .flatMapCompletable {
                    syncTariffsUseCase.sync()
                }
            )
            .andThen(Completable.fromAction {
                tariffPrefs.saveTariffEventFinished(true)
                usualTariffNotificationManager.reset()
                notifyManager.reset()
            })
    }
}
