/*
 * Declares the Retrofit contract for printer payment errors, in the same shape as the other sync
 * APIs here. A filtered GET returns a SyncResponse of PrinterPaymentsErrorCCSDto. POST and PUT
 * calls upload a PrinterPaymentsErrorSendDto to a URL the caller chooses.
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
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorCCSDto
import ru.altevel.payment.data.network.model.PrinterPaymentsErrorSendDto

interface PaymentsErrorApi {
    /**
     * The path has no leading slash, so it is appended to whatever path the base URL carries. The
     * entries of params follow sellPointId and deviceId in the query.
     */
    @GET("companies/{companyId}/printerPaymentErrors")
    fun getPrinterPaymentErrors(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<PrinterPaymentsErrorCCSDto>>

    /**
     * The auth string is sent as the Authorization header exactly as given, so any scheme prefix
     * must already be part of it.
     */
    @POST
    fun sendPrinterPaymentsErrorPostCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: PrinterPaymentsErrorSendDto
    ): Completable

    @PUT
    fun sendPrinterPaymentsErrorPutCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: PrinterPaymentsErrorSendDto
    ): Completable
}
