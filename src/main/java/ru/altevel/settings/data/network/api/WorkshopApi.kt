/*
 * Declares a Retrofit call fetching a company's workshops for a sell point and device as a sync
 * response.
 */
package ru.altevel.settings.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.settings.data.db.model.Workshop

/**
 * Api interface for [Workshop] class.
 */
interface WorkshopApi {
    /**
     * Map entries become extra query parameters; named parameters passed as null are left out of
     * the URL.
     */
    @GET("companies/{companyId}/workshops")
    fun getWorkshops(
        @Path("companyId") companyId: String?,
        @Query("sellPointId") sellPointId: String?,
        @Query("deviceId") deviceId: String?,

        @QueryMap
        params: Map<String, String>?
    ): Single<SyncResponse<Workshop>>

}
