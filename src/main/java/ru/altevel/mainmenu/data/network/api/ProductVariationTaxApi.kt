/*
 * Downloads product variation tax values for one company via Retrofit; companyId goes into the
 * path, sellPointId, deviceId and each params entry become query parameters, and the body is read
 * as a SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.ProductVariationTaxValueCCSDto

interface ProductVariationTaxApi {
    @GET("companies/{companyId}/productVariationTaxValues")
    fun getProductVariationTaxValues(@Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>): Single<SyncResponse<ProductVariationTaxValueCCSDto>>
}
