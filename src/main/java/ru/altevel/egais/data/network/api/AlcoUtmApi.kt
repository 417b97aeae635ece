/*
 * Retrofit calls to a UTM host. connect only checks that a GET to the URL succeeds. postCheque
 * uploads the cheque XML as a multipart file and returns the parsed response.
 */
package ru.altevel.egais.data.network.api

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import ru.altevel.egais.data.network.model.AlcoUtmChequeResponse

interface AlcoUtmApi {
    @GET
    fun connect(@Url url: String): Completable

    /**
     * The escaped quotes in the part name produce a Content-Disposition with name "xml_file" and
     * filename "file.xml".
     */
    @Multipart
    @POST
    fun postCheque(@Url url: String, @Part("xml_file\"; filename=\"file.xml") cheque: RequestBody): Single<AlcoUtmChequeResponse>
}
