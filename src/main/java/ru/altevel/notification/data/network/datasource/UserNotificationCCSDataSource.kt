/*
 * Adapts the shared cloud cache server data source to user notifications. The constructor passes
 * the shared dependencies up to ServerCloudCacheServerDataSource and keeps the retrofit and device
 * preferences for itself. The overrides supply the parts specific to this type: mapToDto turns a
 * list of DTOs into one send object, and the request methods hand the url, auth header and that
 * object to the matching UserNotificationApi call.
 */
package ru.altevel.notification.data.network.datasource

import io.reactivex.Completable

import ru.altevel.base.data.mqtt.MqttDelegate
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider
import ru.altevel.base.data.network.datasource.ServerCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.notification.data.network.api.UserNotificationApi
import ru.altevel.notification.data.network.model.UserNotificationCCSDto
import ru.altevel.notification.data.network.model.UserNotificationSendDto

class UserNotificationCCSDataSource(private val sigmaRetrofit: SigmaRetrofit,
                                         ccsEntityNameProvider: ICCSEntityNameProvider,
                                         accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
                                         private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
                                         netConfigRepository: INetConfigRepository,
                                         mqttDelegate: MqttDelegate
) : ServerCloudCacheServerDataSource<UserNotificationCCSDto, UserNotificationSendDto>(
        sigmaRetrofit,
        ccsEntityNameProvider,
        accountInfoPreferencesHelper,
        netConfigRepository,
        mqttDelegate),
        IUserNotificationCCSDataSource {

    /**
     * The getter calls createCCSSendApi on every access rather than holding one instance.
     */
    private val api: UserNotificationApi
        get() = sigmaRetrofit.createCCSSendApi(UserNotificationApi::class.java)

    /**
     * Mutates the given DTOs in place: each gets this device's UUID before the list is wrapped, so
     * the caller's objects keep it afterwards. An empty list yields a send object holding an empty
     * list.
     */
    override fun mapToDto(items: List<UserNotificationCCSDto>): UserNotificationSendDto {
        for (userNotification in items) {
            userNotification.deviceId = deviceInfoPreferencesHelper.getDeviceUUID()
        }
        return UserNotificationSendDto(items)
    }

    /**
     * url and auth are passed through unchanged, and the returned Completable is not subscribed
     * here.
     */
    override fun makePostRequest(url: String,
                                 auth: String,
                                 dto: UserNotificationSendDto): Completable {
        return api.sendUserNotificationsPostCCSRequest(url, auth, dto)
    }

    override fun makePutRequest(url: String,
                                auth: String,
                                dto: UserNotificationSendDto): Completable {
        return api.sendUserNotificationsPutCCSRequest(url, auth, dto)
    }

    override fun makeDeleteRequest(url: String,
                                   auth: String,
                                   dto: UserNotificationSendDto): Completable {
        TODO("Not yet implemented")
    }
}
