/*
 * Declares the Retrofit call that fetches a company's users as a SyncResponse of UserCCSDto, the
 * type UserMapper converts to stored entities.
 */
package ru.altevel.account.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.account.data.network.model.UserCCSDto
import ru.altevel.base.data.network.model.SyncResponse

interface UserApi {

    /**
     * A null sellPointId or deviceId is omitted from the query.
     */
    @GET("companies/{companyId}/users")
    fun getUsers(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String?,
        @Query("deviceId") deviceId: String?,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<UserCCSDto>>
}
