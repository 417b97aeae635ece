/*
 * Routes alcohol operations to the FAU or HUB interactor according to the service type in the
 * stored settings, which are read again on every call. chooseAlcoInteractor returns the interactor
 * itself, while the check methods delegate to it directly. A DISABLED service yields
 * AlcoError.EgaisDisabled.
 */
package ru.altevel.egais.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper
import ru.altevel.egais.domain.model.AlcoError
import ru.altevel.egais.domain.model.AlcoSettingsServiceType

@PerApp
class AlcoInteractorProvider @Inject constructor(
        private val settingsSource: AlcoSettingsPreferencesHelper,
        private val fau: AlcoFauInteractor,
        private val hub: AlcoHubInteractor
) {

    /**
     * The else branch covers DISABLED, so the caller gets EgaisDisabled instead of an interactor.
     */
    fun chooseAlcoInteractor(): Single<IAlcoInteractor> =
            settingsSource.getSettings().flatMap { settings ->
                when {
                    settings.service == AlcoSettingsServiceType.FAU -> Single.fromCallable { fau }
                    settings.service == AlcoSettingsServiceType.HUB -> Single.fromCallable { hub }
                    else -> Single.error(AlcoError.EgaisDisabled)
                }
            }

    fun checkUtmConnection(): Completable =
            settingsSource.getSettings().flatMapCompletable { settings ->
                when (settings.service) {
                    AlcoSettingsServiceType.DISABLED -> Completable.error(AlcoError.EgaisDisabled)
                    AlcoSettingsServiceType.FAU -> fau.checkUtmConnection()
                    AlcoSettingsServiceType.HUB -> hub.checkUtmConnection()
                }
            }

    fun checkFauConnection(): Completable =
            settingsSource.getSettings().flatMapCompletable { settings ->
                if (settings.service == AlcoSettingsServiceType.FAU) fau.checkFauConnection()
                else Completable.error(AlcoError.EgaisDisabled)
            }
}
