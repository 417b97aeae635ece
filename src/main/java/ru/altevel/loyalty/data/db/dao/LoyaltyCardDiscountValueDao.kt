/*
 * Reads one loyalty card's discount value as a list.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue
import java.util.UUID

class LoyaltyCardDiscountValueDao(
    connectionSource: ConnectionSource
) : QaslDao<LoyaltyCardDiscountValue, UUID>(
    connectionSource,
    LoyaltyCardDiscountValue::class.java,
    true
) {
    /**
     * Takes only the first undeleted row whose loyaltyCard column equals the id, so the list holds
     * zero or one element. No SQLException is caught here, so it reaches the caller.
     */
    fun queryForLoyaltyCard(loyaltyCardId: UUID): List<LoyaltyCardDiscountValue> {
        val list = mutableListOf<LoyaltyCardDiscountValue>()
        val value = queryBuilder().where().eq("loyaltyCard", loyaltyCardId).and()
            .eq("isDeleted", false).queryForFirst()
        value?.let { list.add(it) }
        return list
    }
}
