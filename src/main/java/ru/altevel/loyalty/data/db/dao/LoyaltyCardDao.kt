/*
 * Finds undeleted loyalty cards by their number through ORMLite.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.loyalty.data.db.model.LoyaltyCard
import timber.log.Timber
import java.sql.SQLException
import java.util.UUID

class LoyaltyCardDao(
    connectionSource: ConnectionSource
) : QaslDao<LoyaltyCard, UUID>(connectionSource, LoyaltyCard::class.java, true) {

    /**
     * Matches number exactly, so every undeleted card sharing that number comes back. Errors are
     * logged under the class's simple name and give an empty list.
     */
    fun queryLoyaltyCardsByNumber(cardNumber: String?): List<LoyaltyCard> {
        return try {
            queryBuilder().where().eq("number", cardNumber).and().eq("isDeleted", false).query()
        } catch (e: SQLException) {
            Timber.tag(this.javaClass.simpleName).e(e)
            listOf()
        }
    }

}
