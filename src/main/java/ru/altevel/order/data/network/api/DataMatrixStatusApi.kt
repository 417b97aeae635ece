/*
 * Retrofit interface that posts a JSON list of DataMatrix status requests in one call and receives
 * a list of status responses in a single RxJava Single.
 */
package ru.altevel.order.data.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.altevel.order.data.network.model.DataMatrixStatusRequest
import ru.altevel.order.data.network.model.DataMatrixStatusResponse

interface DataMatrixStatusApi {

    @POST("rest/marking/checkmark/search")
    fun getDataMatrixStatuses(@Body dataMatrixes: List<DataMatrixStatusRequest>): Single<List<DataMatrixStatusResponse>>

}
