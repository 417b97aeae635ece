/*
 * Declares the Retrofit endpoints for electronic receipts. A GET reads a company's receipts for
 * one sell point and device, wrapped in SyncResponse. POST and PUT calls push an
 * ElectronicReceiptSendDto to a URL the caller supplies, with an Authorization header.
 */
package ru.altevel.payment.data.network.api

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
import ru.altevel.payment.data.network.model.ElectronicReceiptCCSDto
import ru.altevel.payment.data.network.model.ElectronicReceiptSendDto

interface ElectronicReceiptApi {
    /**
     * The path is relative, so it resolves against the base URL. For example, companyId c1,
     * sellPointId s1, deviceId d1 and params {a=b} give
     * companies/c1/electronicReceipts?sellPointId=s1&deviceId=d1&a=b.
     */
    @GET("companies/{companyId}/electronicReceipts")
    fun getElectronicReceipts(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>
    ): Single<SyncResponse<ElectronicReceiptCCSDto>>

    @POST
    fun sendElectronicReceiptPostCCSRequest(
            @Url url: String,
            @Header("Authorization") auth: String,
            @Body dto: ElectronicReceiptSendDto
    ): Completable

    @PUT
    fun sendElectronicReceiptPutCCSRequest(
            @Url url: String,
            @Header("Authorization") auth: String,
            @Body dto: ElectronicReceiptSendDto
    ): Completable
}
