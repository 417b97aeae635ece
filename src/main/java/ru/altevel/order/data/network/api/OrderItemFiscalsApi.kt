/*
 * Retrofit interface that reads fiscal records of order items for a company as a SyncResponse,
 * scoped by sell point and device.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.OrderItemFiscalsCCSDto

/**
 * Api позиции заказа фискализация ccs
 */
interface OrderItemFiscalsApi {

    /**
     * companyId goes into the path, and each key in params is appended as an additional query
     * parameter alongside sellPointId and deviceId.
     */
    @GET("companies/{companyId}/orderItemFiscals")
    fun getOrderItemFiscals(@Path("companyId") companyId: String,
                            @Query("sellPointId") sellPointId: String,
                            @Query("deviceId") deviceId: String,
                            @QueryMap params: Map<String, String>): Single<SyncResponse<OrderItemFiscalsCCSDto>>

}
