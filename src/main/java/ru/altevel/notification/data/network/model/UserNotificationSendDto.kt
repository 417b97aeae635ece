package ru.altevel.notification.data.network.model

import ru.altevel.base.data.network.model.CCSSendDto

/**
 * Обьект для отправки в методе пост или пут
 */
data class UserNotificationSendDto(val userNotifications: List<UserNotificationCCSDto>): CCSSendDto()
