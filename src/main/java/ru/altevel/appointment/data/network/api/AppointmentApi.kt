/*
 * Declares the Retrofit endpoints for appointments: one synchronization read scoped by company,
 * and write calls that push batches of appointment DTOs as POST, PUT or DELETE to a URL supplied
 * by the caller.
 */
package ru.altevel.appointment.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.altevel.appointment.data.network.model.AppointmentCCSDto
import ru.altevel.appointment.data.network.model.AppointmentSendDto
import ru.altevel.base.data.network.model.SyncResponse

interface AppointmentApi {

    /**
     * Retrofit drops a null sellPointId or deviceId from the query and appends each params entry
     * as an extra query pair.
     */
    @GET("companies/{companyId}/appointments")
    fun getAppointments(
        @Path("companyId") companyId: String?,
        @Query("sellPointId") sellPointId: String?,
        @Query("deviceId") deviceId: String?,
        @QueryMap params: Map<String, String>?
    ): Single<SyncResponse<AppointmentCCSDto>>

    @POST
    fun sendAppointmentsPostCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: AppointmentSendDto
    ): Completable

    @PUT
    fun sendAppointmentPutCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: AppointmentSendDto
    ): Completable

    @HTTP(method = "DELETE", hasBody = true)
    fun sendAppointmentDeleteCCSRequest(
        @Url url: String,
        @Header("Authorization") auth: String,
        @Body dto: AppointmentSendDto
    ): Completable
}
