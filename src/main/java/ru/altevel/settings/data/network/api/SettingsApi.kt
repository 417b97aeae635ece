/*
 * Declares a Retrofit call that posts an equipment order for a company and completes without a
 * response body.
 */
package ru.altevel.settings.data.network.api

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import ru.altevel.settings.data.network.model.HardwareRequest

interface SettingsApi {

    /**
     * The leading slash resolves against the base URL's host, unlike WorkshopApi's relative path.
     */
    @POST("/companies/{companyId}/equipment/order")
    fun requestHardware(
        @Header("Authorization") token: String?,
        @Path("companyId") companyId: String?,
        @Body request: HardwareRequest?
    ): Completable

}
