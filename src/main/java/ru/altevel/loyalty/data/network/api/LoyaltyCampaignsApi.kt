package ru.altevel.loyalty.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign

/**
 * Declares the Retrofit GET that fetches a company's loyalty campaigns for one sell point and
 * device, wrapped in a SyncResponse. Any extra query parameters come from the map.
 */
interface LoyaltyCampaignsApi {

    @GET("companies/{companyId}/loyaltyCampaigns")
    fun getLoyaltyCampaigns(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<LoyaltyCampaign>>
}
