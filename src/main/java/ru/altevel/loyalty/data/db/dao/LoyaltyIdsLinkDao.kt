/*
 * Binds QaslDao to LoyaltyIdsLinkDatabaseModel rows keyed by UUID, passing only the connection and
 * model class, with no custom queries.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel
import java.util.UUID

class LoyaltyIdsLinkDao(
    connectionSource: ConnectionSource
) : QaslDao<LoyaltyIdsLinkDatabaseModel, UUID>(
    connectionSource,
    LoyaltyIdsLinkDatabaseModel::class.java
)
