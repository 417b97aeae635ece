/*
 * Syncs loyalty card categories from the server through the base sync repository, and reads them
 * back from the local database. The base class drives loading and storing. This class supplies the
 * API endpoint, the entity key and two synchronous DAO reads, one by id and one for all rows.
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
import ru.altevel.loyalty.data.db.dao.LoyaltyCardCategoryDao
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import ru.altevel.loyalty.data.network.api.LoyaltyCardCategoriesApi

/**
 * Sync entity key that entityName returns for card categories.
 */
private const val LOYALTY_CARD_CATEGORY = "loyalty_card_category"

@PerApp
class LoyaltyCardCategoryRepository @Inject constructor(
        private val qaslDatabase: QaslDatabase,
        prefs: SyncPreferences,
        private val sigmaRetrofit: SigmaRetrofit,
        defaultDataSource: IBaseDataSource
) : SyncRepositoryV2<LoyaltyCardCategory>(LoyaltyCardCategory::class.java, prefs, defaultDataSource),   IBaseRepository<LoyaltyCardCategory>, ISyncRepositoryV2<LoyaltyCardCategory>, IBaseApiRepository<LoyaltyCardCategoriesApi> {

    /**
     * The API is created through sigmaRetrofit on each call, and no instance is held here.
     */
    override fun getApi(): LoyaltyCardCategoriesApi {
        return sigmaRetrofit.createCCSApi(LoyaltyCardCategoriesApi::class.java)
    }

    override val entityName: String
        get() {
        return LOYALTY_CARD_CATEGORY
    }

    /**
     * Forwards the company, sell point, device and sync params to the card categories endpoint
     * unchanged.
     */
    override fun loadFromApi(companyId: String, sellPointId: String, deviceId: String,
                             params: Map<String, String>): Single<SyncResponse<LoyaltyCardCategory>> {
        return getApi().getLoyaltyCardCategories(companyId, sellPointId, deviceId, params)
    }

    /**
     * Null when no category has this id.
     */
    fun queryLoyaltyCardCategoryById(lCardCategoryId: UUID): LoyaltyCardCategory? {
        // Single-row read by primary key, run synchronously on the calling thread.
        return loyaltyCardCategoryDao().queryForId(lCardCategoryId)
    }

    /**
     * Returns every stored category as a mutable list from the DAO, read synchronously with no
     * filtering.
     */
    fun queryLoyaltyCardCategoryAll(): MutableList<LoyaltyCardCategory> {
        return loyaltyCardCategoryDao().queryForAll()
    }

    /**
     * Resolved from the database on every call, so each query method gets the DAO fresh.
     */
    private fun loyaltyCardCategoryDao(): LoyaltyCardCategoryDao {
        return qaslDatabase.getDao(LoyaltyCardCategoryDao::class.java)
    }


}
