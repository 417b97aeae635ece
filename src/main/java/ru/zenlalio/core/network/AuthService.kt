/*
 * Declares Retrofit endpoints that read and write FrData records on one storage path. GET fetches
 * the list for a serial, POST sends one record, and the caller supplies the Authorization header
 * for both.
 */
package ru.zenlalio.core.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.zenlalio.core.network.model.FrData

interface AuthService {

    @GET("/rest/v3/android/storage/fr-lock")
    fun getFrData(
            @Header("Authorization") authorization: String,
            @Query("serial") serial: String
    ): Single<List<FrData>>

    @POST("/rest/v3/android/storage/fr-lock")
    fun postFrData(
            @Header("Authorization") authorization: String,
            @Body data: FrData
    ): Completable
}
