/*
 * Declares the DAO for TransportNumber records keyed by UUID, built on QaslDao over an ORMLite
 * connection source.
 */
package ru.altevel.transport.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.transport.data.db.model.TransportNumber

class TransportNumberDao(connectionSource: ConnectionSource) : QaslDao<TransportNumber, UUID>(connectionSource, TransportNumber::class.java, false)
