/*
 * Converts user notifications between the network DTO and the database entity, one object at a
 * time in either direction. toDataBase builds a fresh entity and copies each field, filling
 * missing timestamps with epoch zero. toNetwork builds the DTO from the entity and turns the dates
 * back into epoch milliseconds. deviceId is not carried either way, so DTOs from toNetwork leave
 * it null.
 */
package ru.altevel.notification.data.mapper

import java.math.BigDecimal
import java.util.Date

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.notification.data.db.model.UserNotification
import ru.altevel.notification.data.network.model.UserNotificationCCSDto

@PerApp
class UserNotificationMapper @Inject constructor(): IDataMapper<UserNotification, UserNotificationCCSDto> {

    override fun toDataBase(model: UserNotificationCCSDto): UserNotification {
        val userNotification = UserNotification()
        userNotification.id = model.id
        userNotification.isDeleted = model.isDeleted
        userNotification.title = model.title
        userNotification.description = model.description
        userNotification.message = model.message
        userNotification.userId = model.userId
        userNotification.isRead = model.isRead
        userNotification.updatedAt = model.updatedAt
        // A missing show window becomes Date(0), so a DTO with startShowAt = null maps back
        // through toNetwork as 0L, not null; the same holds for readAt, which becomes zero.
        userNotification.startShowAt = Date(model.startShowAt ?: 0L)
        userNotification.endShowAt = Date(model.endShowAt ?: 0L)
        userNotification.type = model.type
        userNotification.readAt = BigDecimal(model.readAt ?: 0L)
        return userNotification
    }

    override fun toNetwork(model: UserNotification): UserNotificationCCSDto {
        // readAt.longValueExact() throws ArithmeticException when the stored value has a nonzero
        // fraction or lies outside the Long range.
        return UserNotificationCCSDto(
                id = model.id,
                isDeleted = model.isDeleted,
                title = model.title,
                description = model.description,
                message = model.message,
                userId = model.userId,
                isRead = model.isRead,
                updatedAt = model.updatedAt,
                startShowAt = model.startShowAt?.time,
                endShowAt = model.endShowAt?.time,
                type = model.type,
                readAt = model.readAt.longValueExact()
        )
    }

}
