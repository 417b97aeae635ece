/*
 * Retrofit endpoint that streams a file from a caller-given URL and emits the whole HTTP response,
 * non-2xx ones included, as an Observable.
 */
package ru.zenlalio.qasl_reader_lib.util

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BelritraLicenceApi {

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

}
