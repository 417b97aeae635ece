package ru.altevel.base.data.db.datasource

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import ru.altevel.base.utils.Optional

/**
 * Writes default catchExceptions to true. In the ORMLite implementation an SQLException is then
 * only logged, and the Completable still completes. Callers that need a failed write to reach
 * onError must pass false.
 */
interface IBaseDataSource {

	/**
	 * Returns all entities for db
	 */
	fun <T> getAll(klass: Class<T>): Single<List<T>>

	/**
	 * An [Optional] holder of an entity for provided [id]
	 */
	fun <T> get(klass: Class<T>, id: UUID): Single<Optional<T>>

	/**
	 * Inserts a single [item]
	 */
	fun <T> insert(klass: Class<T>, item: T, catchExceptions: Boolean = true): Completable

	/**
	 * Inserts an [items] into db.
	 * By default if the table's row exists it will be updated
	 */
	fun <T> insertAll(
		klass: Class<T>,
		items: List<T>,
		catchExceptions: Boolean = true,
		useUpdate: Boolean = true
	): Completable


	/**
	 * Updates a single item
	 */
	fun <T> update(klass: Class<T>, item: T, catchExceptions: Boolean = true): Completable

	/**
	 * Like [update] but updates many [items] at once
	 */
	fun <T> updateAll(klass: Class<T>, items: List<T>, catchExceptions: Boolean = true): Completable

	/**
	 * Deletes an [item]
	 */
	fun <T> delete(klass: Class<T>, item: T, catchExceptions: Boolean = true): Completable

	/**
	 * Deletes an [items]
	 */
	fun <T> deleteAll(klass: Class<T>, items: List<T>, catchExceptions: Boolean = true): Completable
}
