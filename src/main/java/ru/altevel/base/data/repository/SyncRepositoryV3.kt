/*
 * Syncs one entity type between a network model NET and a database model DB, converting between
 * them with the injected dataMapper. load reads the per-entity session from SyncPreferences and
 * either returns an empty response or asks the subclass's loadFromApi for the next page. sync maps
 * the page to DB objects, marks them SYNC, passes them through filterItemsBeforeSave, writes
 * deletes, inserts and updates in that order, then stores the new session. Local and pushed edits
 * arrive through the two save methods and are routed by change type to create, modify or remove.
 * Per-entity migration numbers are tracked in preferences: setMigrationNeededIfNotExist resets the
 * session for unknown ones, and executeSuccessPostAction marks them all done.
 */
package ru.altevel.base.data.repository

import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.Completable
import io.reactivex.Single
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.ChangesType
import ru.altevel.base.data.network.model.SyncParams
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncSession
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.utils.Optional
import ru.altevel.base.utils.extensions.getItem
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber

private const val COLLAPSE_FROM = "collapseFrom"
private const val FROM_ID = "fromId"
private const val INITIAL = "initial"

abstract class SyncRepositoryV3<DB : BaseDbo, NET>(
    klass: Class<DB>,
    val prefs: SyncPreferences,
    baseDataSource: IBaseDataSource,
    protected val dataMapper: IDataMapper<DB,NET>,
) : BaseRepository<DB>(klass, baseDataSource),
    ISyncRepositoryV2<NET> {

    protected val gson: Gson = Gson()

    /**
     * Empty by default, so isMigrationDone returns true and the migration methods do nothing
     * unless a subclass overrides this list.
     */
    open val migrations: List<Int> = listOf()

    override fun save(
        changesModel: ChangesModel,
    ): Completable =
        updateDatabaseObject(
            changesModel.changesType,
            changesModel.entity
        )

    override fun load(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        toTS: Long,
        isInitial: Boolean
    ): Single<SyncResponse<NET>> {
        var sync = getOrCreateSession(sessionKey)

        val requestParams = createDefaultRequestParams(sync, toTS, isInitial)

        // The network is skipped only when the stored timestamp equals toTS and no page is
        // pending. For example, lastTS 5000 with hasMore false returns an empty response for toTS
        // 5000, while toTS 6000 triggers a request.
        return if (sync.params.lastTS == toTS && !sync.params.hasMore) {
            Single.just(SyncResponse.createEmptyResponse(sync))
        } else {
            timber().i(
                "[CCS] syncChanges request: for $entityName: companyId=$companyId " +
                        "sellPointId=$sellPointId deviceId=$deviceId hm=$requestParams"
            )

            loadFromApi(
                companyId,
                sellPointId,
                deviceId,
                requestParams
            )
        }
    }

    protected abstract fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<NET>>

    protected fun createDefaultRequestParams(
        session: SyncSession,
        toTS: Long,
        isInitial: Boolean
    ): Map<String, String> {

        val requestParams = hashMapOf(
            "fromTs" to "${session.params.lastTS}",
            "collapseFrom" to "${session.collapseFrom}",
            "initial" to "$isInitial"
        )
        // fromId is added only when a last id is stored.
        session.params.lastId?.let { requestParams["fromId"] = it.toString() }
        return requestParams
    }

    /**
     * When nothing is stored, a zeroed session (timestamp 0, no last id, collapse point 0, closed)
     * is saved and returned.
     */
    protected fun getOrCreateSession(sessionKey: String): SyncSession {
        var sync = prefs.getSession(sessionKey)
        if (sync == null) {
            sync = SyncSession(SyncParams(0L, null, 0, false), 0L, false)
            prefs.setSession(sync, sessionKey)
        }
        return sync
    }

    /**
     * Every CloudCacheServerDatabaseObject is marked SYNC, and an updatedTimeStamp of 0 is
     * replaced by the current time. The list is changed in place and the same list is returned.
     */
    protected open fun modifyWithLocalItemBeforeUpdate(items: List<DB>): List<DB> {
        items.forEach {
            if (it is CloudCacheServerDatabaseObject) {
                it.syncStatusObject = SyncStatusObject.SYNC
                if (it.updatedTimeStamp == 0L) {
                    it.updatedTimeStamp = System.currentTimeMillis()
                }
            }
        }

        return items
    }

    @Suppress("UNCHECKED_CAST")
    override fun sync(response: SyncResponse<in NET>, isInitial: Boolean): Completable {
        return Single.just(response)
            .flatMapCompletable {
                // The casts assume the response lists hold NET. Created items use the real
                // isInitial flag for filtering, while updated and deleted items are always
                // filtered as non-initial.
                val updateItems = filterItemsBeforeSave(
                    modifyWithLocalItemBeforeUpdate((dataMapper.toDataBase(response.created as List<NET>))),
                    isInitial
                )

                val createItems = filterItemsBeforeSave(
                    modifyWithLocalItemBeforeUpdate((dataMapper.toDataBase(response.updated as List<NET>))),
                    false
                )

                val deleted = filterItemsBeforeSave(
                    modifyWithLocalItemBeforeUpdate(dataMapper.toDataBase(response.deleted as List<NET>)),
                    false
                )

                //при первой выгрузке вставляем всё пачкой, иначе каждую запись через insertByBackend
                val insert = if (isInitial) {
                    insertAll(updateItems, catchExceptions = false, useUpdate = false)
                } else {
                    // concat runs the per-item inserts one after another and stops at the first
                    // error.
                    Completable.concat(updateItems.map { insertByBackend(it, catchExceptions = false) })
                }

                val update = updateAll(createItems, catchExceptions = false)
                val delete = deleteAll(deleted, catchExceptions = false)
                // The session advances only after every write has finished. An earlier error ends
                // the chain before this step, so the next load asks for the same page again.
                val migrationUpdate = Completable.fromRunnable {
                    onIterationCompleted(response.syncParams, sessionKey)
                }

                //сперва удаляем записи которые были удалены в облаке
                Completable.concatArray(
                    delete,
                    insert,
                    update,
                    migrationUpdate
                )
            }
    }

    /**
     * Lets subclasses drop or change items before they are written; the default keeps them all.
     */
    protected open fun filterItemsBeforeSave(items: List<DB>, isInitial: Boolean): List<DB> {
        return items
    }

    protected val sessionKey: String get() = "${entityName}_session"

    /**
     * There are three cases. With more pages pending, the old collapse point is kept and the
     * session opens. On the last page, collapseFrom moves to lastTS and the session closes; for
     * example, lastTS 9000 with hasMore false gives collapseFrom 9000. A null lastTS sets both
     * timestamps to the current time, with the third SyncParams field set to 200 and hasMore
     * false. Nothing is written when no session is stored.
     */
    protected fun onIterationCompleted(syncParams: SyncParams, sessionKey: String) {
        prefs.getSession(sessionKey)?.let {
            when {
                syncParams.hasMore && syncParams.lastTS != null -> {
                    val newSession = SyncSession(
                        syncParams,
                        it.collapseFrom,
                        true
                    )
                    prefs.setSession(newSession, sessionKey)
                }
                !syncParams.hasMore && syncParams.lastTS != null -> {
                    val newSession = SyncSession(
                        syncParams,
                        syncParams.lastTS!!,
                        false
                    )
                    prefs.setSession(newSession, sessionKey)
                }
                syncParams.lastTS == null -> {
                    val timeStamp = System.currentTimeMillis()
                    val newSession = SyncSession(
                        SyncParams(
                            timeStamp,
                            null,
                            200,
                            false
                        ),
                        timeStamp,
                        false
                    )
                    prefs.setSession(newSession, sessionKey)
                }
            }
        }
    }

    abstract val entityName: String

    /**
     * The subclass parses the JSON into NET objects, which are then mapped, marked SYNC and
     * filtered. Each item goes to create, modify or remove with needToChangeStatus false, so its
     * SYNC status is kept. flatMapCompletable merges the per-item Completables, so completion
     * order across items is not fixed, and a parse or mapping error fails the whole Completable.
     */
    override fun save(changesType: ChangesType, jsonArray: JsonArray): Completable {
        return Single
            .fromCallable { jsonArrayToNetList(jsonArray) }
            .map { dataMapper.toDataBase(it) }
            .map { filterItemsBeforeSave(modifyWithLocalItemBeforeUpdate(it), false) }
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable {
                updateDatabaseObject(changesType, it as CloudCacheServerDatabaseObject, false)
                    .subscribeIO()
                    .observeIO()
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean,
    ): Completable {

        // When needToChangeStatus is false, the incoming status is kept; only the creation time is
        // stamped.
        if (needToChangeStatus) {
            entity.syncStatusObject = SyncStatusObject.NOT_SYNC
        }
        entity.createdTimeStamp = System.currentTimeMillis()

        return insert(entity as DB)
    }

    @Suppress("UNCHECKED_CAST")
    override fun modify(
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean
    ): Completable {
        return this@SyncRepositoryV3
            .get(entity.id)
            .map { loyaltyDbo: Optional<DB> ->
                if (needToChangeStatus && (loyaltyDbo.getItem<Any?>() as? CloudCacheServerDatabaseObject)?.syncStatusObject != SyncStatusObject.NOT_SYNC) {
                    entity.syncStatusObject = SyncStatusObject.MODIFIED
                }
                entity.updatedTimeStamp = System.currentTimeMillis()
                entity
            }
            .flatMapCompletable { update(it as DB) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(entity: CloudCacheServerDatabaseObject, needToChangeStatus: Boolean): Completable =
        get(entity.id)
            .map { loyaltyDbo: Optional<DB> ->
                if (needToChangeStatus && (loyaltyDbo.getItem<Any?>() as? CloudCacheServerDatabaseObject)?.syncStatusObject != SyncStatusObject.NOT_SYNC) {
                    entity.syncStatusObject = SyncStatusObject.MODIFIED
                }
                // This is a soft delete: the row is updated with isDeleted set rather than
                // removed.
                entity.isDeleted = true
                entity.updatedTimeStamp = System.currentTimeMillis()
                entity
            }
            .flatMapCompletable { update(it as DB) }


    /**
     * The default of true means edits coming from save(ChangesModel) get local status changes,
     * while pushed batches pass false.
     */
    private fun updateDatabaseObject(
        changesType: ChangesType,
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean = true,
    ): Completable =
        when (changesType) {
            ChangesType.Creation -> {
                create(entity, needToChangeStatus)
            }
            ChangesType.Modification -> {
                modify(entity, needToChangeStatus)
            }
            ChangesType.Delete -> {
                remove(entity, needToChangeStatus)
            }
        }

    abstract fun jsonArrayToNetList(jsonArray: JsonArray): List<NET>

    /**
     * Overwrites the stored session with the zeroed one.
     */
    protected fun clearSession(sessionKey: String) {
        prefs.setSession(SyncSession(SyncParams(0L, null, 0, false), 0L, false), sessionKey)
    }

    /**
     * Like clearSession, but also returns the zeroed session it stored.
     */
    protected fun createSession(sessionKey: String): SyncSession {
        val session = SyncSession(SyncParams(0L, null, 0, false), 0L, false)
        prefs.setSession(session, sessionKey)
        return session
    }

    /**
     * Marks each listed migration as done for this entity.
     */
    override fun executeSuccessPostAction() {
        migrations.forEach {
            prefs.setMigrationDone(entityName, it)
        }

        timber().i("executeSuccessPostAction done")
    }

    /**
     * True only when every listed migration is flagged done; an empty list gives true.
     */
    fun isMigrationDone(): Boolean {
        return migrations.all { prefs.getMigrationDone(entityName, it) }
    }

    /**
     * For each migration with no stored key, the session is reset so the next load starts from
     * timestamp 0, and the migration is flagged as needed. Migrations already known leave the
     * session alone.
     */
    fun setMigrationNeededIfNotExist() {
        migrations.forEach {
            if (!prefs.isMigrationKeyExists(entityName, it)) {
                createSession(sessionKey)
                prefs.setNeedToMakeMigration(entityName, it)
            }
        }
    }

    override fun executePreloadAction() {

    }

    /**
     * Always clears to the zeroed session, whatever innerReset is.
     */
    override fun resetSyncSession(innerReset: Boolean) {
        clearSession(sessionKey)
    }

    companion object {
        const val MIGRATION_54 = 54
        const val MIGRATION_55 = 55
        const val MIGRATION_63 = 63
        const val MIGRATION_76 = 76
        const val MIGRATION_88 = 88

        /**
         * Collects the constants above in ascending order.
         */
        val MIGRATIONS = listOf(
            MIGRATION_54,
            MIGRATION_55,
            MIGRATION_63,
            MIGRATION_76,
            MIGRATION_88,
        )
    }
}
