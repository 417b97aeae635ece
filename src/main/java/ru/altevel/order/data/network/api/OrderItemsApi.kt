/*
 * Retrofit interface for order items: a GET reads a company's items as a SyncResponse, while POST
 * and PUT send an OrderItemSendDto to a caller-given url.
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
import ru.altevel.order.data.network.model.OrderItemCCSDto
import ru.altevel.order.data.network.model.OrderItemSendDto

/**
 * Api позиции заказа ccs
 */
interface OrderItemsApi {

    /**
     * sellPointId and deviceId are always sent as query parameters; params adds any further query
     * pairs the caller supplies.
     */
    @GET("companies/{companyId}/orderItems")
    fun getOrderItems(@Path("companyId") companyId: String,
                      @Query("sellPointId") sellPointId: String,
                      @Query("deviceId") deviceId: String,
                      @QueryMap params: Map<String, String>): Single<SyncResponse<OrderItemCCSDto>>

    /**
     * The full url and the Authorization value come from the caller instead of the Retrofit base
     * url.
     */
    @POST
    fun sendOrderItemPostCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderItemSendDto): Completable

    /**
     * Same shape as the POST call; only the HTTP method differs.
     */
    @PUT
    fun sendOrderItemPutCCSRequest(@Url url: String, @Header("Authorization") auth: String, @Body dto: OrderItemSendDto): Completable

}
