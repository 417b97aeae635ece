/*
 * Pulls server changes for one entity type page by page and writes them to the local database, and
 * records local create, modify and delete edits with a sync status. A paging session per entity is
 * kept in SyncPreferences under getSessionKey. load reads that session to build the request
 * parameters and decides whether to call the subclass's loadFromApi. sync then writes the returned
 * deletions, creations and updates, and finally onIterationCompleted stores the new paging state
 * that the next load reads. Local edits enter through save, which routes them by change type to
 * create, modify or remove.
 */
package ru.altevel.base.data.repository

import com.google.gson.JsonArray

import io.reactivex.Completable
import io.reactivex.Single

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.ChangesType
import ru.altevel.base.data.network.model.SyncParams
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncSession
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.utils.extensions.item
import ru.altevel.base.utils.extensions.timber

private const val COLLAPSE_FROM = "collapseFrom"
private const val FROM_ID = "fromId"
private const val INITIAL = "initial"

abstract class SyncRepositoryV2<T : Any>(
    klass: Class<T>,
    val prefs: SyncPreferences,
    baseDataSource: IBaseDataSource
) : BaseRepository<T>(klass, baseDataSource), ISyncRepositoryV2<T> {

    /**
     * Supplied by the subclass and used in log lines and as the prefix of the preferences key, so
     * two repositories with the same name would share one session.
     */
    abstract val entityName: String

    override fun load(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        toTS: Long,
        isInitial: Boolean
    ): Single<SyncResponse<T>> {
        val sessionKey = getSessionKey()
        val session = getOrCreateSession(sessionKey)

        val hm = createDefaultRequestParams(session, toTS, isInitial)

        // Only go to the server when there is something newer than the stored timestamp or more pages remain
        return if (session.params.lastTS != toTS || session.params.hasMore) {
            timber().i("[CCS] syncChanges request: for $entityName: companyId=$companyId sellPointId=$sellPointId deviceId=$deviceId hm=$hm")
            loadFromApi(companyId, sellPointId, deviceId, hm)
        } else {
            // There is nothing newer than toTS and no page is pending, so an empty response built
            // from the stored session is returned without a network call.
            Single.just(SyncResponse.createEmptyResponse(session))
        }
    }

    /**
     * For example, a session with lastTS 1500, collapseFrom 1000 and lastId 7 gives fromTs=1500,
     * collapseFrom=1000, initial=true or false, and fromId=7.
     */
    protected fun createDefaultRequestParams(
        session: SyncSession,
        toTS: Long,
        isInitial: Boolean
    ): Map<String, String> = hashMapOf<String, String>().apply {
        put("fromTs", session.params.lastTS.toString())
        put(COLLAPSE_FROM, session.collapseFrom.toString())
        put(INITIAL, isInitial.toString())

        // fromId is sent only when a last id is stored, so a fresh session sends just three keys.
        if (session.params.lastId != null) {
            put(FROM_ID, session.params.lastId.toString())
        }
    }

    /**
     * When no session is stored, a zeroed one is saved and returned: timestamp 0, no last id, no
     * more pages and collapse point 0. The first load therefore requests everything from 0.
     */
    protected fun getOrCreateSession(sessionKey: String): SyncSession {
        var session = prefs.getSession(sessionKey)
        if (session == null) {
            session = SyncSession(SyncParams(0L, null, 0, false), 0, false)
            prefs.setSession(session, sessionKey)
        }
        return session
    }

    override fun sync(response: SyncResponse<in T>, isInitial: Boolean): Completable =
        Single.just(response)
            .flatMapCompletable {
                // On an initial sync all creations go in one batch through insertAll. Otherwise
                // each created item is inserted one by one in list order, and concat stops at the
                // first error.
                val insertComplete: Completable = if (isInitial) {
                    insertAll((response.created as List<T>).setSyncStatus(), false, true)
                } else {
                    Completable.concat(
                        response.created.map { setSyncStatus(it as T) }
                            .map { insert(it, catchExceptions = false) }
                    )
                }
                // The casts assume the response lists hold T. Every item is marked SYNC before
                // writing because it came from the server.
                val updateComplete = updateAll((response.updated as List<T>).setSyncStatus(), catchExceptions = false)
                val deleteComplete = deleteAll((response.deleted as List<T>).setSyncStatus(), catchExceptions = false)
                // The session is advanced only when this runnable is reached after all database
                // writes. An error in any write ends the chain first, leaving the session
                // unchanged, so the next load asks for the same page again.
                val sessionComplete = Completable.fromRunnable {
                    onIterationCompleted(it.syncParams, getSessionKey())
                }
                // Deletions run first, then inserts, then updates, then the session update.
                Completable.concatArray(deleteComplete, insertComplete, updateComplete, sessionComplete)
            }

    private fun List<T>.setSyncStatus() = map { setSyncStatus(it) }

    /**
     * Only CloudCacheServerDatabaseObject items carry a status; any other item passes through
     * unchanged.
     */
    private fun setSyncStatus(item: T) : T {
        if (item is CloudCacheServerDatabaseObject) {
            item.syncStatusObject = SyncStatusObject.SYNC
        }
        return item
    }

    override fun save(changesModel: ChangesModel): Completable =
        updateDatabaseObject(changesModel)

    override fun save(changesType: ChangesType, jsonArray: JsonArray): Completable =
        Completable.complete()

    override fun create(
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean
    ): Completable {
        // A locally created entity is stamped NOT_SYNC with the current creation time.
        entity.syncStatusObject = SyncStatusObject.NOT_SYNC
        entity.createdTimeStamp = System.currentTimeMillis()
        return insert(entity as T)
    }

    override fun modify(
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean
    ): Completable {
        return get(entity.id)
            .map {
                val item = it.item
                // The stored copy decides the status. If it is still NOT_SYNC, the entity keeps
                // its own status; otherwise it becomes MODIFIED. A missing stored item gives null,
                // which is not NOT_SYNC, so that case is marked MODIFIED too.
                if ((item as? CloudCacheServerDatabaseObject)?.syncStatusObject != SyncStatusObject.NOT_SYNC) {
                    entity.syncStatusObject = SyncStatusObject.MODIFIED
                }
                entity.updatedTimeStamp = System.currentTimeMillis()
                entity
            }
            .flatMapCompletable {
                update(it as T)
            }
    }

    override fun remove(
        entity: CloudCacheServerDatabaseObject,
        needToChangeStatus: Boolean
    ): Completable {
        return get(entity.id)
            .map {
                val item = it.item
                if ((item as? CloudCacheServerDatabaseObject)?.syncStatusObject != SyncStatusObject.NOT_SYNC) {
                    entity.syncStatusObject = SyncStatusObject.MODIFIED
                }
                // Removal is a soft delete: the row is updated with isDeleted set rather than
                // removed from the database.
                entity.isDeleted = true
                entity.updatedTimeStamp = System.currentTimeMillis()
                entity
            }
            .flatMapCompletable {
                update(it as T)
            }
    }

    /**
     * With more pages pending, the stored session takes the new params, keeps its collapse point
     * and is marked open. On the last page, the collapse point moves to the new lastTS and the
     * session closes; for example, lastTS 2000 with hasMore false gives collapseFrom 2000. A null
     * lastTS or a missing stored session leaves preferences untouched.
     */
    protected fun onIterationCompleted(syncParams: SyncParams, sessionKey: String) {
        val session = prefs.getSession(sessionKey)

        if (session != null) {
            if (syncParams.hasMore && syncParams.lastTS != null) {
                val updatedSession = session.copy(params = syncParams, isOpen = true)
                prefs.setSession(updatedSession, sessionKey)
            } else if (!syncParams.hasMore && syncParams.lastTS != null) {
                val updatedSession =
                    SyncSession(params = syncParams, collapseFrom = syncParams.lastTS!!, isOpen = false)
                prefs.setSession(updatedSession, sessionKey)
            }
        }
    }

    private fun updateDatabaseObject(changesModel: ChangesModel): Completable =
        when (changesModel.changesType) {
            ChangesType.Creation -> create(changesModel.entity)
            ChangesType.Modification -> modify(changesModel.entity)
            ChangesType.Delete -> remove(changesModel.entity)
        }

    /**
     * For an entityName of goods, the key is goods_session.
     */
    protected fun getSessionKey() = "${entityName}_session"

    protected abstract fun loadFromApi(companyId: String,
                                       sellPointId: String,
                                       deviceId: String,
                                       params: Map<String, String>): Single<SyncResponse<T>>

    /**
     * Whatever innerReset is, the stored session is overwritten with the zeroed one, so the next
     * load starts from timestamp 0.
     */
    override fun resetSyncSession(innerReset: Boolean) {
        val session = SyncSession(SyncParams(0L, null, 0, false), 0, false)
        prefs.setSession(session, getSessionKey())
    }

    override fun executePreloadAction() {

    }

    override fun executeSuccessPostAction() {

    }
}
