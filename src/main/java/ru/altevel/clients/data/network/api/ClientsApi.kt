/*
 * Retrofit interface for cash-box client endpoints. A GET fetches a company's clients, filtered by
 * sell point and device, as a SyncResponse. Two upload calls send a CashBoxClientSendDto by POST
 * or PUT to a full URL supplied by the caller, with an Authorization header, and complete without
 * a body.
 */
package ru.altevel.clients.data.network.api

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
import ru.altevel.clients.data.network.model.CashBoxClientCCSDto
import ru.altevel.clients.data.network.model.CashBoxClientSendDto

interface ClientsApi {

    /**
     * Entries in params are added as extra query parameters next to sellPointId and deviceId.
     */
    @GET("companies/{companyId}/cashBoxClients")
    fun getCashBoxClients(
        @Path("companyId") companyId: String,
        @Query("sellPointId") pointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: MutableMap<String, String>
    ): Single<SyncResponse<CashBoxClientCCSDto>>

    @POST
    fun sendCashBoxClientPostCCSRequest(
        @Url url: String,
        @Header("Authorization") jwt: String,
        @Body clientsDto: CashBoxClientSendDto
    ): Completable

    /**
     * Same body and header as the POST call, differing only in the HTTP verb.
     */
    @PUT
    fun sendCashBoxClientPutCCSRequest(
        @Url url: String,
        @Header("Authorization") jwt: String,
        @Body CashBoxClientsDto: CashBoxClientSendDto
    ): Completable

}
