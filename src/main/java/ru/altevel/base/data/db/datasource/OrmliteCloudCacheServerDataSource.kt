/*
 * Reads and updates the sync bookkeeping of any CloudCacheServerDatabaseObject table through
 * ORMLite, picking the DAO from the row class passed in on each call. Callers can check whether
 * unsynced rows exist, fetch batches to upload or to delete, or pick rows by a time window. They
 * then write a new status back by id for the batch they handled. Queries return a Single and the
 * update a Completable, so no database work runs until subscription, and errors reach the
 * subscriber.
 */
package ru.altevel.base.data.db.datasource

import com.j256.ormlite.dao.Dao

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.BaseDbo.Companion.FIELD_IS_DELETED
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject.Companion.FIELD_CREATED_TIME_STAMP
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject.Companion.FIELD_SYNC_STATUS_OBJECT
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject.Companion.FIELD_UPDATED_TIME_STAMP
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.utils.extensions.timber

open class OrmliteCloudCacheServerDataSource @Inject constructor(private val qaslDatabase: QaslDatabase) :
    OrmLiteBaseDataSource(qaslDatabase),
    IDatabaseCloudCacheServerDataSource {

    /**
     * True when at least one row has a status other than SYNC, whether or not that row is deleted.
     */
    override fun <T : CloudCacheServerDatabaseObject> hasObjectsToSend(klass: Class<T>): Boolean {
        val dao = qaslDatabase.databaseHelper.getDao<Dao<T, UUID>, T>(klass)
        return !dao.queryBuilder()
            .limit(1L)
            .where()
            .ne(FIELD_SYNC_STATUS_OBJECT, SyncStatusObject.SYNC)
            .countOf()
            .equals(0L)
    }

    /**
     * Fetches at most 600 live rows (isDeleted false) whose status is not SYNC, which is the batch
     * to upload.
     */
    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSync(
        klass: Class<T>
    ): Single<List<T>> = Single.fromCallable {
        val aliasDao = qaslDatabase.databaseHelper.getDao<Dao<T, UUID>, T>(klass)
        val builder = aliasDao
            .queryBuilder()
            .limit(600L)
            .where()

        builder
            .and(
                builder.ne(FIELD_SYNC_STATUS_OBJECT, SyncStatusObject.SYNC),
                builder.eq(FIELD_IS_DELETED, false)
            )
            .query()
    }

    /**
     * Unbounded query over an inclusive range. With from=100 and to=200, a row created at 50 but
     * updated at 150 matches the default branch. Sync status and isDeleted are not filtered.
     */
    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToSyncInPeriod(
        klass: Class<T>,
        from: Long,
        to: Long,
        customField: String?
    ): Single<List<T>> = Single.fromCallable {
        val dao = qaslDatabase.databaseHelper.getDao<Dao<T, UUID>, T>(klass)
        val builder = dao
            .queryBuilder()
            .where()

        // A non-empty customField must name a column of the table, and only that column is tested.
        if (!customField.isNullOrEmpty()) {
            builder.between(customField, from, to).query()
        } else {
            builder.or(
                builder.between(FIELD_CREATED_TIME_STAMP, from, to),
                builder.between(FIELD_UPDATED_TIME_STAMP, from, to)
            ).query()
        }
    }

    override fun <T : CloudCacheServerDatabaseObject> queryObjectsToDelete(
        klass: Class<T>
    ): Single<List<T>> = Single.fromCallable {
        val dao = qaslDatabase.databaseHelper.getDao<Dao<T, UUID>, T>(klass)
        val builder = dao
            .queryBuilder()
            .limit(600L)
            .where()

        // Only rows that are both marked deleted and MODIFIED, at most 600 per call.
        builder.eq(FIELD_SYNC_STATUS_OBJECT, SyncStatusObject.MODIFIED)
            .and()
            .eq(FIELD_IS_DELETED, true)
            .query()
    }

    /**
     * A null status means SYNC, which the log line also reports. Only the ids of the given objects
     * are used, not their field values.
     */
    override fun <T : CloudCacheServerDatabaseObject> updateObjectsStates(
        klass: Class<T>,
        objects: List<T>,
        syncStatusObject: SyncStatusObject?
    ): Completable = Completable.fromRunnable {
        timber().d("[NTW] Will update status: ${syncStatusObject ?: SyncStatusObject.SYNC}")
        val dao = qaslDatabase.databaseHelper.getDao<Dao<T, UUID>, T>(klass)

        val objectsToUpdateIds = objects.map { it.id }
        if (syncStatusObject == null) {
            updateObjectsWithStatusByIds(
                dao,
                objectsToUpdateIds,
                SyncStatusObject.SYNC
            )
        } else {
            updateObjectsWithStatusByIds(
                dao,
                objectsToUpdateIds,
                syncStatusObject
            )
        }
    }

    /**
     * One UPDATE covers all ids and touches only the sync status column, so timestamps and other
     * fields stay as stored.
     */
    private fun <T: CloudCacheServerDatabaseObject> updateObjectsWithStatusByIds(
        dao: Dao<T, UUID>,
        objectsIds: List<UUID>,
        status: SyncStatusObject
    ) {
        val updateBuilder = dao.updateBuilder()

        updateBuilder
            .where()
            .`in`(BaseDbo.FIELD_UUID, objectsIds)

        updateBuilder
            .updateColumnValue(FIELD_SYNC_STATUS_OBJECT, status)
            .update()
    }
}
