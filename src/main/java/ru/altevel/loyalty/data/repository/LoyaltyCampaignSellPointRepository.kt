/*
 * Syncs loyalty campaign sell point records from the server, through the base sync repository, and
 * offers one database lookup. The base class drives loading and storing. This class only supplies
 * the endpoint, the entity key and a DAO query.
 */
package ru.altevel.loyalty.data.repository

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.base.data.network.SigmaRetrofit
import ru.altevel.base.data.network.model.SyncResponse
import ru.altevel.base.data.prefs.SyncPreferences
import ru.altevel.base.data.repository.IBaseApiRepository
import ru.altevel.base.data.repository.IBaseRepository
import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.data.repository.SyncRepositoryV2
import ru.altevel.base.di.PerApp
import ru.altevel.loyalty.data.db.dao.LoyaltyCampaignSellPointDao
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignSellPoint
import ru.altevel.loyalty.data.network.api.LoyaltyCampaignSellPointsApi

/**
 * Sync entity key that entityName returns.
 */
private const val LOYALTY_CAMPAIGN_SELL_POINT = "loyalty_campaign_sell_point"

@PerApp
class LoyaltyCampaignSellPointRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val retrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource
) : SyncRepositoryV2<LoyaltyCampaignSellPoint>(LoyaltyCampaignSellPoint::class.java, prefs, defaultDataSource), IBaseRepository<LoyaltyCampaignSellPoint>, ISyncRepositoryV2<LoyaltyCampaignSellPoint>, IBaseApiRepository<LoyaltyCampaignSellPointsApi> {

    /**
     * The API is obtained from retrofit on each call rather than stored.
     */
    override fun getApi(): LoyaltyCampaignSellPointsApi {
        return retrofit.createCCSApi(LoyaltyCampaignSellPointsApi::class.java)
    }

    /**
     * Passes the identifiers and sync params straight to the sell points endpoint.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String, params: Map<String, String>)
            : Single<SyncResponse<LoyaltyCampaignSellPoint>> {
        return getApi().getLoyaltyCampaignSellPoints(companyId, sellPointId, deviceId, params)
    }

    override val entityName: String
        get() {
        return LOYALTY_CAMPAIGN_SELL_POINT
    }

    /**
     * Returns every row the DAO matches for the id as a list rather than a single item. The read
     * is synchronous, on the calling thread.
     */
    fun queryLoyaltyCampaignSellPointById(lCampaignSellPointId: UUID):
            List<LoyaltyCampaignSellPoint> {
        return loyaltyCampaignSellPointDao().queryForLoyaltyCampaignSellPointId(
                lCampaignSellPointId)
    }

    /**
     * Fetched from the database on each call; this class keeps no DAO reference.
     */
    private fun loyaltyCampaignSellPointDao(): LoyaltyCampaignSellPointDao {
        return qaslDatabase.getDao(LoyaltyCampaignSellPointDao::class.java)
    }

}
