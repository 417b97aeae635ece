/*
 * Stores items sent to the workshop and looks up the non-deleted ones of an order; no interactor
 * hooks are overridden here.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderItemForWorkshop

class OrderItemForWorkshopDao(connectionSource: ConnectionSource)
    : QaslDao<OrderItemForWorkshop, UUID>(connectionSource, OrderItemForWorkshop::class.java) {

    fun queryForWorkshopPrintedItems(orderId: UUID): List<OrderItemForWorkshop> {
        // Filters on the order_id column, unlike the orderId column queried by the other item
        // DAOs.
        return queryBuilder().where()
                .eq("isDeleted", false)
                .and()
                .eq("order_id", orderId)
                .query()
    }

}
