/*
 * Declares the Retrofit call that fetches a company's sell points as a SyncResponse.
 */
package ru.altevel.account.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.account.data.network.model.SellPointCCSDto
import ru.altevel.base.data.network.model.SyncResponse

interface SellPointApi {

    /**
     * A null sellPointId or deviceId is left out of the query by Retrofit, while all is always
     * sent.
     */
    @GET("companies/{companyId}/sellPoints")
    fun getSellPoints(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String?,
        @Query("deviceId") deviceId: String?,
        @QueryMap params: Map<String, String>,
        @Query("all") all: Boolean
    ): Single<SyncResponse<SellPointCCSDto>>
}
