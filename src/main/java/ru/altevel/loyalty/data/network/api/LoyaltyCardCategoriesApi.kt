package ru.altevel.loyalty.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory

/**
 * Declares the Retrofit GET that fetches a company's loyalty card categories for one sell point
 * and device, wrapped in a SyncResponse. Extra query parameters are added from the map.
 */
interface LoyaltyCardCategoriesApi {

    @GET("companies/{companyId}/loyaltyCardCategories")
    fun getLoyaltyCardCategories(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<LoyaltyCardCategory>>
}
