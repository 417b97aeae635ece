/*
 * Retrofit interface that posts one DataMatrixCheckRequest body holding the codes to check and
 * returns the check result as an RxJava Single.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.altevel.order.data.network.model.DataMatrixCheckRequest
import ru.altevel.order.data.network.model.DataMatrixCheckResponse

interface DataMatrixCheckApi {

    @POST("rest/marking/checkmark/codes/check")
    fun checkDataMatrix(@Body dataMatrixes: DataMatrixCheckRequest): Single<DataMatrixCheckResponse>

}
