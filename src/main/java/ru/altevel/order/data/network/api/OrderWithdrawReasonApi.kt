/*
 * Retrofit interface that reads order withdraw reasons for a company as a SyncResponse, filtered
 * by sell point and device id.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.OrderWithdrawReasonCCSDto

/**
 * Api ccs orderWithdrawReasons
 */
interface OrderWithdrawReasonApi {

    /**
     * companyId goes into the path segment, while sellPointId, deviceId and every entry of params
     * are sent as query parameters.
     */
    @GET("companies/{companyId}/orderWithdrawReasons")
    fun getOrderWithdrawReasons(@Path("companyId") companyId: String,
                                @Query("sellPointId") sellPointId: String,
                                @Query("deviceId") deviceId: String,
                                @QueryMap params: Map<String, String>): Single<SyncResponse<OrderWithdrawReasonCCSDto>>

}
