/*
 * Retrofit GET for a company's specialist schedules, parsed into a SyncResponse of
 * SpecialistSchedulesCCSDto; the relative path is appended to the base URL, and params entries
 * join sellPointId and deviceId as query parameters.
 */
package ru.altevel.mainmenu.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.mainmenu.data.network.model.SpecialistSchedulesCCSDto

interface SpecialistSchedulesApi {

    @GET("companies/{companyId}/specialistSchedules")
    fun getSpecialists(@Path("companyId") companyId: String,
                         @Query("sellPointId") sellPointId: String,
                         @Query("deviceId") deviceId: String,
                         @QueryMap params: Map<String, String>): Single<SyncResponse<SpecialistSchedulesCCSDto>>
}
