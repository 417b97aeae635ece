/*
 * Retrofit GET for a company's specialists, with companyId in the path and sellPointId, deviceId
 * and every params entry in the query string; the response is parsed into a SyncResponse.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.SpecialistCCSDto

interface SpecialistApi {
    @GET("companies/{companyId}/specialists")
    fun getSpecialists(@Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>): Single<SyncResponse<SpecialistCCSDto>>
}
