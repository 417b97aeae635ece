/*
 * Looks up the undeleted links between loyalty campaigns and one sell point through ORMLite.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignSellPoint
import java.sql.SQLException
import java.util.UUID

class LoyaltyCampaignSellPointDao(connectionSource: ConnectionSource) :
    QaslDao<LoyaltyCampaignSellPoint, UUID>(
        connectionSource,
        LoyaltyCampaignSellPoint::class.java,
        true
    ) {

    /**
     * Filters by sellPointId and isDeleted false. A null id skips the query, and a logged
     * SQLException falls through to the same end, so both give a new empty mutable list rather
     * than null.
     */
    fun queryForLoyaltyCampaignSellPointId(sellPointId: UUID?): List<LoyaltyCampaignSellPoint> {
        if (sellPointId != null) {
            try {
                return queryBuilder().where()
                    .eq("sellPointId", sellPointId).and()
                    .eq("isDeleted", false).query()
            } catch (e: SQLException) {
                timber().e(e)
            }
        }
        return arrayListOf()
    }
}
