/*
 * Synchronises shift counters between the local database and the CCS server on top of
 * CloudCacheServerRepositoryV3, which receives the entity class, the database and network sources
 * and the mapper. Downloads go through loadFromApi and jsonArrayToNetList. Uploads start from
 * getObjectsForSend, which sorts pending rows into post, put and delete lists.
 * getLastOpenShiftCountersFromServer runs load and then sync synchronously, then reads the
 * requested shift's counters from the database.
 */
package ru.zenlalio.shift.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource
import ru.zenlalio.shift.data.db.model.ShiftCounter
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper
import ru.zenlalio.shift.data.network.api.ShiftCounterApi
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource
import ru.zenlalio.shift.data.network.model.ShiftCounterCCSDto
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.ObjectsForCcsModel
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository

/**
 * Репозиторий для работы с CCS сущностью "shiftCounter".
 */
class ShiftCounterRepository @Inject constructor(
    prefs: SyncPreferences,
    private val networkDataSource: IShiftCounterCCSDataSource,
    private val sigmaRetrofit: SigmaRetrofit,
    private val defaultDataSource: ShiftCounterDbDataSource,
    mapper: ShiftCounterMapper,
    private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper
) :
    CloudCacheServerRepositoryV3<ShiftCounter, ShiftCounterCCSDto>(
        klass = ShiftCounter::class.java,
        prefs = prefs,
        databaseDataSource = defaultDataSource,
        networkDataSource = networkDataSource,
        dataMapper = mapper
    ), IShiftCounterRepository, IBaseApiRepository<ShiftCounterApi> {

    override val entityName = SHIFT_COUNTER

    /**
     * In getObjectsForSend, canBeDeleted on this type decides whether deleted rows are sent as
     * deletes or as updates.
     */
    override val entityType = EntityType.ShiftCounter

    /**
     * This is called on every loadFromApi, so each load asks sigmaRetrofit for the API object
     * again.
     */
    override fun getApi(): ShiftCounterApi =
        sigmaRetrofit.createCCSApi(ShiftCounterApi::class.java)

    override fun loadFromApi(
        companyId: String,
        sellPointId: String,
        deviceId: String,
        params: Map<String, String>
    ): Single<SyncResponse<ShiftCounterCCSDto>> =
        getApi().getShiftCounters(companyId, sellPointId, deviceId, params)

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ShiftCounterCCSDto> {
        // The anonymous TypeToken subclass keeps the list element type that generic erasure would
        // drop, so Gson builds ShiftCounterCCSDto objects instead of generic maps.
        val listType = object : TypeToken<List<ShiftCounterCCSDto>>() {}.type
        return gson.fromJson(jsonArray, listType)
    }

    /**
     * Both database queries are zipped into one pair, so sorting starts only after both finish.
     * Rows from objectsToSync whose status is neither NOT_SYNC nor MODIFIED end up in no list.
     */
    override fun getObjectsForSend(): Single<ObjectsForCcsModel<ShiftCounter>> =
        defaultDataSource.queryObjectsToSync(ShiftCounter::class.java)
            .zipWith(
                defaultDataSource.queryObjectsToDelete(ShiftCounter::class.java),
                { objectsToSync, objectsToDelete ->
                    objectsToSync to objectsToDelete
                }
            )
            .map { objects ->
                val create = objects.first.filter { it.syncStatusObject == SyncStatusObject.NOT_SYNC }
                val update = objects.first.filter { it.syncStatusObject == SyncStatusObject.MODIFIED }
                    .toMutableList()
                // Если сущность нельзя удалять, удалённые объекты отправляются как обновлённые
                val delete =
                    if (entityType.canBeDeleted()) {
                        objects.second
                    } else {
                        // Example: with canBeDeleted false, 2 NOT_SYNC rows, 1 MODIFIED row and 1
                        // deleted row give 2 posts, 2 puts and no deletes.
                        update.addAll(objects.second)
                        listOf()
                    }

                // Empty objects are dropped here, so they are neither sent nor registered. Despite
                // the names, these lists hold objects, not ids.
                val createIdSet = create.filter { !it.isEmpty() }
                val updateIdSet = update.filter { !it.isEmpty() }
                val deleteIdSet = delete.filter { !it.isEmpty() }

                // Registration happens inside map, so it runs again on every subscription to the
                // returned Single.
                createIdSet.forEach { addEntityToSyncList(it.id, OperationType.Create) }
                updateIdSet.forEach { addEntityToSyncList(it.id, OperationType.Update) }
                deleteIdSet.forEach { addEntityToSyncList(it.id, OperationType.Delete) }

                ObjectsForCcsModel(
                    putObjects = updateIdSet,
                    postObjects = createIdSet,
                    deleteObjects = deleteIdSet
                )
            }

    /**
     * Загрузить с сервера и сохранить на устройстве счётчики смен,
     * затем вернуть счётчики указанной смены
     *
     * @param shiftId - id смены
     */
    override fun getLastOpenShiftCountersFromServer(shiftId: UUID): ShiftCounter? {
        val companyId = accountInfoPreferencesHelper.companyId
        val sellPointId = sellPointPreferencesHelper.sellPointId.toString()
        val deviceId = deviceInfoPreferencesHelper.deviceId
        // blockingAwait holds the calling thread until load and sync finish. onErrorComplete
        // swallows any failure, so network and sync errors never reach the caller.
        load(companyId, sellPointId, deviceId, System.currentTimeMillis(), true)
            .flatMapCompletable { sync(it, true) }
            .onErrorComplete()
            .blockingAwait()
        // This read runs whether or not the sync succeeded, so it may return stale data, or null
        // when no counters exist for shiftId.
        return defaultDataSource.queryByShiftId(shiftId)
    }

    override fun deleteByShiftId(shiftId: UUID): Completable {
        // fromCallable defers the delete until subscription, so nothing is deleted without a
        // subscriber. An exception from the data source arrives as onError.
        return Completable.fromCallable { defaultDataSource.deleteByShiftId(shiftId) }
    }
}
