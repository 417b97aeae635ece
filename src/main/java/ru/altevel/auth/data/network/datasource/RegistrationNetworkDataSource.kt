/*
 * Thin wrapper that routes registration calls to RegistrationApi proxies built by SigmaRetrofit,
 * choosing a REST proxy for the device reset and an auth proxy for every other call. It holds no
 * state besides the injected Retrofit wrapper and device-info preferences, and each returned Rx
 * type performs its request only when subscribed.
 */
package ru.altevel.auth.data.network.datasource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData
import ru.altevel.auth.data.network.api.RegistrationApi
import ru.altevel.auth.data.network.model.InformationAboutCashRegisterResponse
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.model.RegistrationResponse
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper

class RegistrationNetworkDataSource @Inject constructor(
        private val sigmaRetrofit: SigmaRetrofit,
        private val deviceInfoPrefs: DeviceInfoPreferencesHelper
) {

    /**
     * A getter, not a stored field: SigmaRetrofit is asked for a proxy on every access, so each
     * call uses whatever proxy it returns at that moment.
     */
    private val api: RegistrationApi
        get() = sigmaRetrofit.createRestApi(RegistrationApi::class.java)

    private val authApi: RegistrationApi
        get() = sigmaRetrofit.createAuthApi(RegistrationApi::class.java)

    fun resetCashRegisterRequest(): Completable {
        // The device id is read from preferences when this method is called, not when the
        // Completable is subscribed.
        return api.resetRegistrationRequest(deviceInfoPrefs.getDeviceId())
    }

    fun informationAboutCashRegisterRequest(registrationCode: String): Single<InformationAboutCashRegisterResponse> {
        return authApi.informationAboutCashRegisterRequest(registrationCode)
    }

    fun requestAccountRegistration(registration: AccountRegistration): Single<RegistrationResponse> {
        return authApi.requestAccountRegistration(registration)
    }

    fun requestDeviceRegistration(deviceKey: String, registrationCode: String, businessType: String): Completable {
        return authApi.requestDeviceRegistration(deviceKey, registrationCode, businessType)
    }

    fun registerNewDevice(deviceRegistration: DeviceRegistration): Completable {
        return authApi.registerNewDevice(deviceRegistration)
    }

    /**
     * The token is sent verbatim as the Authorization header.
     */
    fun requestAccount(token: String): Observable<Account> {
        return authApi.requestAccount(token)
    }

    fun requestDeviceData(token: String): Observable<DeviceData> {
        return authApi.requestDeviceData(token)
    }
}
