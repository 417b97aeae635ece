/*
 * Binds the generic QaslDao to CumulativeThresholdLinkDatabaseModel rows keyed by UUID, passing
 * only the connection and model class.
 */
package ru.altevel.loyalty.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.loyalty.data.db.model.CumulativeThresholdLinkDatabaseModel
import java.util.UUID

class CumulativeThresholdDao(
    connectionSource: ConnectionSource
) : QaslDao<CumulativeThresholdLinkDatabaseModel, UUID>(
    connectionSource,
    CumulativeThresholdLinkDatabaseModel::class.java
)
