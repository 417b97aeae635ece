/*
 * Reads PVZ orders from the order database source and wraps them as PvzOrderVM models, letting SQL
 * errors propagate.
 */
package com.altevel.pvz.data

import com.altevel.pvz.domain.model.PvzOrderVM

import java.sql.SQLException
import java.util.UUID

import javax.inject.Inject

import ru.altevel.order.data.db.datasource.OrderQueriesDbSource

class PvzOrderRepository @Inject constructor(private val orderDataSource: OrderQueriesDbSource) {
    @Throws(SQLException::class)
    fun loadPvzOrders(): List<PvzOrderVM> {
        return orderDataSource.loadActivePvzOrders().map { PvzOrderVM(it) }
    }

    @Throws(SQLException::class)
    fun loadPvzOrderItems(orderId: UUID): PvzOrderVM {
        val order = orderDataSource.queryOrderById(orderId)
        val items = orderDataSource.getAllOrderItemFiscalsByOrderId(orderId)
        // A missing order ends in IllegalArgumentException, not the declared SQLException, so
        // callers must catch both.
        if (order != null) {
            return PvzOrderVM(order, items)
        } else {
            throw IllegalArgumentException("Order not found")
        }
    }
}
