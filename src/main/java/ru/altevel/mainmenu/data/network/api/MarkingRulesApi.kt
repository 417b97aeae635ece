/*
 * Retrofit GET for a company's marking rules, filtered by sellPointId and deviceId query values;
 * each params entry becomes another query parameter, and the body is parsed into a SyncResponse of
 * MarkingRulesCCSDto.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.MarkingRulesCCSDto

interface MarkingRulesApi {

    @GET("companies/{companyId}/markingRules")
    fun getMarkingRules(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<MarkingRulesCCSDto>>
}
