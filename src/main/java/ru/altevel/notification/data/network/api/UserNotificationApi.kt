/*
 * Declares the Retrofit calls for user notifications. Two upload calls take a full target URL and
 * an Authorization header and only report completion. One download call reads a page of
 * notifications for a given company, sell point and device, returning a SyncResponse of DTOs.
 */
package ru.altevel.notification.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.notification.data.network.model.UserNotificationCCSDto
import ru.altevel.notification.data.network.model.UserNotificationSendDto

/**
 * [API] для работы с [UserNotificationCCSDto]
 */
interface UserNotificationApi {

    /**
     * The POST and PUT calls differ only in HTTP method; the UserNotificationSendDto is sent as
     * the request body.
     */
    @POST
    fun sendUserNotificationsPostCCSRequest(@Url url: String,
                                            @Header("Authorization") authorizationHeader: String,
                                            @Body items: UserNotificationSendDto
    ): Completable

    @PUT
    fun sendUserNotificationsPutCCSRequest(@Url url: String,
                                           @Header("Authorization") authorizationHeader: String,
                                           @Body items: UserNotificationSendDto
    ): Completable

    /**
     * Entries from params are appended as extra query parameters next to sellPointId and deviceId.
     */
    @GET("companies/{companyId}/userNotifications")
    fun getUserNotifications(
        @Path("companyId") companyId: String,
        @Query("sellPointId") sellPointId: String,
        @Query("deviceId") deviceId: String,
        @QueryMap params: Map<String, String>
    ): Single<SyncResponse<UserNotificationCCSDto>>
}
