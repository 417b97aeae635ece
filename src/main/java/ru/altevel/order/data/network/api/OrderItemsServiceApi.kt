/*
 * Retrofit interface for service positions of an order. A GET reads a company's item services as a
 * SyncResponse. POST and PUT push an OrderItemServiceSendDto to a url chosen by the caller.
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
import ru.altevel.order.data.network.model.OrderItemServiceCCSDto
import ru.altevel.order.data.network.model.OrderItemServiceSendDto

/**
 * Api позиции услуги по заказу ccs
 */
interface OrderItemsServiceApi {

    /**
     * companyId fills the path. sellPointId and deviceId are fixed query parameters, and params
     * contributes any extra ones.
     */
    @GET("companies/{companyId}/orderItemServices")
    fun getOrderItemServices(@Path("companyId") companyId: String,
                             @Query("sellPointId") sellPointId: String,
                             @Query("deviceId") deviceId: String,
                             @QueryMap params: Map<String, String>): Single<SyncResponse<OrderItemServiceCCSDto>>

    @POST
    fun sendOrderItemServicePostCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderItemServiceSendDto): Completable

    /**
     * Identical to the POST variant except for the HTTP verb.
     */
    @PUT
    fun sendOrderItemServicePutCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderItemServiceSendDto): Completable

}
