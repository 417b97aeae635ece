/*
 * Retrofit GET that loads a company's product units, scoped by sellPointId and deviceId query
 * values; params contributes any extra query parameters, and the request runs when the Single is
 * subscribed.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.ProductUnitCCSDto

interface ProductUnitsApi {

    @GET("companies/{companyId}/productUnits")
    fun getProductUnits(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<ProductUnitCCSDto>>
}
