/*
 * Declares the Retrofit GET that fetches one company's beer taps for a selling point and device,
 * emitted once as a sync response.
 */
package com.altevel.beertap.data.network.api

import com.altevel.beertap.data.network.model.BeerTapCCSDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse

interface BeerTapsApi {

    /**
     * The params map adds whatever extra query keys the caller supplies next to the three fixed
     * ones.
     */
    @GET("companies/{companyId}/beerTaps")
    fun getBeerTaps(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<BeerTapCCSDto>>

}
