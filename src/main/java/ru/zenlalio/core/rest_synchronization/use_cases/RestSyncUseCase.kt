/*
 * Runs REST data synchronization: it asks the server which entity types changed since a stored
 * timestamp, then downloads and persists each changed entity, one after another, page by page. The
 * public sync calls all go through innerSync, which chains getChanges, getSyncChain, synchronize
 * and synchronizeEntity, and then commits the new timestamp in updateIterationSyncTimePrefs. The
 * server's "any" timestamp is first held under a pending preference key and copied to the
 * committed key only after a run with no real errors. Until initial data is marked loaded, the
 * server's entity counts drive a percent stream that feeds loadingPercentSubject.
 */
package ru.zenlalio.core.rest_synchronization.use_cases

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import retrofit2.HttpException
import java.net.UnknownHostException
import javax.inject.Inject
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager
import ru.zenlalio.core.repository.network.INetworkDataSource
import ru.altevel.account.domain.usecase.RefreshTokenUseCase
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.PreferencesManager
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.data.repository.SyncRepositoryV3
import ru.altevel.base.domain.exception.InvalidTokenException
import ru.altevel.base.domain.exception.RepoNotFoundException
import ru.altevel.base.domain.model.SyncPercentRequest
import ru.altevel.base.domain.provider.IRestSyncRepoProvider
import ru.altevel.base.domain.provider.ISyncOrderingProvider
import ru.altevel.base.domain.usecase.IRestSyncUseCase
import ru.altevel.base.utils.extensions.timber
import ru.altevel.base.utils.monitoring.SigmaMonitoring
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository

private const val ANY_CHANGES = "any"
private const val NOT_FOR_SYNC_ENTITIES_SIZE = 1
/**
 * Upper bound for percent; loaded counts above the total are clamped to it.
 */
internal const val PERCENT_LIMIT: Long = 100

private const val CHANGES_KEY = "changes_key"
private const val CHANGES_LAST_TIME_KEY = "changes_last_time_key"

