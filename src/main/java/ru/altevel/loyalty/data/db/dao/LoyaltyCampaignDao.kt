/*
 * Queries loyalty campaigns through ORMLite, splitting them by whether campaignType is BONUS and
 * skipping rows flagged isDeleted. Both queries log any SQLException and return a neutral result
 * instead of throwing.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.base.utils.extensions.timber
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign
import java.sql.SQLException
import java.util.UUID

class LoyaltyCampaignDao(
    connectionSource: ConnectionSource
) : QaslDao<LoyaltyCampaign, UUID>(connectionSource, LoyaltyCampaign::class.java, true) {
    /**
     * True when at least one undeleted BONUS campaign exists; it counts rows rather than loading
     * them, and a database error reads as false.
     */
    fun isCampaignActive(): Boolean {
        return try {
            queryBuilder().where().eq("campaignType", LoyaltyCampaign.CampaignType.BONUS).and().eq("isDeleted", false).countOf() != 0L
        } catch (e: SQLException) {
            timber().e(e)
            false
        }
    }

    /**
     * Returns every undeleted campaign that is not BONUS, or an empty list on error.
     */
    fun queryForNonBonus(): List<LoyaltyCampaign> {
        return try {
            queryBuilder().where().ne("campaignType", LoyaltyCampaign.CampaignType.BONUS).and().eq("isDeleted", false).query()
        } catch (e: SQLException) {
            timber().e(e)
            emptyList()
        }
    }
}
