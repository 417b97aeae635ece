/*
 * Gathers ids link rows for given loyalty campaigns as an RxJava Single, doing nothing until
 * subscribed, with the DAO fetched lazily from QaslDatabase.
 */
package ru.altevel.loyalty.data.db.datasource

import io.reactivex.Single
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.loyalty.data.db.dao.LoyaltyIdsLinkDao
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import javax.inject.Inject

class LoyaltyIdsLinkDataSource @Inject constructor(
    qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase) {

    private val dao by lazy {
        qaslDatabase.getDao<LoyaltyIdsLinkDao>(LoyaltyIdsLinkDao::class.java)
    }

    fun getAllLinksByLoyaltyCampaignIds(loyaltyCampaigns: List<LoyaltyCampaign>): Single<List<LoyaltyIdsLinkDatabaseModel>> {
        return Single.fromCallable {
            val result = mutableListOf<LoyaltyIdsLinkDatabaseModel>()
            // Each campaign costs one loyalty_campaign equality query. Results follow input order,
            // and a failing query turns into an error of the Single.
            loyaltyCampaigns.forEach { result.addAll(dao.queryForEq("loyalty_campaign",  it)) }
            result
        }
    }

}
