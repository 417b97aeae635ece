/*
 * Syncs alco settings between local preferences and the backend, keyed by the company id from
 * account info preferences. save loads the stored settings, converts them to the backend model and
 * sends them with put. read fetches them with get, converts them to the domain model and stores
 * them locally. Both return Completables that do nothing until subscribed, and both log the
 * payload before writing it.
 */
package ru.altevel.egais.data

import io.reactivex.Completable

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.di.PerApp
import ru.altevel.egais.data.network.api.AlcoSettingsApi
import ru.altevel.egais.data.network.model.AlcoBackendSettings
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper

import timber.log.Timber

@PerApp
class AlcoSettingsRepository @Inject constructor(
    private val sigmaRetrofit: SigmaRetrofit,
    private val accountInfoPref: AccountInfoPreferencesHelper,
    private val alcoPrefs: AlcoSettingsPreferencesHelper
) : IBaseApiRepository<AlcoSettingsApi> {

    override fun getApi(): AlcoSettingsApi {
        return sigmaRetrofit.createRestApi(AlcoSettingsApi::class.java)
    }

    fun save(): Completable {
        return alcoPrefs.getSettings()
            .map { AlcoBackendSettings.mapFromDomain(it) }
            .doOnSuccess({
                Timber.tag(this.javaClass.getSimpleName())
                    .i("Sending alco settings to server: " + it)
            })
            .flatMapCompletable {
                // The company id is read here, after the local settings have loaded, not when save
                // is called.
                getApi().put(accountInfoPref.getCompanyId(), it)
            }
    }

    fun read(): Completable {
        return getApi().get(accountInfoPref.getCompanyId())
            .map { AlcoBackendSettings.mapToDomain(it) }
            .doOnSuccess({
                Timber.tag(this.javaClass.getSimpleName())
                    .i("Receiving alco settings from server: " + it)
            }).flatMapCompletable {
                alcoPrefs.saveSettings(it)
            }
    }
}
