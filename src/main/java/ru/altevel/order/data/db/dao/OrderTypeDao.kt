/*
 * DAO for order types keyed by UUID, with all behaviour inherited from QaslDao.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderType

class OrderTypeDao(connectionSource: ConnectionSource)
    : QaslDao<OrderType, UUID>(connectionSource, OrderType::class.java)
