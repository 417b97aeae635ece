/*
 * Declares the Retrofit call that fetches a company's employees for one sell point as a
 * SyncResponse.
 */
package ru.altevel.account.data.network.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.altevel.account.data.network.model.EmployeeCCSDto
import ru.altevel.base.data.network.model.SyncResponse

interface EmployeeApi {

    /**
     * sellPointId is required, while a null deviceId is left out of the query. Extra parameters
     * come in through params.
     */
    @GET("companies/{companyId}/employees")
    fun getEmployees(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String?,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<EmployeeCCSDto>>
}
