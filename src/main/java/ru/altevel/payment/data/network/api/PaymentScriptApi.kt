/*
 * Declares one GET that reads payment scripts for a company, sell point and device. The response
 * elements are deserialized straight into the PaymentScript database model, with no separate
 * network type.
 */
package ru.altevel.payment.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.payment.data.db.model.PaymentScript

interface PaymentScriptApi {

    @GET("companies/{companyId}/paymentScripts")
    fun getPaymentScripts(
            @Path("companyId") companyId: String,
            @Query("sellPointId") sellPointId: String,
            @Query("deviceId") deviceId: String,
            @QueryMap params: Map<String, String>
    ): Single<SyncResponse<PaymentScript>>
}
