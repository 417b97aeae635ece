/*
 * Reads and writes one company's EGAIS settings on the backend. Both calls use the same relative
 * path, and companyId fills its placeholder. get returns AlcoBackendSettings, and put sends them
 * back as the body.
 */
package ru.altevel.egais.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.altevel.egais.data.network.model.AlcoBackendSettings

interface AlcoSettingsApi {
    @GET("/rest/v2/companies/{companyId}/egais")
    fun get(@Path(value = "companyId") companyId: String): Single<AlcoBackendSettings>

    /**
     * Completes without reading a response body.
     */
    @PUT("/rest/v2/companies/{companyId}/egais")
    fun put(@Path(value = "companyId") companyId: String, @Body egaisSettings: AlcoBackendSettings): Completable
}
