/*
 * Retrofit call that reads a single Long from the timeout endpoint.
 */
package ru.zenlalio.core.network

import io.reactivex.Single
import retrofit2.http.GET

interface SyncService {

    @GET("/public/v2/timeout")
    fun syncTime(): Single<Long>
}
