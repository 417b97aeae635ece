/*
 * Retrofit interface that reads order types for a company as a SyncResponse, scoped by sell point
 * and device.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.OrderTypeCCSDto

/**
 * Api orderTypes ccs
 */
interface OrderTypeApi {

    /**
     * companyId fills the path. Every pair in params becomes an extra query parameter after
     * sellPointId and deviceId.
     */
    @GET("companies/{companyId}/orderTypes")
    fun getOrderTypes(@Path("companyId") companyId: String,
                      @Query("sellPointId") sellPointId: String,
                      @Query("deviceId") deviceId: String,
                      @QueryMap params: Map<String, String>): Single<SyncResponse<OrderTypeCCSDto>>

}
