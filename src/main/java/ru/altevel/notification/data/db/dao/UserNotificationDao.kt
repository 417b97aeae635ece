/*
 * Keeps notification rows and, after the base create handling, logs the row id and pushes the new
 * notification onto UserNotificationInteractor's shared subject so its subscribers receive it.
 */
package ru.altevel.notification.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.notification.data.db.model.UserNotification
import ru.altevel.notification.domain.UserNotificationInteractor

class UserNotificationDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) : QaslDao<UserNotification, UUID>(connectionSource, UserNotification::class.java, true) {

    override fun onInteractorCreate(data: UserNotification) {
        // Base handling runs first; if it throws, nothing is logged or emitted.
        super.onInteractorCreate(data)
        timber().e("UserNotificationDao onInteractorCreate, id is ${data.id}")
        UserNotificationInteractor.notificationSubject.onNext(data)
    }
}
