/*
 * Declares the Retrofit calls for loyalty card discount values. A GET fetches DTOs for a company,
 * sell point and device. A POST and a PUT send one value. The two send calls take a full URL,
 * which replaces the base URL, and an Authorization header from the caller, and they emit only
 * completion or an error.
 */
package ru.altevel.loyalty.data.network.api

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
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueCCSDto
import ru.altevel.loyalty.data.network.model.LoyaltyCardDiscountValueSendDto

interface LoyaltyCardDiscountValuesApi {

    @GET("companies/{companyId}/loyaltyCardDiscountValues")
    fun getLoyaltyCardDiscountValues(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<LoyaltyCardDiscountValueCCSDto>>

    /**
     * POST and PUT take the same arguments and differ only in HTTP method. The caller picks which
     * one to use.
     */
    @POST
    fun sendCLoyaltyCardDiscountValuePostCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: LoyaltyCardDiscountValueSendDto
    ): Completable

    @PUT
    fun sendLoyaltyCardDiscountValuePutCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: LoyaltyCardDiscountValueSendDto
    ): Completable
}
