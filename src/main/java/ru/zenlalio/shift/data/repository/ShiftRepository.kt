/*
 * Keeps shifts in the local database in step with the cloud cache server by plugging
 * shift-specific pieces into CloudCacheServerRepositoryV3: the entity name and type, the time
 * field, the API call and JSON list parsing. Local reads go straight to ShiftDbDataSource.
 * Deleting a shift also deletes its counters through IShiftCounterRepository.
 * getLastOpenShiftFromServer blocks while it loads and syncs from the server, then reads the open
 * shift back from the database and attaches counters fetched from the server. When server items
 * are merged, a local shift that is not yet synced wins over the incoming copy.
 */
package ru.zenlalio.shift.data.repository

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource
import ru.zenlalio.shift.data.db.model.Shift
import ru.zenlalio.shift.data.mapper.ShiftMapper
import ru.zenlalio.shift.data.network.api.ShiftsApi
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource
import ru.zenlalio.shift.data.network.model.ShiftCCSDto
import ru.altevel.account.data.db.model.User
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.base.data.db.model.SyncStatusObject
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper
import ru.altevel.base.data.prefs.SellPointPreferencesHelper
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.CloudCacheServerRepositoryV3
import ru.altevel.base.data.repository.IBaseApiRepository

private const val SHIFT = "shift"

class ShiftRepository @Inject constructor(
        private val credentialsManager: ICredentialsManager,
        prefs: SyncPreferences,
        private val networkDataSource: IShiftCCSDataSource,
        private val sigmaRetrofit: SigmaRetrofit,
        private val defaultDataSource: ShiftDbDataSource,
        mapper: ShiftMapper,
        private val accountInfoPreferencesHelper: AccountInfoPreferencesHelper,
        private val deviceInfoPreferencesHelper: DeviceInfoPreferencesHelper,
        private val sellPointPreferencesHelper: SellPointPreferencesHelper,
        private val shiftCounterRepository: IShiftCounterRepository,
) : CloudCacheServerRepositoryV3<Shift, ShiftCCSDto>(
        Shift::class.java,
        prefs,
        defaultDataSource,
        networkDataSource,
        mapper
), IShiftRepository, IBaseApiRepository<ShiftsApi> {

    /**
     * Name of the shift field that the base class receives as its custom time field.
     */
    override val customTimeField: String
        get() = "openTime"

    override val entityType: EntityType
        get() = EntityType.Shift

    override val entityName: String
        get() = SHIFT

    /**
     * Called on every loadFromApi, so each server load asks SigmaRetrofit for a ShiftsApi.
     */
    override fun getApi(): ShiftsApi {
        return sigmaRetrofit.createCCSApi(ShiftsApi::class.java)
    }

    override fun loadFromApi(
            companyId: String,
            sellPointId: String,
            deviceId: String,
            params: Map<String, String>
    ): Single<SyncResponse<ShiftCCSDto>> {
        return getApi().getShifts(companyId, sellPointId, deviceId, params)
    }

    override fun jsonArrayToNetList(jsonArray: JsonArray): List<ShiftCCSDto> {
        // The anonymous TypeToken subclass keeps the generic type List<ShiftCCSDto> at runtime, so
        // gson builds DTO objects rather than untyped maps.
        val listType = object : TypeToken<List<ShiftCCSDto>>() {

        }.type
        return gson.fromJson(jsonArray, listType)
    }

    override fun getShift(shiftId: UUID): Shift? {
        return defaultDataSource.queryShiftById(shiftId)
    }

    @Throws(SQLException::class)
    override fun getLastOpenShift(): Shift? {
        return defaultDataSource.lastOpenShift
    }

    override fun deleteAll(items: List<Shift>, catchExceptions: Boolean): Completable {
        // Each item goes through the overridden delete, so counters are removed too; an empty list
        // completes at once, and the first failing delete fails the whole Completable.
        return Flowable.fromIterable(items).flatMapCompletable { delete(it, catchExceptions) }
    }

    override fun delete(item: Shift, catchExceptions: Boolean): Completable {
        // andThen runs the counter deletion only after the base delete completes; if the base
        // delete errors, the counters are left in place.
        return super.delete(item, catchExceptions)
                .andThen(shiftCounterRepository.deleteByShiftId(item.id))
    }

    @Throws(SQLException::class)
    override fun getLastOpenShiftFromServer(): Shift? {
        val orgId = accountInfoPreferencesHelper.companyId
        val tenantId = sellPointPreferencesHelper.sellPointId.toString()
        val deviceId = deviceInfoPreferencesHelper.deviceId
        // blockingAwait holds the calling thread until load and sync finish, and onErrorComplete
        // swallows any network or sync error, so the method then falls back to whatever the
        // database already holds.
        load(orgId, tenantId, deviceId, System.currentTimeMillis(), true)
                .flatMapCompletable { sync(it, true) }
                .onErrorComplete()
                .blockingAwait()
        // Read after the sync so that a shift just pulled from the server is found.
        val lastOpenShift = defaultDataSource.lastOpenShift
        if (lastOpenShift != null) {
            val lastOpenShiftCounter = shiftCounterRepository.getLastOpenShiftCountersFromServer(lastOpenShift.id)
            // A null result from the server leaves the shift's existing nonFiscalCounters
            // untouched.
            if (lastOpenShiftCounter != null) lastOpenShift.nonFiscalCounters = lastOpenShiftCounter
        }
        return lastOpenShift
    }

    private fun getCurrentUser(): Single<User> {
        // fromCallable defers the credentialsManager call until subscription and turns a thrown
        // exception into an error signal.
        return Single.fromCallable { credentialsManager.getCurrentUser() }
    }

    /**
     * Returns one shift per input, in the same order. For example, if the server sends a shift
     * whose local copy has a status other than SYNC, the local copy is kept and the server copy is
     * dropped; a shift with no local copy, or with a SYNC local copy, is marked SYNC and kept.
     */
    override fun modifyWithLocalItemBeforeUpdate(items: List<Shift>): List<Shift> {
        val itemsCopy = mutableListOf<Shift>()
        items.forEach {
            // One database query per incoming shift.
            val localShift = getShift(it.id)
            if (localShift == null || localShift.syncStatusObject == SyncStatusObject.SYNC) {
                it.syncStatusObject = SyncStatusObject.SYNC
                itemsCopy.add(it)
            } else {
                itemsCopy.add(localShift)
            }
        }
        return itemsCopy
    }

}
