/*
 * Retrofit call that fetches subscription status for one device; deviceId fills the path
 * placeholder and the caller supplies the Authorization header.
 */
package ru.zenlalio.core.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import ru.altevel.account.domain.model.Subscriptions

interface CommonQaslService {

    @GET(" /rest/v3/android/subscriptions/status/{deviceId}")
    fun getSubscriptions(
        @Header("Authorization") token: String,
        @Path("deviceId") deviceId: String
    ): Single<Subscriptions>
}
