/*
 * Declares Retrofit endpoints for company-scoped synchronization. The GET reports changes since a
 * timestamp for a sell point and device. The POST counts entities from a SyncPercentRequest body.
 * Both return Single<Map<String, Long>>.
 */
package ru.altevel.base.data.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.altevel.base.domain.model.SyncPercentRequest

interface RestSynchronizationApi {

    @GET("companies/{companyId}/changes")
    fun getChanges( @Path("companyId") companyId: String,
                    @Query("sellPointId")sellPointId: String, @Query("deviceId")deviceId: String,
                    @Query("fromTs") fromTS: Long): Single<Map<String, Long>>

    @POST("companies/{companyId}/changes/count")
    fun getEntityCount( @Path("companyId") companyId: String,
                        @Query("deviceId")deviceId: String,
                        @Body requestBody: SyncPercentRequest
    ): Single<Map<String, Long>>

}
