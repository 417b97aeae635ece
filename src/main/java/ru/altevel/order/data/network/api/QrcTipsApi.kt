/*
 * Retrofit interface that reads QR-code tips records for a company as a SyncResponse, scoped by
 * sell point and device.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.QrcTipsCCSDto

/**
 * Api ccs qrcTips
 */
interface QrcTipsApi {

    /**
     * The path takes companyId, and params supplies extra query pairs.
     */
    @GET("companies/{companyId}/qrcTips")
    fun getQrcTips(@Path("companyId") companyId: String,
                   @Query("sellPointId") sellPointId: String,
                   @Query("deviceId") deviceId: String,
                   @QueryMap params: Map<String, String>): Single<SyncResponse<QrcTipsCCSDto>>

}
