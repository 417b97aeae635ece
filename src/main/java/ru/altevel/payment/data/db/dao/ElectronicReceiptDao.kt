/*
 * An ORMLite DAO for ElectronicReceipt rows keyed by UUID, built on QaslDao with no queries of its
 * own.
 */
package ru.altevel.payment.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.payment.data.db.model.ElectronicReceipt

class ElectronicReceiptDao constructor(
    connectionSource: ConnectionSource
) : QaslDao<ElectronicReceipt, UUID>(connectionSource, ElectronicReceipt::class.java)
