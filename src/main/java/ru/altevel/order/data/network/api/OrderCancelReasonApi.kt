/*
 * Retrofit interface that reads order cancel reasons for a company as a SyncResponse, scoped by
 * sell point and device.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.OrderCancelReasonCCSDto

/**
 * Api ccs orderCancelReasons
 */
interface OrderCancelReasonApi {

    /**
     * The path takes companyId, and every map entry in params becomes an extra query pair after
     * sellPointId and deviceId.
     */
    @GET("companies/{companyId}/orderCancelReasons")
    fun getOrderCancelReasons(@Path("companyId") companyId: String,
                              @Query("sellPointId") sellPointId: String,
                              @Query("deviceId") deviceId: String,
                              @QueryMap params: Map<String, String>): Single<SyncResponse<OrderCancelReasonCCSDto>>

}
