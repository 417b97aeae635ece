/*
 * Retrofit interface for the shift-counter endpoints. Two calls send a batch of counters, each
 * with an Authorization header, to an absolute URL chosen by the caller. A third reads the
 * counters of one company. Every call returns an RxJava type, so no request is made until someone
 * subscribes.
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
import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.zenlalio.shift.data.network.model.ShiftCounterSendDto
import ru.altevel.base.data.network.model.SyncResponse

interface ShiftCounterApi {

    @POST
    fun sendShiftCounterPostCCSRequest(
        @Url url: String,
        @Header(value = "Authorization") auth: String,
        @Body dto: ShiftCounterSendDto
    ): Completable

    @PUT
    fun sendShiftCounterPutCCSRequest(
        @Url url: String,
        @Header(value = "Authorization") auth: String,
        @Body dto: ShiftCounterSendDto
    ): Completable
    /**
     * companyId fills the path, and sellPointId and deviceId are always sent. Each map entry adds
     * one more query parameter, so an entry k to v appends k=v.
     */
    @GET("companies/{companyId}/shiftCounters")
    fun getShiftCounters(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>,
    ): Single<SyncResponse<ShiftCounterCCSDto>>

}
