/*
 * Reads and updates the current user's notifications through a lazily fetched UserNotificationDao.
 * Each method wraps blocking ORMLite work in an RxJava source, so the database is touched only on
 * subscription. Readers filter by user and non-deleted rows in SQL, order newest startShowAt
 * first, then drop rows outside their show window in memory.
 */
package ru.altevel.notification.data.db.datasource

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.di.PerApp
import ru.altevel.notification.data.db.dao.UserNotificationDao
import ru.altevel.notification.data.db.model.UserNotification

@PerApp
class UserNotificationDbDataSource @Inject constructor(
        qaslDatabase: QaslDatabase,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper
) : OrmliteCloudCacheServerDataSource(qaslDatabase) {

    private val userNotificationDao by lazy { qaslDatabase.getDao(UserNotificationDao::class.java) }

    /**
     * The passed instance is changed before the update, so it keeps isRead true even if the write
     * throws.
     */
    fun markNotificationAsRead(notification: UserNotification): Completable = Completable.fromAction {
        notification.isRead = true
        userNotificationDao.update(notification)
    }

    fun getLastUnreadNotification(): Maybe<UserNotification> = Maybe.fromCallable {
        val notifications = userNotificationDao.queryBuilder()
                .orderBy(UserNotification.COLUMN_START_SHOW_AT, false)
                .where()
                .eq(UserNotification.COLUMN_USER_ID, accountInfoPreferencesHelper.getCurrentUserId())
                .and()
                .eq(UserNotification.COLUMN_IS_READ, false)
                .and()
                .eq("isDeleted", false)
                .query()

        // Rows are newest first, so the first one inside its window wins; if none qualifies the
        // Maybe completes empty.
        return@fromCallable notifications.firstOrNull { notification ->
            val now = Date()
            // A null start or end means hidden, and both bounds are exclusive: start yesterday and
            // end tomorrow passes, end an hour ago fails.
            val isShouldShow = notification.startShowAt?.before(now) ?: false && notification.endShowAt?.after(now) ?: false
            return@firstOrNull isShouldShow
        }
    }

    fun getLast10Notifications(): Single<List<UserNotification>> = Single.fromCallable {
        val notifications = userNotificationDao.queryBuilder()
                .orderBy(UserNotification.COLUMN_START_SHOW_AT, false)
                .where()
                .eq(UserNotification.COLUMN_USER_ID, accountInfoPreferencesHelper.getCurrentUserId())
                .and()
                .eq("isDeleted", false)
                .query()

        // One instant is used for every row in the filter.
        val now = Date()

        // Read rows are included here, and the cap applies after filtering, so expired rows never
        // take slots.
        notifications.filter { notification ->
            val isShouldShow = notification.startShowAt?.before(now) ?: false && notification.endShowAt?.after(now) ?: false
            return@filter isShouldShow
        }.take(10)
    }
}
