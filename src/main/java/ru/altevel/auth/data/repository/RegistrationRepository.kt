/*
 * Serves the registration flow by sending each request to the network data source, which does the
 * actual calls. informationAboutCashRegisterRequest is the only method that transforms its result,
 * mapping the response to the domain model through convert(). clearDataCashRegister is the one
 * local operation, wiping the database and the shared preferences together.
 */
package ru.altevel.auth.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.account.data.network.model.Account
import ru.altevel.account.data.network.model.DeviceData
import ru.altevel.auth.data.db.datasource.AuthDbDataSource
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource
import ru.altevel.auth.domain.model.AccountRegistration
import ru.altevel.auth.domain.model.CashRegisterInformationModel
import ru.altevel.auth.domain.model.DeviceRegistration
import ru.altevel.auth.domain.model.RegistrationResponse
import ru.altevel.base.data.prefs.SharedPreferencesProvider

class RegistrationRepository @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val registrationNetworkDataSource: RegistrationNetworkDataSource,
    private val authDbDataSource: AuthDbDataSource
) {

    /**
     * Only the server-side reset happens here; local data is cleared separately by
     * clearDataCashRegister.
     */
    fun resetRegistrationCashRegister(): Completable {
        return registrationNetworkDataSource.resetCashRegisterRequest()
    }

    /**
     * The database is cleared before the preferences, both inside one action; an exception from
     * the first step stops the second and errors the Completable.
     */
    fun clearDataCashRegister(): Completable {
        return Completable.fromAction {
            authDbDataSource.clearAllData()

            // delete all shared prefs
            sharedPreferencesProvider.resetAll()
        }

    }

    /**
     * The registration code is passed through unchanged, and a parse failure in the response
     * arrives as an error of the Single.
     */
    fun informationAboutCashRegisterRequest(registrationCode: String): Single<CashRegisterInformationModel> =
        registrationNetworkDataSource.informationAboutCashRegisterRequest(registrationCode)
            .map { it.convert() }

    fun requestAccountRegistration(registration: AccountRegistration): Single<RegistrationResponse> =
        registrationNetworkDataSource.requestAccountRegistration(registration)

    fun requestDeviceRegistration(deviceKey: String, registrationCode: String, businessType: String): Completable =
        registrationNetworkDataSource.requestDeviceRegistration(deviceKey, registrationCode, businessType)

    fun registerNewDevice(deviceRegistration: DeviceRegistration): Completable =
        registrationNetworkDataSource.registerNewDevice(deviceRegistration)

    /**
     * Unlike the other requests, these return an Observable, so they may emit more than once.
     */
    fun requestAccount(token: String): Observable<Account> =
        registrationNetworkDataSource.requestAccount(token)

    fun requestDeviceData(token: String): Observable<DeviceData> =
        registrationNetworkDataSource.requestDeviceData(token)
}
