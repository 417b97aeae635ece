/*
 * Retrofit GET that downloads marking data for one company, scoped by sell point and device, with
 * any extra params entries added as query parameters; the result arrives wrapped in SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MarkingDataCCSDto

interface MarkingDataApi {

    @GET("companies/{companyId}/markingItems")
    fun getMarkingData(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<MarkingDataCCSDto>>
}
