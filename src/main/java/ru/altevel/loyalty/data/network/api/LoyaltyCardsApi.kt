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
import ru.altevel.loyalty.data.network.model.LoyaltyCardCCSDto
import ru.altevel.loyalty.data.network.model.LoyaltyCardSendDto

/**
 * Declares the Retrofit calls for loyalty cards. A GET fetches card DTOs for a company, sell point
 * and device, with extra query parameters taken from a map. A POST and a PUT send one card to a
 * caller-given full URL with an Authorization header, and they emit only completion or an error.
 */
interface LoyaltyCardsApi {

    @GET("companies/{companyId}/loyaltyCards")
    fun getLoyaltyCards(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<LoyaltyCardCCSDto>>

    /**
     * The URL given here replaces the base URL and path, so it must be complete.
     */
    @POST
    fun sendCLoyaltyCardPostCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: LoyaltyCardSendDto
    ): Completable

    @PUT
    fun sendLoyaltyCardPutCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: LoyaltyCardSendDto
    ): Completable
}
