/*
 * Declares a single GET that reads a company's qrcDatas records for one sell point and device.
 * Extra query parameters are taken from params, and the result is wrapped in SyncResponse.
 */
package ru.altevel.payment.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.payment.data.network.model.QrcDataCCSDto

interface QrcDataApi {
    @GET("companies/{companyId}/qrcDatas")
    fun getQrcDatas(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>
    ): Single<SyncResponse<QrcDataCCSDto>>
}
