/*
 * Retrofit interface for orders on the cache server. One GET reads a SyncResponse of orders for a
 * company. Two send calls push an OrderSendDto by POST or by PUT.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.OrderCCSDto
import ru.altevel.order.data.network.model.OrderSendDto

/**
 * Api заказа CCS
 */
interface OrderApi {

    /**
     * companyId fills the path segment. sellPointId and deviceId are always sent as query
     * parameters, and each entry in params adds one more query pair.
     */
    @GET("companies/{companyId}/orders")
    fun getOrders(@Path("companyId") companyId: String,
                  @Query("sellPointId") sellPointId: String,
                  @Query("deviceId") deviceId: String,
                  @QueryMap params: Map<String, String>): Single<SyncResponse<OrderCCSDto>>

    /**
     * There is no relative path here. The caller passes the full target url and the Authorization
     * header value on every call, and the Completable carries no response body.
     */
    @POST
    fun sendOrderPostCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderSendDto): Completable

    @PUT
    fun sendOrderPutCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderSendDto): Completable

}
