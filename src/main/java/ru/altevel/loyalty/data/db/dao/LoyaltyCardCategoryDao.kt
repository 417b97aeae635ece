/*
 * Binds QaslDao to LoyaltyCardCategory rows keyed by UUID and adds no queries of its own.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory
import java.util.UUID

class LoyaltyCardCategoryDao(connectionSource: ConnectionSource) :
    QaslDao<LoyaltyCardCategory, UUID>(
        connectionSource,
        LoyaltyCardCategory::class.java,
        true
    )
