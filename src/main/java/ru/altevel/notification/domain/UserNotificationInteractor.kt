/*
 * Marks a notification read and saves it through a transaction session, and passes through the
 * repository's latest unread notification. A shared subject is also kept for pushing
 * notifications.
 */
package ru.altevel.notification.domain

import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory
import ru.altevel.notification.data.UserNotificationRepository
import ru.altevel.notification.data.db.model.UserNotification

class UserNotificationInteractor
@Inject constructor(
        private val sessionFactory: ITransactionSessionFactory,
        private val userNotificationRepository: UserNotificationRepository
) {

    companion object {
        /**
         * Kept in the companion object, so every instance shares one subject; a PublishSubject
         * gives each subscriber only items emitted after it subscribed.
         */
        val notificationSubject: PublishSubject<UserNotification> = PublishSubject.create<UserNotification>()
    }

    fun setNotificationStatusRead(notification: UserNotification) {
        notification.readAt = System.currentTimeMillis().toBigDecimal()
        notification.isRead = true
        // Both fields are set before the session saves the entity so the stored row carries them;
        // use closes the session even if modifyEntity throws.
        sessionFactory.create().use { it.modifyEntity(notification) }
    }

    fun getLastUnreadNotification(): Maybe<UserNotification> =
            userNotificationRepository.getLastUnreadNotification()

}
