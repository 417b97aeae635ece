package ru.altevel.notification.data

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource
import ru.altevel.notification.data.db.model.UserNotification
import ru.altevel.notification.data.mapper.UserNotificationMapper
import ru.altevel.notification.data.network.api.UserNotificationApi
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource
import ru.altevel.notification.data.network.model.UserNotificationCCSDto

/**
 * Value returned as the entity name of user notifications.
 */
private const val USER_NOTIFICATION = "user_notification"

/**
 * Syncs the user's cloud notifications (CCS entity "userNotification") and serves the ones that are
 * due to be shown.
 */
@PerApp
class UserNotificationRepository @Inject constructor(
        prefs: SyncPreferences,
        private val dbDataSource: UserNotificationDbDataSource,
        networkDataSource: IUserNotificationCCSDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        mapper: UserNotificationMapper
) : CloudCacheServerRepositoryV3<UserNotification, UserNotificationCCSDto>(
        UserNotification::class.java,
        prefs,
        dbDataSource,
        networkDataSource,
        mapper
), ISyncRepositoryV2<UserNotificationCCSDto>,
        IBaseApiRepository<UserNotificationApi> {

    override val entityName: String get() = USER_NOTIFICATION

    override val entityType: EntityType get() = EntityType.UserNotification

    /**
     * A new CCS API instance is created on every call.
     */
    override fun getApi(): UserNotificationApi = sigmaRetrofit.createCCSApi(UserNotificationApi::class.java)

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<UserNotificationCCSDto>> =
            getApi().getUserNotifications(companyId, sellPointId, deviceId, params)

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<UserNotificationCCSDto> =
            gson.fromJson<List<UserNotificationCCSDto>>(jsonArray, object : TypeToken<List<UserNotificationCCSDto>>() {}.type)

    /**
     * The newest unread notification of the current user whose show period has begun and not ended.
     */
    fun getLastUnreadNotification(): Maybe<UserNotification> = dbDataSource.getLastUnreadNotification()

    /**
     * Up to ten notifications of the current user that are inside their show period, newest first.
     */
    fun getLast10Notifications(): Single<List<UserNotification>> = dbDataSource.getLast10Notifications()
}
