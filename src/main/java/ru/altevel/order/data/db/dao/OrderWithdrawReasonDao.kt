/*
 * DAO for order withdraw reasons keyed by UUID; it declares nothing beyond the QaslDao base.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderWithdrawReason

class OrderWithdrawReasonDao(connectionSource: ConnectionSource)
    : QaslDao<OrderWithdrawReason, UUID>(connectionSource, OrderWithdrawReason::class.java)
