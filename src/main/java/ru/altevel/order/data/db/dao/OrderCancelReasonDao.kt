/*
 * DAO for order cancel reasons keyed by UUID, with all behaviour inherited from the QaslDao base.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderCancelReason

class OrderCancelReasonDao(connectionSource: ConnectionSource)
    : QaslDao<OrderCancelReason, UUID>(connectionSource, OrderCancelReason::class.java)
