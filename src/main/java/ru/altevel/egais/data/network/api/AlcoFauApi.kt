/*
 * Retrofit calls to a FAU server. The caller supplies the full URL and the whole Authorization
 * header value for each call. auth is a plain GET. request posts an AlcoFauRequest body and
 * returns AlcoFauResponse.
 */
package ru.altevel.egais.data.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import ru.altevel.egais.data.network.model.AlcoFauAuthResponse
import ru.altevel.egais.data.network.model.AlcoFauRequest
import ru.altevel.egais.data.network.model.AlcoFauResponse

interface AlcoFauApi {
    @GET
    fun auth(@Url url: String, @Header("Authorization") authHeader: String): Single<AlcoFauAuthResponse>

    /**
     * The request object is serialized by the converter set up for this Retrofit instance.
     */
    @POST
    fun request(@Url url: String, @Header("Authorization") authHeader: String,
                @Body request: AlcoFauRequest): Single<AlcoFauResponse>
}
