/*
 * Contract for two-way sync of one entity type: load fetches a server response for a company, sell
 * point and device up to a timestamp, sync applies it, save stores incoming changes, and create,
 * modify and remove change local entities. The constants name session and time-range keys.
 */
package ru.altevel.base.data.repository

import com.google.gson.JsonArray
import io.reactivex.Completable
import io.reactivex.Single
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.ChangesType
import ru.altevel.base.data.network.model.SyncResponse

/**
 * Key names shared with code that builds or reads sync requests.
 */
const val SESSION_KEY = "session"
const val FROM_TS = "fromTs"
const val TO_TS = "toTs"

interface ISyncRepositoryV2<T> {
    fun load(companyId: String, sellPointId: String, deviceId: String, toTS: Long,
             isInitial: Boolean = false): Single<SyncResponse<T>>
    fun save(changesModel: ChangesModel): Completable
    fun save(changesType: ChangesType, jsonArray: JsonArray): Completable
    fun executePreloadAction()
    fun executeSuccessPostAction()
    /**
     * Note the opposite defaults: sync assumes an initial run unless told otherwise, while load
     * assumes a non-initial one.
     */
    fun sync(response: SyncResponse<in T>, isInitial: Boolean = true): Completable
    /**
     * needToChangeStatus defaults to true on create, modify and remove alike.
     */
    fun create(entity: CloudCacheServerDatabaseObject, needToChangeStatus: Boolean = true): Completable
    fun modify(entity: CloudCacheServerDatabaseObject, needToChangeStatus: Boolean = true): Completable
    fun remove(entity: CloudCacheServerDatabaseObject, needToChangeStatus: Boolean = true): Completable
    fun resetSyncSession(innerReset : Boolean)
}
