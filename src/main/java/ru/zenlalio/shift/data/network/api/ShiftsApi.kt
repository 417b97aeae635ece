/*
 * Retrofit interface for the shift endpoints. POST and PUT send a ShiftSendDto to a
 * caller-supplied absolute URL with an Authorization header. GET reads a company's shifts wrapped
 * in SyncResponse. Nothing is sent until the returned Completable or Single is subscribed.
 */
package ru.zenlalio.shift.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.zenlalio.shift.data.network.model.ShiftSendDto
import ru.altevel.base.data.network.model.SyncResponse

interface ShiftsApi {

    @POST
    fun sendShiftPostCCSRequest(
        @Url url: String,
        @Header(value = "Authorization") auth: String,
        @Body dto: ShiftSendDto
    ): Completable

    /**
     * Same body and header as the POST call. Only the HTTP method differs, so the caller picks
     * create or update by choosing this method.
     */
    @PUT
    fun sendShiftPutCCSRequest(
        @Url url: String,
        @Header(value = "Authorization") auth: String,
        @Body dto: ShiftSendDto
    ): Completable

    /**
     * The path takes companyId. Each params entry becomes one extra query parameter next to
     * sellPointId and deviceId.
     */
    @GET("companies/{companyId}/shifts")
    fun getShifts(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>,
    ): Single<SyncResponse<ShiftCCSDto>>

}
