/*
 * Keeps loyalty campaigns in step with the server and the local database, and exposes two direct
 * lookups. Loading and syncing pass through the base sync repository until a migration flag is
 * set. Until then, each load resets the stored sync session and each sync is treated as initial.
 * Every insert or update also writes campaign links through two other repositories, after the
 * campaign rows. Deletes run in the reverse order: links are removed first and the campaigns last.
 */
package ru.altevel.loyalty.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncParams
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.network.model.SyncSession
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.data.repository.SyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.dao.LoyaltyCampaignDao
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.network.api.LoyaltyCampaignsApi
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper

/**
 * Sync entity key that entityName returns for this repository.
 */
private const val LOYALTY_CAMPAIGN = "loyalty_campaign"

@PerApp
class LoyaltyCampaignRepository @Inject constructor(
        private val loyaltyIdsLinkRepository: LoyaltyIdsLinkRepository,
        private val cumulativeThresholdRepository: CumulativeThresholdRepository,
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val retrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource,
        private val loyaltyPreferencesHelper: LoyaltyPreferencesHelper
) : SyncRepositoryV2<LoyaltyCampaign>(LoyaltyCampaign::class.java, prefs, defaultDataSource), IBaseRepository<LoyaltyCampaign>, ISyncRepositoryV2<LoyaltyCampaign>, IBaseApiRepository<LoyaltyCampaignsApi> {

    /**
     * The API is requested from retrofit on every call, and no instance is kept in this class.
     */
    override fun getApi(): LoyaltyCampaignsApi {
        return retrofit.createCCSApi(LoyaltyCampaignsApi::class.java)
    }

    /**
     * Forwards the company, sell point, device and sync params to the campaigns endpoint
     * unchanged.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>)
            : Single<SyncResponse<LoyaltyCampaign>> {
        return getApi().getLoyaltyCampaigns(companyId, sellPointId, deviceId, params)
    }

    override val entityName: String
        get() {
        return LOYALTY_CAMPAIGN
    }

    override fun load(companyId: String, sellPointId: String, deviceId: String, toTS: Long,
                      isInitial: Boolean): Single<SyncResponse<LoyaltyCampaign>> {
        // The flag is read on each call, so loads switch to the base behaviour as soon as
        // setLoyaltyMigrationProcessed has completed.
        return if (loyaltyPreferencesHelper.isLoyaltyMigrationProcessed()) {
            super.load(companyId, sellPointId, deviceId, toTS, isInitial)
        } else {
            // Until the migration is processed, start over from a fresh session and load everything
            val session = createSession(getSessionKey())
            val params = createDefaultRequestParams(session, toTS, true)
            // The session was just reset by createSession, so this compares toTS against the reset
            // timestamp. When they are equal, no request is made and an empty response built on
            // the fresh session is returned.
            if (session.params.lastTS != toTS) {
                loadFromApi(companyId, sellPointId, deviceId, params)
            } else {
                Single.just(SyncResponse.createEmptyResponse(session))
            }
        }
    }

    /**
     * Pairs with load: while the migration is pending, every response is synced with isInitial
     * forced to true, whatever the caller passed.
     */
    override fun sync(response: SyncResponse<in LoyaltyCampaign>, isInitial: Boolean): Completable {
        return if (loyaltyPreferencesHelper.isLoyaltyMigrationProcessed()) {
            super.sync(response, isInitial)
        } else {
            super.sync(response, true)
        }
    }

    /**
     * The flag is checked when this method is called, but it is written only when the returned
     * Completable is subscribed. If it is already set, an already-completed Completable is
     * returned.
     */
    fun setLoyaltyMigrationProcessed(): Completable {
        return if (loyaltyPreferencesHelper.isLoyaltyMigrationProcessed()) {
            Completable.complete()
        } else {
            Completable.fromAction { loyaltyPreferencesHelper.setLoyaltyMigrationProcessed(true) }
        }
    }

    /**
     * Overwrites any stored progress for sessionKey with zeroed params, and stores it before
     * returning so that later reads see the reset session.
     */
    private fun createSession(sessionKey: String): SyncSession {
        val params = SyncParams(0L, null, 0, false)
        val session = SyncSession(params, 0L, false)
        prefs.setSession(session, sessionKey)
        return session
    }

    /**
     * andThen subscribes each step only after the previous one completes, so an error in the
     * campaign insert stops both link inserts.
     */
    override fun insert(item: LoyaltyCampaign, catchExceptions: Boolean): Completable {
        return super.insert(item, catchExceptions)
                .andThen(loyaltyIdsLinkRepository.insertLinks(listOf(item), catchExceptions))
                .andThen(cumulativeThresholdRepository.insertLinks(listOf(item), catchExceptions))
    }

    /**
     * Same chain as insert, but starts from the base insertByBackend.
     */
    override fun insertByBackend(item: LoyaltyCampaign, catchExceptions: Boolean): Completable {
        return super.insertByBackend(item, catchExceptions)
                .andThen(loyaltyIdsLinkRepository.insertLinks(listOf(item), catchExceptions))
                .andThen(cumulativeThresholdRepository.insertLinks(listOf(item), catchExceptions))
    }

    /**
     * Links are written for the whole list in one call per link repository, after all campaigns
     * are inserted.
     */
    override fun insertAll(items: List<LoyaltyCampaign>, catchExceptions: Boolean, useUpdate: Boolean): Completable {
        return super.insertAll(items, catchExceptions, useUpdate)
                .andThen(loyaltyIdsLinkRepository.insertLinks(items, catchExceptions))
                .andThen(cumulativeThresholdRepository.insertLinks(items, catchExceptions))
    }

    /**
     * Same ordering as the inserts: the campaigns are updated first, then both link sets for the
     * same list.
     */
    override fun updateAll(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable {
        return super.updateAll(items, catchExceptions)
                .andThen(loyaltyIdsLinkRepository.updateLinks(items, catchExceptions))
                .andThen(cumulativeThresholdRepository.updateLinks(items, catchExceptions))
    }

    /**
     * Links go first, and the campaigns are deleted only after both link deletions complete. An
     * error in either link step leaves the campaigns in place.
     */
    override fun deleteAll(items: List<LoyaltyCampaign>, catchExceptions: Boolean): Completable {
        return loyaltyIdsLinkRepository.deleteLinksByLoyaltyCampaignIds(items, catchExceptions)
                .andThen(cumulativeThresholdRepository.deleteLinksByLoyaltyCampaignIds(items, catchExceptions))
                .andThen(super.deleteAll(items, catchExceptions))
    }

    /**
     * Synchronous DAO read on the calling thread; the result is null when no row matches.
     */
    fun queryLoyaltyCampaignById(loyaltyCampaignId: UUID): LoyaltyCampaign? {
        return loyaltyCampaignDao().queryForId(loyaltyCampaignId)
    }

    /**
     * Synchronous DAO query on the calling thread, with no Rx wrapper.
     */
    fun queryForNonBonus(): List<LoyaltyCampaign> {
        return loyaltyCampaignDao().queryForNonBonus()
    }

    /**
     * Looks up the DAO from the database on every call; nothing is cached here.
     */
    private fun loyaltyCampaignDao(): LoyaltyCampaignDao {
        return qaslDatabase.getDao(LoyaltyCampaignDao::class.java)
    }

}
