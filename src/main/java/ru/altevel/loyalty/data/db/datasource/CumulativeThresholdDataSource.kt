/*
 * Gathers cumulative threshold links for several loyalty campaigns as an RxJava Single whose
 * database work runs only on subscription. The DAO is looked up from QaslDatabase lazily, on first
 * use.
 */
package ru.altevel.loyalty.data.db.datasource

import io.reactivex.Single
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource
import ru.altevel.loyalty.data.db.dao.CumulativeThresholdDao
import ru.altevel.loyalty.data.db.model.CumulativeThresholdLinkDatabaseModel
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import javax.inject.Inject

class CumulativeThresholdDataSource @Inject constructor(
    qaslDatabase: QaslDatabase
) : OrmLiteBaseDataSource(qaslDatabase) {

    private val dao by lazy {
        qaslDatabase.getDao<CumulativeThresholdDao>(CumulativeThresholdDao::class.java)
    }

    fun getAllLinksByLoyaltyCampaignIds(loyaltyCampaigns: List<LoyaltyCampaign>): Single<List<CumulativeThresholdLinkDatabaseModel>> {
        return Single.fromCallable {
            val result = mutableListOf<CumulativeThresholdLinkDatabaseModel>()
            // Issues one query per campaign against loyalty_campaign and appends results in
            // campaign order; an empty input list gives an empty list.
            loyaltyCampaigns.forEach { result.addAll(dao.queryForEq("loyalty_campaign",  it)) }
            result
        }
    }

}
