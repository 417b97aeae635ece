/*
 * Declares the Retrofit endpoint that posts one log file as a multipart request, with the server
 * file path and log request id as extra named parts.
 */
package ru.altevel.analytics.data.logupload.network.api

import io.reactivex.Completable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ILogUploadApi {
    @Multipart
    @POST(LOGS_UPLOAD_PATH)
    fun doPostUploadLogFile(
        @Part file: MultipartBody.Part,
        @Part(value = "file_path") serverFilePath: RequestBody,
        @Part(value = "log_request_id") requestId: RequestBody
    ): Completable
}
