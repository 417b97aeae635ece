/*
 * DAO for QrcData rows keyed by UUID, adding nothing to its QaslDao base.
 */
package ru.altevel.payment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.payment.data.db.model.QrcData

class QrcDataDao(connectionSource: ConnectionSource) : QaslDao<QrcData, UUID>(connectionSource,
    QrcData::class.java)
