/*
 * Reactive CRUD contract for one entity type: reads return Single, writes return Completable.
 * Every write takes catchExceptions, defaulting to true, and insertAll also takes useUpdate,
 * defaulting to true, so callers may omit them.
 */
package ru.altevel.base.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.altevel.base.utils.Optional
import java.util.UUID

interface IBaseRepository<T : Any> {
    /**
     * Declared as an operator, so callers can write repository[id]; the Optional holds nothing
     * when no row matches.
     */
    operator fun get(id: UUID): Single<Optional<T>>
    fun getAll(): Single<List<T>>
    fun insert(item: T, catchExceptions: Boolean = true): Completable
    fun insertByBackend(item: T, catchExceptions: Boolean = true): Completable
    fun insertAll(items: List<T>, catchExceptions: Boolean = true, useUpdate: Boolean = true): Completable
    fun update(item: T, catchExceptions: Boolean = true): Completable
    fun updateAll(items: List<T>, catchExceptions: Boolean = true): Completable
    fun delete(item: T, catchExceptions: Boolean = true): Completable
    fun deleteAll(items: List<T>, catchExceptions: Boolean = true): Completable
}
