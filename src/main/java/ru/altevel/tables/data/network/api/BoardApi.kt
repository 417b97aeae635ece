/*
 * Retrofit declaration of the company board list request, returning an RxJava Single of a
 * SyncResponse of board DTOs.
 */
package ru.altevel.tables.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.tables.data.network.model.BoardCCSDto

interface BoardApi {

    /**
     * Retrofit drops null query values, and params entries become extra query pairs.
     */
    @GET("companies/{companyId}/boards")
    fun getBoards(
        @Path("companyId") companyId: String?,
        @Query("sellPointId") sellPointId: String?,
        @Query("deviceId") deviceId: String?,
        @QueryMap params: Map<String, String>?
    ): Single<SyncResponse<BoardCCSDto>>

}
