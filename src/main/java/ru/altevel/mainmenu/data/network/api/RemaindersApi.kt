/*
 * Retrofit GET that loads remainders for a company from a collection the caller chooses, with
 * sellPointId, deviceId and params entries as query parameters; it returns a SyncResponse of
 * RemaindersCCSDto.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto

/**
 * Retrofit URL-encodes entityName, so a slash in it is escaped instead of adding another path
 * segment.
 */
interface RemaindersApi {
    /**
     * [entityName] is substituted as the last path segment of the request.
     */
    @GET("companies/{companyId}/{requestPath}")
    fun loadRemainders(@Path("companyId") companyId: String,
                       @Path("requestPath") entityName: String,
                       @Query("sellPointId") sellPointId: String,
                       @Query("deviceId") deviceId: String,
                       @QueryMap params: Map<String, String>):
        Single<SyncResponse<RemaindersCCSDto>>

}
