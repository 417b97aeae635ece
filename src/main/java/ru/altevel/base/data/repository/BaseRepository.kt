/*
 * Gives typed CRUD access for one entity class by forwarding every call to the injected data
 * source together with the Class object passed at construction, so a subclass only has to pick the
 * type and data source. None of the methods adds logic of its own; results, defaults and error
 * handling come from the data source and the interface.
 */
package ru.altevel.base.data.repository

import ru.altevel.base.data.db.datasource.IBaseDataSource
import java.util.UUID

abstract class BaseRepository<T : Any>(
        private val klass: Class<T>,
        private val dataBaseDataSource: IBaseDataSource) :
        IBaseRepository<T> {

    override fun get(id: UUID) = dataBaseDataSource
            .get(klass, id)

    override fun getAll() = dataBaseDataSource
            .getAll(klass)

    override fun insert(item: T, catchExceptions: Boolean) = dataBaseDataSource
            .insert(klass, item, catchExceptions)

    /**
     * Forwards to the same data-source insert as insert, so both calls behave identically in this
     * class.
     */
    override fun insertByBackend(item: T, catchExceptions: Boolean) = dataBaseDataSource
            .insert(klass, item, catchExceptions)

    override fun insertAll(items: List<T>,
                           catchExceptions: Boolean,
                           useUpdate: Boolean) = dataBaseDataSource
            .insertAll(klass, items, catchExceptions, useUpdate)

    override fun update(item: T, catchExceptions: Boolean) = dataBaseDataSource
            .update(klass, item, catchExceptions)

    override fun updateAll(items: List<T>, catchExceptions: Boolean) = dataBaseDataSource
            .updateAll(klass, items, catchExceptions)

    override fun delete(item: T, catchExceptions: Boolean) = dataBaseDataSource
            .delete(klass, item, catchExceptions)

    override fun deleteAll(items: List<T>, catchExceptions: Boolean) = dataBaseDataSource
            .deleteAll(klass, items, catchExceptions)
}
