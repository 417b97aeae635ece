/*
 * Wraps the ORMLite base DAO so that create, update and createOrUpdate on a BaseDbo flagged
 * isDeleted whose class carries RealDelete become a delete of that row instead. When
 * needInteraction is set, write methods report to the open onInteractor hooks, mostly with the
 * stored copy read back through queryIfHasId. createOrUpdateByBackend also honours OnlyBackDelete
 * and copies annotated fields of incoming data onto the stored row before saving. Methods that
 * work by bare id or raw SQL throw, and query methods either log elapsed time or turn SQLException
 * into an empty result.
 */
package ru.altevel.base.data.db.dao

import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.PreparedUpdate
import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException

import ru.altevel.base.data.annotations.OnlyBackDelete
import ru.altevel.base.data.annotations.RealDelete
import ru.altevel.base.data.db.Mergeable
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.utils.InteractorUpdateBuilder
import ru.altevel.base.utils.extensions.timber

import timber.log.Timber

/**
 * Дао переопределен для проверки значений полей `isDeleted` в моделях, когда соответствующая
 * аннотация [RealDelete] стоит над моделью. В таком случае при создании или обновлении принудительно
 * запускается запрос удаления вместо обновления
 */
abstract class QaslDao<T, ID> : BaseDaoImpl<T, ID> {

    /**
     * Set only through the three-argument constructor; when false, no onInteractor hook is ever
     * called.
     */
    private var needInteraction = false

    constructor(connectionSource: ConnectionSource, dataClass: Class<T>)
            : super(connectionSource, dataClass)

    constructor(connectionSource: ConnectionSource, dataClass: Class<T>, needInteraction: Boolean
    ) : super(connectionSource, dataClass) {
        this.needInteraction = needInteraction
    }

    override fun create(data: T): Int {
        // If the row is deleted instead of created, the hook on the next line usually finds no
        // stored BaseDbo and so is skipped.
        val result = if (needToRealDelete(data)) super.delete(data) else super.create(data)
        // Runs after the write, so the hook gets the row as stored; for a non-BaseDbo,
        // queryIfHasId returns data itself and the hook always fires.
        if (needInteraction) queryIfHasId(data)?.let { onInteractorCreate(it) }
        return result
    }

    override fun create(datas: Collection<T>): Int {
        // Unlike single create, the batch path never checks needToRealDelete, so flagged items are
        // inserted as they are.
        val result = super.create(datas)
        datas.forEach { if (needInteraction) queryIfHasId(it)?.let { onInteractorCreate(it) } }
        return result
    }

    override fun createOrUpdate(data: T): Dao.CreateOrUpdateStatus {
        return if (needToRealDelete(data)) {
            super.delete(data)
            // The hook receives the object passed in, since the stored row is already gone; the
            // non-delete branch calls no hook.
            if (needInteraction) onInteractorUpdate(data)
            // Reports neither created nor updated, with zero changed lines.
            Dao.CreateOrUpdateStatus(false, false, 0)
        } else {
            super.createOrUpdate(data)
        }
    }

    override fun update(data: T): Int {
        return update(data, needInteraction)
    }

    @Synchronized
    fun update(data: T, needInteraction: Boolean): Int {
        val result = if (needToRealDelete(data)) super.delete(data) else super.update(data)
        if (needInteraction) queryIfHasId(data)?.let { onInteractorUpdate(it) }
        return result
    }

    override fun updateBuilder(): InteractorUpdateBuilder<T, ID> {
        // Builds the builder only after the base DAO has confirmed it is initialized, and hands it
        // this DAO.
        checkForInitialized()
        return InteractorUpdateBuilder(this.databaseType, this.tableInfo, this)
    }

    override fun updateId(data: T, newId: ID?): Int {
        throw UnsupportedOperationException("realize it for synchronization")
    }

    override fun update(preparedUpdate: PreparedUpdate<T>): Int {
        return super.update(preparedUpdate)
    }

    override fun updateRaw(statement: String, vararg arguments: String?): Int {
        throw UnsupportedOperationException("realize it for synchronization")
    }

    override fun delete(data: T): Int {
        return delete(data, needInteraction)
    }

    @Synchronized
    fun delete(data: T, needInteraction: Boolean): Int {
        // Called before the delete so the stored row can still be read and passed to the hook.
        if (needInteraction) queryIfHasId(data)?.let { onInteractorDelete(it) }
        return super.delete(data)
    }

    override fun deleteById(id: ID?): Int {
        throw UnsupportedOperationException("realize it for synchronization")
    }

    override fun delete(datas: MutableCollection<T>): Int {
        datas.forEach {
            if (needInteraction) {
                // The hook gets the passed item, not the stored copy, and only when a stored copy
                // exists.
                if (queryIfHasId(it) != null) onInteractorDelete(it)
            }
        }
        return super.delete(datas)
    }

    override fun deleteIds(ids: MutableCollection<ID>?): Int {
        throw UnsupportedOperationException("realize it for synchronization")
    }

