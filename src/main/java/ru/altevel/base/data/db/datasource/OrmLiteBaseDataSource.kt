/*
 * Wraps the database helper's ORMLite DAOs in RxJava Single and Completable sources, looking up
 * one DAO per call by entity class. Writes first pass items through changeItemBeforeUpdate, which
 * subclasses override; delete passes its item as given. Any failure that leaves a callable is
 * reported to SigmaMonitoring and rethrown, so the stream errors. With catchExceptions true, a
 * SQLException from the write itself is only logged and the stream completes. Nothing runs until
 * the source is subscribed.
 */
package ru.altevel.base.data.db.datasource

import com.j256.ormlite.dao.Dao

import io.reactivex.Completable
import io.reactivex.Single

import java.sql.SQLException
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring

import timber.log.Timber

open class OrmLiteBaseDataSource @Inject constructor(
	private val dataBase: QaslDatabase
) : IBaseDataSource {

	/**
	 * Looks the row up by primary key; a missing row is logged as an error but still yields
	 * Optional.None, while a DAO or cast failure is reported and rethrown.
	 */
	override fun <T> get(klass: Class<T>, id: UUID): Single<Optional<T>> = Single
		.fromCallable {
			try {
				val dao = dataBase.databaseHelper.getDao(klass) as QaslDao<T, UUID>
				val item = dao.queryForId(id)
				if (item == null) {
					timber().e("[WTF] can't get entity for $id $klass")
				}
				if (item == null) Optional.None else Optional.Some(item)
			} catch (e: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "select", e)
				throw e
			}
		}

	/**
	 * doOnError only reports the failure; the error still reaches the subscriber.
	 */
	override fun <T> getAll(klass: Class<T>): Single<List<T>> = Single
		.fromCallable { dataBase.databaseHelper.getDao(klass).queryForAll() }
		.doOnError { SigmaMonitoring.logDbError(klass.simpleName, "select", it) }

	override fun <T> insert(
		klass: Class<T>,
		item: T,
		catchExceptions: Boolean
	): Completable = Completable
		.fromRunnable {
			try {
				val updatedItem = changeItemBeforeUpdate(item)
				val dao = dataBase.databaseHelper.getDao(klass)
				logOperation(klass, item, "insert")
				// Only SQLException is swallowed here; any other exception, or a SQLException when
				// catchExceptions is false, reaches the outer catch and fails the Completable
				// after one monitoring report.
				if (catchExceptions) {
					try {
						dao.createOrUpdate(updatedItem)
					} catch (e: SQLException) {
						Timber.e(e)
						SigmaMonitoring.logDbError(klass.simpleName, "insert", e)
					}
				} else {
					dao.createOrUpdate(updatedItem)
				}
			} catch (e: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "insert", e)
				throw e
			}
		}

	override fun <T> insertAll(
		klass: Class<T>,
		items: List<T>,
		catchExceptions: Boolean,
		useUpdate: Boolean
	): Completable {
		// Returning early also keeps preparedItems.first() below from throwing on an empty list.
		if (items.isEmpty()) return Completable.complete()
		return Completable.fromRunnable {
			// Fallback: inserts items one by one when the bulk insert fails
			fun createFunc(list: List<T>, dao: Dao<T, *>) {
				// Keeps only the first failure, so a Completable error carries that one while
				// later failures are only logged.
				var failure: Exception? = null
				list.forEach { item ->
					try {
						if (useUpdate) dao.createOrUpdate(item)
						else dao.create(item)
					} catch (e: Exception) {
						Timber.e(e.message)
						if (failure == null) failure = e
					}
				}
				if (!catchExceptions && useUpdate) failure?.let { throw it }
			}
			try {
				// Items are transformed once before the batch, so the per-item fallback retries
				// the already transformed items.
				val preparedItems = items.map {
					changeItemBeforeUpdate(it)
				}
				val dao = dataBase.databaseHelper.getDao(klass)
				// Only the first item's id is logged for the whole batch.
				logOperation(klass, preparedItems.first(), "insert All")
				try {
					// If the batch create throws, each item is retried on its own, so one bad row
					// doesn't drop the rest. Per-item failures are logged, and the Completable errors
					// only when catchExceptions is false and useUpdate is true; with useUpdate false a
					// row that already exists fails its create and is skipped.
					dao.create(preparedItems)
				} catch (e: Exception) {
					createFunc(preparedItems, dao)
				}
			} catch (e: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "insert", e)
				throw e
			}
		}
	}

	/**
	 * Writes through createOrUpdate, so a missing row is inserted; the logged id comes from the
	 * item before transformation.
	 */
	override fun <T> update(
		klass: Class<T>,
		item: T,
		catchExceptions: Boolean
	): Completable = Completable
		.fromRunnable {
			try {
				val updatedItem = changeItemBeforeUpdate(item)
				val dao = dataBase.databaseHelper.getDao(klass)
				(dao as QaslDao<T, *>).let {
					logOperation(klass, item, "update")
					if (catchExceptions) {
						try {
							it.createOrUpdate(updatedItem)
						} catch (e: SQLException) {
							Timber.e(e)
							SigmaMonitoring.logDbError(klass.simpleName, "update", e)
						}
					} else {
						it.createOrUpdate(updatedItem)
					}
				}
			} catch (e: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "update", e)
				throw e
			}
		}

	override fun <T> updateAll(
		klass: Class<T>,
		items: List<T>,
		catchExceptions: Boolean
	): Completable {
		if (items.isEmpty()) return Completable.complete()
		return Completable.fromRunnable {
			try {
				val dao = dataBase.databaseHelper.getDao(klass)
				(dao as QaslDao<T, *>).apply {
					// Each item is transformed and written on its own; with catchExceptions true a
					// SQLException on one item is logged and the loop goes on, otherwise the first
					// one ends the loop and fails the Completable.
					items.forEach { tempItem ->
						logOperation(klass, tempItem, "update All")
						if (catchExceptions) {
							try {
								createOrUpdateByBackend(changeItemBeforeUpdate(tempItem))
							} catch (exception: SQLException) {
								Timber.e(exception)
								SigmaMonitoring.logDbError(klass.simpleName, "update", exception)
							}
						} else {
							createOrUpdateByBackend(changeItemBeforeUpdate(tempItem))
						}
					}
				}
			} catch (critical: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "update", critical)
				throw critical
			}
		}
	}

	override fun <T> delete(
		klass: Class<T>,
		item: T,
		catchExceptions: Boolean
	): Completable =
		Completable
			.fromRunnable {
				try {
					val dao = dataBase.databaseHelper.getDao(klass)
					// The item is deleted as given, without changeItemBeforeUpdate, and no
					// operation is logged.
					if (catchExceptions) {
						try {
							dao.delete(item)
						} catch (e: SQLException) {
							Timber.e(e)
							SigmaMonitoring.logDbError(klass.simpleName, "delete", e)
						}
					} else {
						dao.delete(item)
					}
				} catch (e: Throwable) {
					SigmaMonitoring.logDbError(klass.simpleName, "delete", e)
					throw e
				}
			}

	override fun <T> deleteAll(
		klass: Class<T>,
		items: List<T>,
		catchExceptions: Boolean
	): Completable {
		if (items.isEmpty()) return Completable.complete()
		return Completable.fromRunnable {
			try {
				val dao = dataBase.databaseHelper.getDao(klass)
				if (catchExceptions) {
					try {
						// All items go to one bulk delete call, so with catchExceptions true a
						// SQLException is logged once for the whole list.
						dao.delete(items.map { changeItemBeforeUpdate(it) })
					} catch (e: SQLException) {
						Timber.e(e)
						SigmaMonitoring.logDbError(klass.simpleName, "delete", e)
					}
				} else {
					dao.delete(items.map { changeItemBeforeUpdate(it) })
				}
			} catch (e: Throwable) {
				SigmaMonitoring.logDbError(klass.simpleName, "delete", e)
				throw e
			}
		}
	}

	private fun <T> logOperation(klass: Class<T>, item: T, action: String) {
		// The cast requires each item to be a BaseDbo; any other type throws ClassCastException,
		// which the caller's outer catch reports and rethrows. For example, "update All" is logged
		// as [UPDATE ALL].
		timber().i("[THREAD] ${Thread.currentThread().id} , [DAO] [${action.uppercase(Locale.getDefault())}] for $klass: ${(item as BaseDbo).id}")
	}

	// For overriding by child DataSource and depending on what needs to be changed before the update
	protected open fun <T> changeItemBeforeUpdate(item: T): T {
		// The default returns the item unchanged, so this class writes entities exactly as passed.
		return item
	}
}
