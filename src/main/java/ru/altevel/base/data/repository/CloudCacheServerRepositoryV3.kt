/*
 * Uploads locally changed entities of one type to the server, over MQTT when the device supports
 * it and otherwise through CCS requests. sendRequest first asks the database whether anything is
 * pending, then getObjectsForSend splits pending rows into creates, updates and deletes and
 * records each id with its operation in objectsToSend. The groups go out in the order create,
 * update, delete, in chunks of up to LIMIT items, and each chunk's outcome calls onMqttSuccess or
 * onMqttFailure, which update local rows and drop the ids again. The needToSend flag, set by save,
 * and objectsToSend together drive needToSendEntity.
 */
package ru.altevel.base.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.sql.SQLException
import java.util.UUID
import retrofit2.HttpException
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource
import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.data.network.datasource.INetworkCloudCacheServerDataSource
import ru.altevel.base.data.network.model.ChangesModel
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.ObjectsForCcsModel
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.utils.analytics.SigmaAnalytics
import ru.altevel.base.utils.extensions.observeIO
import ru.altevel.base.utils.extensions.subscribeIO
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring

/**
 * Maximum number of entities sent in one MQTT message or one CCS request.
 */
private const val LIMIT = 100

abstract class CloudCacheServerRepositoryV3<DB : CloudCacheServerDatabaseObject, NET>(
    private val klass: Class<DB>,
    prefs: SyncPreferences,
    private val databaseDataSource: IDatabaseCloudCacheServerDataSource,
    private val networkDataSource: INetworkCloudCacheServerDataSource<NET>,
    dataMapper: IDataMapper<DB, NET>
) : SyncRepositoryV3<DB, NET>(
    klass,
    prefs,
    databaseDataSource,
    dataMapper
), ICloudCacheServerRepository {

    /**
     * Identifies the entity in every outgoing message, and its canBeDeleted result decides whether
     * deleted rows are sent as deletes or as updates.
     */
    abstract val entityType: EntityType
    /**
     * Passed to the period query in sendPeriodItems; null by default, which leaves the choice of
     * time column to the data source.
     */
    open val customTimeField: String? = null

    enum class OperationType {
        Create,
        Update,
        Delete
    }

    /**
     * Set after a successful local save and cleared after any chunk succeeds or fails; read only
     * by needToSendEntity.
     */
    private var needToSend = false
    /**
     * Tracks (id, operation) pairs that are in flight: filled by getObjectsForSend and
     * getObjectsForSendInPeriod, emptied by the success and failure handlers.
     */
    private var objectsToSend = mutableListOf<Pair<UUID, OperationType>>()

    override fun sendRequest(): Completable {
        // hasObjectsToSend emits a single value, so the lambda runs once per subscription.
        return hasObjectsToSend().concatMapCompletable { hasObjectsToSend ->
            when {
                hasObjectsToSend -> {
                    // The transport is chosen on each call, so one repository can send via MQTT at
                    // one time and via CCS at another.
                    if (networkDataSource.canUseMqttOnThisDevice())
                        sendMqqtRequest()
                    else
                        sendCCSRequest()
                }
                else -> {
                    Completable.complete()
                }
            }
        }
    }

    override fun sendPeriodItems(from: Long, to: Long): Completable {
        timber().i("Will sendPeriodItems $from - $to")
        return if (networkDataSource.canUseMqttOnThisDevice()) {
            // Every row in the period is sent as a create; the update and delete lists are empty,
            // so those steps complete at once.
            getObjectsForSendInPeriod(from, to)
                .flatMap { sendMqttCreateRequest(it.postObjects).toSingleDefault(it) }
                .flatMap { sendMqttUpdateRequest(it.putObjects).toSingleDefault(it) }
                .flatMapCompletable { sendMqttDeleteRequest(it.deleteObjects) }
        } else {
            getObjectsForSendInPeriod(from, to)
                .flatMap { sendPostCCSRequest(it.postObjects).toSingleDefault(it) }
                .flatMap { sendPutCCSRequest(it.putObjects).toSingleDefault(it) }
                .flatMapCompletable { sendDeleteCCSRequest(it.deleteObjects) }
        }
    }

    override fun save(changesModel: ChangesModel): Completable {
        timber().i("Local save model ${changesModel.entityType}: ${changesModel.entity.id}")
        // The flag is set only after the parent save completes, so a failed save does not mark the
        // entity as needing upload.
        return super.save(changesModel).doOnComplete {
            needToSend = true
        }
    }

    //region Сommon MQTT

    private fun sendMqqtRequest(): Completable {
        timber().i("Will sync via MQTT")
        SigmaAnalytics.sendViaMQTT()
        // Each stage passes the same model on with toSingleDefault, so the next stage can read its
        // list; an error in one stage skips the later stages.
        return getObjectsForSend()
            .flatMap { sendMqttCreateRequest(it.postObjects).toSingleDefault(it) }
            .flatMap { sendMqttUpdateRequest(it.putObjects).toSingleDefault(it) }
            .flatMapCompletable { sendMqttDeleteRequest(it.deleteObjects) }
    }

    @Throws(SQLException::class)
    override fun needToSendEntity(): Boolean {
        // Because of the second condition this reduces to: needToSend is set, nothing is in
        // flight, and the database still reports pending rows. Example: after save with an empty
        // list and pending rows it is true; while a chunk's ids are still listed it is false.
        return (needToSend || objectsToSend.isNotEmpty())
                && objectsToSend.isEmpty()
                && databaseDataSource.hasObjectsToSend(klass)
    }

    fun isInSync(): Boolean {
        // True while any (id, operation) pair is still listed, that is while an upload has not yet
        // reported its outcome.
        return objectsToSend.isNotEmpty()
    }

    private fun hasObjectsToSend(): Flowable<Boolean> {
        return Flowable.fromCallable {
            try {
                databaseDataSource.hasObjectsToSend(klass)
            } catch (ignore: Exception) {
                false
            }
        }
    }

    open fun getObjectsForSend(): Single<ObjectsForCcsModel<DB>> {
        val query1 = databaseDataSource.queryObjectsToSync(klass)
        val query2 = databaseDataSource.queryObjectsToDelete(klass)

        // Both queries must emit before the lists are built; rows whose status is neither NOT_SYNC
        // nor MODIFIED end up in no list.
        return query1.zipWith(query2) { objectsToSync, objectsToDelete ->
            objectsToSync to objectsToDelete
        }.map {
            val postItems = it.first.filter { it.syncStatusObject == SyncStatusObject.NOT_SYNC }
            val putItems = it.first.filter { it.syncStatusObject == SyncStatusObject.MODIFIED }.toMutableList()
            // For entity types that cannot be deleted, deleted rows are sent as updates and the
            // delete list stays empty. Example: 2 modified plus 3 deleted rows give 5 updates and
            // 0 deletes.
            val deletedItems = when (entityType.canBeDeleted()) {
                true -> it.second
                else -> {
                    putItems.addAll(it.second)
                    listOf()
                }
            }
            // Ids are recorded before any request is sent, so isInSync turns true and
            // needToSendEntity turns false right after this map runs.
            postItems.forEach { addEntityToSyncList(it.id, OperationType.Create) }
            putItems.forEach { addEntityToSyncList(it.id, OperationType.Update) }
            deletedItems.forEach { addEntityToSyncList(it.id, OperationType.Delete) }
            ObjectsForCcsModel(putItems, postItems, deletedItems)
        }
    }

    private fun getObjectsForSendInPeriod(from: Long, to: Long): Single<ObjectsForCcsModel<DB>> {
        // Only rows in the from..to range are read; they are all recorded as creates.
        return databaseDataSource.queryObjectsToSyncInPeriod(klass, from, to, customTimeField).map {
            val postItems = it
            val putItems = emptyList<DB>()
            val deletedItems = emptyList<DB>()
            postItems.forEach { addEntityToSyncList(it.id, OperationType.Create) }
            ObjectsForCcsModel(putItems, postItems, deletedItems)
        }
    }

    private fun sendMqttCreateRequest(created: List<DB>): Completable {
        if (created.isEmpty()) return Completable.complete()

        // One publish Completable per chunk; Completable.concat subscribes to them one after
        // another, and the chunk's callbacks passed to the data source update local state.
        return created.createChinkedList()
            .map { dbChunk ->
                return@map networkDataSource.publishMqttCreateMessage(
                    entityType = entityType,
                    created = dataMapper.toNetwork(dbChunk),
                    onSuccess = { onMqttSuccess(dbChunk, OperationType.Create) },
                    onFailure = { onMqttFailure(dbChunk, OperationType.Create); SigmaMonitoring.logMqttUploadError(entityName, OperationType.Create.toString(), it) }
                )
            }.let { onMqttStart().andThen(Completable.concat(it)) }
    }

    private fun sendMqttUpdateRequest(updated: List<DB>): Completable {
        if (updated.isEmpty()) return Completable.complete()
        return updated.createChinkedList()
            .map { dbChunk ->
                return@map networkDataSource.publishMqttUpdateMessage(
                    entityType = entityType,
                    updated = dataMapper.toNetwork(dbChunk),
                    onSuccess = { onMqttSuccess(dbChunk, OperationType.Update) },
                    onFailure = { onMqttFailure(dbChunk, OperationType.Update); SigmaMonitoring.logMqttUploadError(entityName, OperationType.Update.toString(), it) }
                )
            }.let { onMqttStart().andThen(Completable.concat(it)) }
    }

    private fun sendMqttDeleteRequest(deleted: List<DB>): Completable {
        // On success the chunk's local rows are deleted through deleteAll in onMqttSuccess, not
        // merely marked as synced.
        if (deleted.isEmpty()) return Completable.complete()
        return deleted.createChinkedList()
            .map { dbChunk ->
                return@map networkDataSource.publishMqttUpdateMessage(
                    entityType = entityType,
                    updated = dataMapper.toNetwork(dbChunk),
                    onSuccess = { onMqttSuccess(dbChunk, OperationType.Delete) },
                    onFailure = { onMqttFailure(dbChunk, OperationType.Delete); SigmaMonitoring.logMqttUploadError(entityName, OperationType.Delete.toString(), it) }
                )
            }.let { onMqttStart().andThen(Completable.concat(it)) }
    }

    // Splits the objects into chunks of at most 100 items
    private fun List<DB>.createChinkedList(): List<List<DB>> {
        // Example: 250 items give chunks of 100, 100 and 50; 100 or fewer items stay a single
        // chunk.
        return when (size > LIMIT) {
            true -> chunked(LIMIT)
            else -> listOf(this)
        }
    }

    private fun onMqttStart(): Completable {
        return Completable.complete()
    }

    fun onMqttSuccess(objects: List<DB>, operationType: OperationType) {
        // Created or updated rows get their state updated in the database, while deleted rows are
        // removed with exceptions not caught, so a failure reaches doOnError below.
        when (operationType) {
            OperationType.Create,
            OperationType.Update -> databaseDataSource.updateObjectsStates(klass, objects)
            OperationType.Delete -> deleteAll(objects, catchExceptions = false)
        }.andThen(Completable.fromCallable {
            needToSend = false
            objects.forEach { removeEntityFromSyncList(it.id, operationType) }
        })
            .subscribeIO()
            .observeIO()
            .doOnError {
                timber().e(it)
            }.onErrorComplete().subscribe()
    }

    fun onMqttFailure(objects: List<DB>, operationType: OperationType) {
        // The rows are left as they are in the database; only the in-flight ids and the flag are
        // cleared.
        objects.forEach { removeEntityFromSyncList(it.id, operationType) }
        needToSend = false
    }

    private fun isEntityAlreadyInSyncList(id: UUID, type: OperationType): Boolean {
        return objectsToSend.any { it.first == id && it.second == type }
    }

    protected fun addEntityToSyncList(id: UUID, type: OperationType) {
        // No duplicate check: the same pair can be added twice, and removeEntityFromSyncList
        // removes every copy at once.
        objectsToSend.add(id to type)
        timber().d("[LIST] + MQTT $entityType:\t${id} - $type")
    }

    protected fun removeEntityFromSyncList(id: UUID, type: OperationType) {
        // Matches on both id and operation, so removing an id's Create entry leaves an Update
        // entry for the same id in place.
        objectsToSend.removeAll { it.first == id && it.second == type }
        timber().d("[LIST] - MQTT $entityType:\t${id} - $type")
    }

    //endregion

    //region Сommon CCS

    private fun sendCCSRequest(): Completable {
        timber().w("Will sync via CCS")
        SigmaAnalytics.sendViaCCS()
        // Same create, update, delete order as the MQTT path; an error in the create stage fails
        // the whole Completable and skips updates and deletes.
        return getObjectsForSend()
            .flatMap { sendPostCCSRequest(it.postObjects).toSingleDefault(it) }
            .flatMap { sendPutCCSRequest(it.putObjects).toSingleDefault(it) }
            .flatMapCompletable { sendDeleteCCSRequest(it.deleteObjects) }
    }

    private fun sendPostCCSRequest(created: List<DB>): Completable {
        if (created.isEmpty()) return Completable.complete()

        // Chunks run in sequence; if one chunk fails, concat stops, so later chunks are never sent
        // and their ids stay in objectsToSend.
        return Completable.concat(
            created.createChinkedList()
                .map { dbChunk ->
                    networkDataSource
                        .sendPostCCSRequest(entityType, dataMapper.toNetwork(dbChunk))
                        .doOnComplete { timber().d("sendPostCCSRequest - successful"); onMqttSuccess(dbChunk, OperationType.Create) }
                        .doOnError { timber().e("sendPostCCSRequest - error: $it"); onMqttFailure(dbChunk, OperationType.Create); SigmaMonitoring.logSyncUploadError(entityName, OperationType.Create.toString(), (it as? HttpException)?.code(), it) }
                }
        )
    }

    private fun sendPutCCSRequest(updated: List<DB>): Completable {
        if (updated.isEmpty()) return Completable.complete()

        // Same chunked, sequential sending as sendPostCCSRequest, with success marking the rows as
        // updated.
        return Completable.concat(
            updated.createChinkedList()
                .map { dbChunk ->
                    networkDataSource
                        .sendPutCCSRequest(entityType, dataMapper.toNetwork(dbChunk))
                        .doOnComplete { timber().d("sendPutCCSRequest - successful"); onMqttSuccess(dbChunk, OperationType.Update) }
                        .doOnError { timber().e("sendPutCCSRequest - error: $it"); onMqttFailure(dbChunk, OperationType.Update); SigmaMonitoring.logSyncUploadError(entityName, OperationType.Update.toString(), (it as? HttpException)?.code(), it) }
                }
        )
    }

    private fun sendDeleteCCSRequest(updated: List<DB>): Completable {
        if (updated.isEmpty()) return Completable.complete()

        // Same chunked, sequential sending as sendPostCCSRequest, with success deleting the rows
        // locally.
        return Completable.concat(
            updated.createChinkedList()
                .map { dbChunk ->
                    networkDataSource
                        .sendDeleteCCSRequest(entityType, dataMapper.toNetwork(dbChunk))
                        .doOnComplete { timber().d("sendDeleteCCSRequest - successful"); onMqttSuccess(dbChunk, OperationType.Delete) }
                        .doOnError { timber().e("sendDeleteCCSRequest - error: $it"); onMqttFailure(dbChunk, OperationType.Delete); SigmaMonitoring.logSyncUploadError(entityName, OperationType.Delete.toString(), (it as? HttpException)?.code(), it) }
                }
        )
    }

    //endregion


}
