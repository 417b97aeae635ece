package ru.altevel.notification.data.network.datasource

import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.notification.data.network.model.UserNotificationCCSDto

/**
 * [CCSDataSource] для [UserNotificationCCSDto]
 */
interface IUserNotificationCCSDataSource : INetworkCloudCacheServerDataSource<UserNotificationCCSDto> {
}
