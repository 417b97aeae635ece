/*
 * Downloads the links between specialists and expertises for one company through Retrofit;
 * sellPointId and deviceId are fixed query values, params adds any others, and the request is sent
 * only when the Single is subscribed.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.SpecialistExpertiseLinkCCSDto

interface SpecialistExpertiseApi {
    @GET("companies/{companyId}/specialistExpertiseLinks")
    fun getSpecialistExpertiseLinks(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<SpecialistExpertiseLinkCCSDto>>
}
