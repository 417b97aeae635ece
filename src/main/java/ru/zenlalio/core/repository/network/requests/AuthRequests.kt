/*
 * Passes FrData uploads and lookups straight to AuthService, taking the authorization value from
 * the caller and returning the service's Rx types unchanged.
 */
package ru.zenlalio.core.repository.network.requests

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlalio.core.network.AuthService
import ru.zenlalio.core.network.model.FrData

class AuthRequests(private val authService: AuthService) {
    fun postFrData(authorization: String, data: FrData): Completable =
        authService.postFrData(authorization, data)

    fun getFrData(authorization: String, serial: String): Single<List<FrData>> =
        authService.getFrData(authorization, serial)

}
