/*
 * Retrofit GET for a company's product variations; the path is relative to the base URL,
 * sellPointId and deviceId are sent as query values, and params adds further query parameters to
 * the same request.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.ProductVariationCCSDto

interface ProductVariationsApi {

    @GET("companies/{companyId}/productVariations")
    fun getProductVariations(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<ProductVariationCCSDto>>
}
