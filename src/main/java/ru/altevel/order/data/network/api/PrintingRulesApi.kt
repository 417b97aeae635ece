/*
 * Retrofit interface that reads printing rules for a company as a SyncResponse, scoped by sell
 * point and device.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.order.data.network.model.PrintingRulesCCSDto

/**
 * Api ccs printingRules
 */
interface PrintingRulesApi {

    /**
     * companyId goes into the path, and params adds any extra query pairs beside sellPointId and
     * deviceId.
     */
    @GET("companies/{companyId}/printingRules")
    fun getPrintingRules(@Path("companyId") companyId: String,
                         @Query("sellPointId") sellPointId: String,
                         @Query("deviceId") deviceId: String,
                         @QueryMap params: Map<String, String>): Single<SyncResponse<PrintingRulesCCSDto>>

}
