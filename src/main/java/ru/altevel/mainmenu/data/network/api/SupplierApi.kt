/*
 * Fetches a company's suppliers via Retrofit; companyId fills the path, sellPointId, deviceId and
 * every params entry go into the query, and the reply is read as a SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.SupplierCCSDto

interface SupplierApi {
    @GET("companies/{companyId}/suppliers")
    fun getSupplier(@Path("companyId") companyId: String,
                    @Query("sellPointId") sellPointId: String,
                    @Query("deviceId") deviceId: String,
                    @QueryMap params: Map<String, String>): Single<SyncResponse<SupplierCCSDto>>
}