    override fun queryForAll(): MutableList<T> {
        return try {
            super.queryForAll()
        } catch (e: SQLException) {
            // The error is logged and an empty list returned, so callers cannot tell a failure
            // from an empty table.
            Timber.tag(javaClass.simpleName).d(e, "error select all")
            ArrayList<T>()
        }

    }

    override fun queryForId(id: ID): T? {
        return try {
            super.queryForId(id)
        } catch (e: SQLException) {
            Timber.tag(javaClass.simpleName).e(e, "error find menu by id = $id")
            // Null means either no such row or a failed query.
            null
        }

    }

    open fun queryIfHasId(data: T): T? {
        // For a BaseDbo, its id is cast unchecked to ID; any other type is returned unchanged, as
        // if it were always stored.
        return if (data is BaseDbo) {
            try {
                super.queryForId(data.id as ID)
            } catch (e: SQLException) {
                Timber.tag(javaClass.simpleName).e(e, "error find menu by id = ${data.id}")
                null
            }
        } else data
    }

    /**
     * Create or update entity
     *
     * @param data entity to create or update
     */
    fun createOrUpdateByBackend(data: T): Dao.CreateOrUpdateStatus {
        // Passing true also lets OnlyBackDelete trigger deletion here, not only RealDelete.
        return if (needToRealDelete(data, true)) {
            super.delete(data)
            if (needInteraction) onInteractorUpdate(data)
            Dao.CreateOrUpdateStatus(false, false, 0)
        } else {
            // в случае, если бэк не будет отдавать какое-то поле -
            // данные по этому полю нужно взять из локальной БД
            val mergedData = queryIfHasId(data)?.let { mergeData(data, it) } ?: data
            val status = super.createOrUpdate(mergedData)

            status
        }
    }

    /**
     * Сливает данные, собранные из [newData], с [oldData] (при помощи небезопасной рефлексии)
     *
     * Поля слиянии определяются аннотациями [JsonProperty] (из backend часть) и [Mergeable]
     *
     * @param newData - после слияния, приоритетными будут значения данного параметра
     * @param oldData - данный параметр сливается с [newData]
     *
     * @return объект параметра [oldData] (возможно, null)
     */
    private fun mergeData(newData: T?, oldData: T?): T? {
        if (newData == null) {
            // With no new data the stored object wins, and with nothing stored the new one is used
            // unchanged.
            return oldData
        } else if (oldData == null) {
            return newData
        }

        try {
            var rootClass: Class<*>? = dataClass
            // Walks from dataClass up through every superclass, so annotated fields inherited from
            // a base model are merged too.
            while (rootClass != null) {
                rootClass.declaredFields
                        .asSequence()
                        .filter {
                            it.isAnnotationPresent(JsonProperty::class.java)
                                    || it.isAnnotationPresent(Mergeable::class.java)
                        }
                        .forEach {
                            it.isAccessible = true

                            // Every annotated field is copied, nulls included; only fields
                            // carrying neither annotation keep the stored value.
                            it.set(oldData, it.get(newData))
                        }

                rootClass = rootClass.superclass
            }
        } catch (e: Exception) {
            // Any reflection error stops the walk; fields already copied stay copied and oldData
            // is still returned.
            timber().w("Cannot modify field for ${dataClass.canonicalName}")
        }

        return oldData
    }

    private fun needToRealDelete(data: T, forceDelete: Boolean = false): Boolean {
        // Example: isDeleted true with RealDelete gives true whatever forceDelete is; isDeleted
        // true with only OnlyBackDelete gives true only when forceDelete is true; a non-BaseDbo
        // always gives false.
        return if ((data is BaseDbo) && data.isDeleted && dataClass.isAnnotationPresent(RealDelete::class.java))
            true
        else if (forceDelete && (data is BaseDbo)) {
            if (data.isDeleted && dataClass.isAnnotationPresent(OnlyBackDelete::class.java))
                true
            else
                false
        } else
            false
    }

    @Throws(SQLException::class)
    override fun query(preparedQuery: PreparedQuery<T>): MutableList<T> {
        // Wall-clock milliseconds around the base query, logged at info level; SQLException
        // propagates without being timed.
        val time: Long = System.currentTimeMillis()
        val result = super.query(preparedQuery)
        val elapsed = (System.currentTimeMillis() - time)
        timber().i("QUERY TIME $elapsed")
        return result
    }

    @Throws(SQLException::class)
    override fun queryForFirst(preparedQuery: PreparedQuery<T>): T? {
        val time: Long = System.currentTimeMillis()
        val result = super.queryForFirst(preparedQuery)
        val elapsed = (System.currentTimeMillis() - time)
        timber().i("QUERY FOR FIRST TIME $elapsed")
        return result
    }

    /**
     * Called after an entity is created
     */
    open fun onInteractorCreate(data: T) {
    }

    /**
     * Called after an entity is updated
     */
    open fun onInteractorUpdate(data: T) {
    }

    /**
     * Called before an entity is deleted
     */
    open fun onInteractorDelete(data: T) {
    }

}