class RestSyncUseCase @Inject constructor(
    private val networkDataSource: INetworkDataSource,
    val prefs: PreferencesManager,
    private val accountInfoPref: AccountInfoPreferencesHelper,
    private val syncPrefs: SyncPreferences,
    val provider: IRestSyncRepoProvider,
    private val orderingProvider: ISyncOrderingProvider,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val problemResolver: ISynchronizationProblemResolverManager,
    private val sellPointPreferencesHelper: SellPointPreferencesHelper,
    private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
    private val loyaltyPreferencesHelper: LoyaltyPreferencesHelper,
    private val unsupportedEntitiesManager: UnsupportedEntitiesManager,
) : IRestSyncUseCase {

    /**
     * Sum of created, updated and deleted rows seen during an initial load; it is reset to 0 after
     * every run.
     */
    private var entitiesLoadedCount = 0L

    /**
     * Sum of the per-entity counts the server reports before an initial load, used as the percent
     * denominator.
     */
    private var entitiesTotalCount = 0L

    /**
     * Only written through the loadingPercentSubject setter; nothing is emitted while it is null.
     */
    private var percentSubject: Subject<Int>? = null

    override val updateSubject: PublishSubject<Unit> = PublishSubject.create()

    override var loadingPercentSubject: Subject<Int>
        get() {
        // Throws if the subject has not been set first.
        return percentSubject!!
    }
        set(subject) {
        percentSubject = subject
    }

    /**
     * Only emits a signal on updateSubject; no sync is started here.
     */
    override fun requestData() {
        updateSubject.onNext(Unit)
    }

    override fun sync(): Single<List<SyncResult>> {
        return innerSync()
    }

    /**
     * Naming these two entities makes the run go ahead even when the changes map alone would be
     * filtered out, and gives each of them a fresh sync session.
     */
    override fun forceSync(): Single<List<SyncResult>> {
        return innerSync(
            listOf(EntityType.ProductVariation.entityName, EntityType.ProductVariationRemainders.entityName)
        )
    }

    /**
     * If the token, sell point id or company id is empty, the Maybe completes empty and the result
     * is an empty list. The changes filter drops a run unless entities are forced, or the map has
     * an "any" key and more than one entry; for example {"any": t} alone is skipped.
     */
    private fun innerSync(forceIncludedEntities: List<String>? = null): Single<List<SyncResult>> {
        return Single.fromCallable {
            accountInfoPref.tokenAccount
        }.filter { it.isNotEmpty() }
            .map { sellPointPreferencesHelper.sellPointIdText }
            .filter { it.isNotEmpty() }
            .map { accountInfoPref.companyId }
            .filter { it.isNotEmpty() }
            .flatMap { companyId ->
                getChanges(companyId).toMaybe()
            }
            .doOnError { t -> timber().e(t) }
            .filter { changes ->
                !forceIncludedEntities.isNullOrEmpty() || (changes.isEmpty() || changes["any"] == null || changes.size == 1).not()
            }
            .flatMapObservable { changes ->
                val mutableChanges = changes.toMutableMap()
                forceIncludedEntities?.forEach { entityName ->
                    resetSyncSessionForRepo(entityName, provider.provideByEntityName(entityName))
                    // A forced entity is synced up to the current time, replacing any timestamp
                    // the server sent for it.
                    mutableChanges[entityName] = System.currentTimeMillis()
                }
                getSyncChain(mutableChanges)
            }
            .onErrorReturn { t -> SyncResult.Error(t) }
            .flatMap(::processError)
            .toList()
            .doOnSuccess(::updateIterationSyncTimePrefs)
            .doOnSuccess { result ->
                if (result.isNotEmpty()) {
                    // Runs after the timestamp prefs are updated, because the doOnSuccess
                    // callbacks run in order.
                    problemResolver.resolveProblems()
                }
                if (result.any { it is SyncResult.Success }) {
                    // Once set, later runs skip the entity-count request and the percent tracking.
                    prefs.setInitialDataLoaded(true)
                }
            }
    }

    private fun resetSyncSessionForRepo(repoName: String, repo: ISyncRepositoryV2<*>) {
        // Only the remainders repo gets true; every other forced repo is reset with false.
        if (repoName == EntityType.ProductVariationRemainders.entityName) {
            repo.resetSyncSession(true)
        } else {
            repo.resetSyncSession(false)
        }
    }

    private fun updateIterationSyncTimePrefs(result: List<SyncResult>) {
        // Pending value written by getChanges from the server's "any" entry during this run.
        val cssLastSyncTime = syncPrefs.getLastSyncTime("changes_last_time_key")
        timber().i("updateIterationSyncTimePrefs: $result")
        // Missing repositories do not block the commit; any other error keeps the previous
        // committed time, so the next run asks again from that point.
        val hasNoErrors = result.none { syncResult ->
            (syncResult is SyncResult.Error && (syncResult.throwable !is RepoNotFoundException))
        }
        if (hasNoErrors && cssLastSyncTime != 0L) {
            timber().i("setLastSyncTime $cssLastSyncTime")
            syncPrefs.setLastSyncTime(cssLastSyncTime, "changes_key")
        }
        // Cleared whether or not it was committed, so a failed run's value is never reused.
        syncPrefs.cleanPrefs("changes_last_time_key")

        // This still sees the pre-run flag, so a first load always ends at 100 percent. For
        // example, with 40 of 50 loaded it sets the count to 50 and emits 100.
        if (!prefs.isInitialDataLoaded() &&
            entitiesLoadedCount <= entitiesTotalCount
        ) {
            entitiesLoadedCount = entitiesTotalCount
            percentSubject?.onNext(100)
        }
        entitiesLoadedCount = 0
    }

    private fun processError(syncResult: SyncResult): Observable<SyncResult> {
        // On 401 the token is refreshed, and the same Error result is emitted for each item the
        // refresh emits, so the run still counts as failed.
        if (syncResult is SyncResult.Error && syncResult.throwable is HttpException && (syncResult.throwable as HttpException).code() == 401) {
            return refreshTokenUseCase.refreshToken()
                .map { syncResult }
        }
        if (syncResult is SyncResult.Error) {
            timber().e(syncResult.throwable)
        }
        return Observable.just(syncResult)
    }

    private fun getSyncChain(changesMap: Map<String, Long>): Observable<SyncResult> {
        // After the first load, every changed entity is synced directly in incremental mode.
        return if (prefs.isInitialDataLoaded()) {
            synchronize(changesMap, false)
        } else {
            // Only entities that the provider knows are sent to the count request.
            val map = changesMap.filterKeys { provider.contains(it) }
            networkDataSource.restSynchronizationApi()
                .getEntityCount(
                    accountInfoPref.companyId,
                    deviceInfoPreferencesHelper.deviceId,
                    SyncPercentRequest.create(map)
                )
                .doOnSuccess { entryCount ->
                    entitiesTotalCount = calculateEntitiesCount(entryCount)
                }
                .flatMapObservable { entryCount ->
                    val map = changesMap.filterKeys { entryCount.containsKey(it) }
                    // Only entities that the count response names are synced, in initial mode.
                    synchronize(map, true)
                }
        }
    }

    /**
     * Получение информации о том, какие сущности у нас нужно синхронизировать(и за какой период)
     */
    private fun getChanges(companyId: String, lastSyncTime: Long? = null): Single<Map<String, Long>> {
        val sellPointId = sellPointPreferencesHelper.sellPointIdText
        val deviceId = deviceInfoPreferencesHelper.deviceId
        // With no explicit time, getLastSyncTime decides, and it may return 0 to request
        // everything.
        val syncTime = lastSyncTime ?: getLastSyncTime()

        timber().i("[CCS] getChanges request: companyId=$companyId sellPointId=$sellPointId deviceId=$deviceId lastTs=$syncTime")
        return networkDataSource.restSynchronizationApi()
            .getChanges(companyId, sellPointId, deviceId, syncTime)
            .doOnSuccess { response ->
                timber().i("[CCS] getChanges response: $response")
                // Stored as pending; updateIterationSyncTimePrefs decides whether it becomes the
                // committed time.
                response["any"]?.let {
                    syncPrefs.setLastSyncTime(it, "changes_last_time_key")
                }
                if (!prefs.isInitialDataLoaded()) {
                    saveUnsupportedEntities(response)
                }
            }
    }

    private fun getLastSyncTime(): Long {
        var lastSyncTime = 0L

        // any stops at the first unfinished migration, so only that one is logged.
        val notAllMigrationsDone = SyncRepositoryV3.MIGRATIONS.any {
            val migrationId = it.toInt()

            if (!syncPrefs.isMigrationDone(migrationId)) {
                timber().i("MIGRATION_$migrationId false")
                true
            } else {
                false
            }
        }

        // A pending migration forces a request from time 0.
        if (notAllMigrationsDone) {
            return lastSyncTime
        }

        if (loyaltyPreferencesHelper.isLoyaltyMigrationProcessed()) {
            // When unsupported entities are found, time 0 is kept so that the data is requested
            // again.
            if (!unsupportedEntitiesManager.checkAndDeleteIfHasUnsupportedEntities()) {
                lastSyncTime = syncPrefs.getLastSyncTime("changes_key")
                timber().i("cssLastTs=$lastSyncTime")
            } else {
                timber().i("[CCS] [UNSUPPORTED_ENTITY] checkIfNeedToSyncUnsupportedEntities not empty")
            }
        } else {
            timber().i("isLoyaltyMigrationProcessed false")
        }

        return lastSyncTime
    }

    private fun synchronize(changedEntities: Map<String, Long>, isInitial: Boolean): Observable<SyncResult> {
        // The token is checked again, because it may have been cleared after innerSync's check.
        return Observable.just(accountInfoPref.tokenAccount)
            .filter { it.isNotEmpty() }
            .flatMap {
                val entityContainers = mapToSyncContainer(changedEntities, isInitial)
                // Containers follow the provider's ordering, and concatMapSingle syncs them
                // strictly one after another.
                Observable.fromIterable(entityContainers)
            }
            .filter { it.key != EntityType.PaymentOperation.entityName }
            .concatMapSingle { entryElement ->
                Single.fromCallable {
                    // An unknown entity name ends up as a RepoNotFoundException, which becomes an
                    // Error result without being logged.
                    provider.provideByEntityName(entryElement.key)
                }.flatMap { repo ->
                    synchronizeEntity(repo, entryElement.lastTime, entryElement.key, isInitial)
                        .doOnSuccess { repo.executeSuccessPostAction() }
                }.onErrorResumeNext { throwable: Throwable ->
                    if (throwable !is RepoNotFoundException) {
                        timber().e(throwable)
                        throwable.cause?.let {
                            timber().e(it)
                        }
                    }
                    // Every failure, including a missing repo, is reported to monitoring together
                    // with the HTTP code when there is one.
                    SigmaMonitoring.logSyncDownloadError(entryElement.key, (throwable as? HttpException)?.code(), throwable)
                    // The error becomes a result instead of ending the stream, so the remaining
                    // entities still sync.
                    Single.just(SyncResult.Error(throwable))
                }.doOnSuccess {
                    timber().d("validate entity ${entryElement.key}")
                }
            }
    }

    private fun mapToSyncContainer(response: Map<String, Long>, isInitial: Boolean): List<SyncContainer> {
        val containers: ArrayList<SyncContainer> = ArrayList()
        // Names that are absent from the ordering list are dropped, even when the server reported
        // them.
        for (entityName in orderingProvider.entityNamesOrdering) {
            response[entityName]?.let { lastTs ->
                containers.add(SyncContainer(entityName, lastTs))
            }
        }

        saveUnsupportedEntities(response)

        response.keys.forEach {
            // Provider failures are swallowed here, so a missing repo only skips the migration
            // flag.
            val repo = try {
                provider.provideByEntityName(it) as? SyncRepositoryV3<*, *>
            } catch (e: Exception) {
                null
            }

            // Если синхронизация первый раз, то ничего сбрасывать не нужно
            if (!isInitial
                // Если репо не SyncRepositoryV3, то ничего сбрасывать не нужно
                && repo != null
            ) {
                // Помечаем, что нужна миграция, если отметки ещё нет
                repo.setMigrationNeededIfNotExist()
            }
        }

        // Отмечаем все миграции выполненными
        SyncRepositoryV3.MIGRATIONS.forEach { syncPrefs.setMigrationDone("any", it.toInt()) }

        // All migrations are marked done before any entity is downloaded.
        return containers
    }

    private fun saveUnsupportedEntities(response: Map<String, Long>) {
        unsupportedEntitiesManager.saveUnsupportedEntities(response)
    }

    override fun synchronizeEntity(
        repo: ISyncRepositoryV2<*>,
        toTS: Long,
        entityName: String,
        isInitial: Boolean
    ): Single<SyncResult> {
        // Called once before the first page, not once per page.
        repo.executePreloadAction()
        var syncResult: SyncResponse<*>
        // Each pass syncs one page, blocking the calling thread, and the loop ends when the
        // response reports no more pages. An exception from blockingGet propagates to the
        // onErrorResumeNext in synchronize.
        do {
            // stop syncing if the token was cleared
            if (accountInfoPref.tokenAccount.isEmpty()) {
                return Single.error(InvalidTokenException())
            }
            // The same toTS is passed on every page; the repo's own session state moves the paging
            // forward.
            syncResult = syncChanges(repo, toTS, entityName, isInitial).blockingGet()

            syncResult.run {
                incrementPercentStep(created.size + updated.size + deleted.size)
            }
        } while (syncResult.syncParams.hasMore)

        return Single.just(SyncResult.Success)
    }

    private fun syncChanges(
        repo: ISyncRepositoryV2<*>,
        toTS: Long,
        entityName: String,
        isInitial: Boolean
    ): Single<SyncResponse<*>> {
        val companyId = accountInfoPref.companyId
        val sellPointId = sellPointPreferencesHelper.sellPointIdText
        val deviceId = deviceInfoPreferencesHelper.deviceId
        // A V3 repo whose migration is not done is loaded as initial, even in an incremental run.
        var initial = isInitial

        if (repo is SyncRepositoryV3<*, *> && !repo.isMigrationDone()) {
            initial = true
        }

        // Every branch loads, retries, persists, and then emits the loaded response so that the
        // caller can read hasMore and the row counts.
        return when (EntityType.fromEntityName(entityName)) {
            // After a successful sync it marks the loyalty migration processed, which
            // getLastSyncTime requires before it uses the committed time.
            EntityType.LoyaltyCampaign -> {
                (repo as LoyaltyCampaignRepository).load(
                    companyId,
                    sellPointId,
                    deviceId,
                    toTS,
                    initial
                ).retry { count, t ->
                    retryFunction(initial, count, t)
                }.flatMap { data ->
                    repo.sync(data, initial)
                        .andThen(repo.setLoyaltyMigrationProcessed())
                        .andThen(Single.just(data))
                }
            }
            // The product type is updated only after the variations are saved.
            EntityType.ProductVariation -> {
                (repo as IProductVariationRepository).load(
                    companyId,
                    sellPointId,
                    deviceId,
                    toTS,
                    initial
                ).retry { count, t ->
                    retryFunction(initial, count, t)
                }.flatMap { data ->
                    repo.sync(data, initial)
                        .andThen(repo.updateProductType(data))
                        .andThen(Single.just(data))
                }
            }
            // Remainders are saved through syncRemainders, which takes no initial flag.
            EntityType.ProductVariationRemainders -> {
                (repo as IProductVariationRepository).loadRemainders(
                    companyId,
                    sellPointId,
                    deviceId,
                    toTS,
                    initial
                ).retry { count, t ->
                    retryFunction(initial, count, t)
                }.flatMap { data ->
                    repo.syncRemainders(data).map { data }
                }
            }
            EntityType.MenuModifierRemainders -> {
                (repo as IMenuModifierRepository).loadRemainders(
                    companyId,
                    sellPointId,
                    deviceId,
                    toTS,
                    initial
                ).retry { count, t ->
                    retryFunction(initial, count, t)
                }.flatMap { data ->
                    repo.syncRemainders(data).map { data }
                }
            }
            else -> {
                (repo as ISyncRepositoryV2<Any?>).load(
                    companyId,
                    sellPointId,
                    deviceId,
                    toTS,
                    initial
                ).retry { count, t ->
                    retryFunction(initial, count, t)
                }.flatMap { data ->
                    repo.sync(data, initial).andThen(Single.just(data))
                }
            }
        }
    }

    /**
     * Only initial loads retry. UnknownHostException retries every time, and other errors retry
     * while count is below 3, so with a count that starts at 1 there are up to three attempts.
     * Each retry blocks the thread for 5 seconds.
     */
    private fun retryFunction(isInitial: Boolean, count: Int, t: Throwable): Boolean {
        timber().e(t)
        return if (isInitial && (t is UnknownHostException || count < 3)) {
            Thread.sleep(5000L)
            true
        } else {
            false
        }
    }

    private fun incrementPercentStep(step: Int) {
        // Progress is only counted during the first load; empty pages emit nothing.
        if (!prefs.isInitialDataLoaded() && step > 0) {
            entitiesLoadedCount += step

            timber().d("CSS loaded $entitiesLoadedCount from $entitiesTotalCount")
            percentSubject?.onNext(percent)
        }
    }

    override val percent: Int get() {
        if (entitiesTotalCount <= 0L) return 0
        // Integer division: 30 of 120 gives 25, and 150 of 120 gives 125, which is clamped to 100.
        return (entitiesLoadedCount * PERCENT_LIMIT / entitiesTotalCount).let {
            if (it > PERCENT_LIMIT) PERCENT_LIMIT else it
        }.toInt()
    }

    private fun calculateEntitiesCount(entities: Map<String, Long>): Long {
        // reduce throws on an empty map, so an empty count response fails the run and is turned
        // into an Error result.
        return entities.values.reduce { acc: Long, count: Long -> acc + count }
    }

}
