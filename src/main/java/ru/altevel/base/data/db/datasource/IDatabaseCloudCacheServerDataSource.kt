package ru.altevel.base.data.db.datasource

import io.reactivex.Completable
import io.reactivex.Single

import java.sql.SQLException

import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SyncStatusObject

/**
 * Interface for DataSource for reading/updating completion status and collecting items for
 * synchronization with the cloud or the server.
 */
interface IDatabaseCloudCacheServerDataSource : IBaseDataSource {

	/*
	 * Returns list of objects which should be updated with new synchronization status
	 * [customField] - generic ORMLite's DAO field name
	 * which indicates the last time the object was synchronized or deleted
	 */
	fun <T : CloudCacheServerDatabaseObject> queryObjectsToSyncInPeriod(
		klass: Class<T>,
		from: Long,
		to: Long,
		customField: String?
	): Single<List<T>>

	/*
	 * Returns list of objects which should be sent to the server
	 */
	fun <T : CloudCacheServerDatabaseObject> queryObjectsToSync(
		klass: Class<T>
	): Single<List<T>>

	/*
	 * Returns list of objects which should be deleted on the server
	 */
	fun <T : CloudCacheServerDatabaseObject> queryObjectsToDelete(
		klass: Class<T>
	): Single<List<T>>

	/**
	 * Returns synchronization status. If it is true, the database has data which should be
	 * sent to the server.
	 */
	@Throws(SQLException::class)
	fun <T : CloudCacheServerDatabaseObject> hasObjectsToSend(
		klass: Class<T>
	): Boolean

	/**
	 * Method that update state of given objects in the ORMLite.
	 */
	fun <T : CloudCacheServerDatabaseObject> updateObjectsStates(
		klass: Class<T>,
		objects: List<T>,
		syncStatusObject: SyncStatusObject? = null
	): Completable
}
