/*
 * Retrofit calls for services: a company-scoped sync download, plus POST or PUT uploads of a
 * ServiceSendDto to a URL the caller supplies. The POST and PUT methods share a signature and
 * differ only in the HTTP verb.
 */
package ru.altevel.mainmenu.data.network.api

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
import ru.altevel.mainmenu.data.db.model.ServiceSendDto
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto

interface ServiceApi {

    /**
     * params entries are appended as extra query parameters after sellPointId and deviceId.
     */
    @GET("companies/{companyId}/services")
    fun getServices(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>): Single<SyncResponse<ServiceCCSDto>>

    @POST()
    fun sendServicePostCCSRequest(@Url url: String,
                                    @Header("Authorization") authentication: String,
                                  @Body expertiseCCSDto: ServiceSendDto) : Completable

    @PUT()
    fun sendServicePutCCSRequest(@Url url: String,
                                   @Header("Authorization") authentication: String,
                                 @Body expertiseCCSDto: ServiceSendDto) : Completable
}
