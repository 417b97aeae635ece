/*
 * Maps a user notification to an ORMLite table whose DAO is UserNotificationDao, so that DAO's
 * create hook fires for these rows. The companion holds the column names that the data source
 * queries by, plus the three type strings.
 */
package ru.altevel.notification.data.db.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.notification.data.db.dao.UserNotificationDao

@DatabaseTable(tableName = UserNotification.TABLE_NAME, daoClass = UserNotificationDao::class)
data class UserNotification constructor(

    @DatabaseField(columnName = COLUMN_TITLE, dataType = DataType.STRING)
    var title: String? = null,

    @DatabaseField(columnName = COLUMN_DESCRIPTION, dataType = DataType.STRING)
    var description: String? = null,

    @DatabaseField(columnName = COLUMN_MESSAGE, dataType = DataType.STRING)
    var message: String? = null,

    @DatabaseField(columnName = COLUMN_USER_ID, dataType = DataType.UUID)
    var userId: UUID? = null,

    @DatabaseField(columnName = COLUMN_IS_READ, dataType = DataType.BOOLEAN_OBJ)
    var isRead: Boolean? = false,

    @DatabaseField(columnName = COLUMN_UPDATED_AT, dataType = DataType.DATE_LONG)
    var updatedAt: Date? = null,

    @DatabaseField(columnName = COLUMN_START_SHOW_AT, dataType = DataType.DATE_LONG)
    var startShowAt: Date? = null,

    @DatabaseField(columnName = COLUMN_END_SHOW_AT, dataType = DataType.DATE_LONG)
    var endShowAt: Date? = null,

    @DatabaseField(columnName = COLUMN_TYPE, dataType = DataType.STRING)
    var type: String = RELEASE_COLUMN_TYPE,

    @DatabaseField(columnName = COLUMN_READ_AT, dataType = DataType.BIG_DECIMAL)
    var readAt: BigDecimal = BigDecimal.ZERO

) : CloudCacheServerDatabaseObject() {

    companion object {
        const val TABLE_NAME = "t_user_notification"

        const val COLUMN_TITLE = "title"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_MESSAGE = "message"
        const val COLUMN_USER_ID = "userId"
        /**
         * isRead is nullable but defaults to false; the unread query compares this column with
         * false.
         */
        const val COLUMN_IS_READ = "isRead"
        /**
         * Drives newest-first ordering and is the exclusive lower bound of the show window;
         * COLUMN_END_SHOW_AT is the exclusive upper bound.
         */
        const val COLUMN_START_SHOW_AT = "startShowAt"
        const val COLUMN_END_SHOW_AT = "endShowAt"
        const val COLUMN_UPDATED_AT = "updatedAt"
        const val COLUMN_TYPE = "type"
        const val COLUMN_READ_AT = "readAt"

        /**
         * Values stored in COLUMN_TYPE; new objects default to RELEASE_COLUMN_TYPE.
         */
        const val PROMO_COLUMN_TYPE = "Promo"
        const val SYSTEM_COLUMN_TYPE = "System"
        const val RELEASE_COLUMN_TYPE = "Release"
    }
}
