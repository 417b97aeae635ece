/*
 * Persists order item services and lists the live services of one order. Unlike the sibling DAOs,
 * its interactor hooks only emit the service on its subject and do not call the base hooks.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderItemService
import ru.altevel.order.domain.OrderInteractorSubjectProvider

class OrderItemServiceDao(connectionSource: ConnectionSource)
    : QaslDao<OrderItemService, UUID>(connectionSource, OrderItemService::class.java, true) {

    override fun onInteractorCreate(data: OrderItemService) {
        // No super call, so the base create hook's handling is skipped for services; only the
        // subject is notified.
        OrderInteractorSubjectProvider.getOrderItemServiceUpdateInteractorSubject().onNext(data)
    }

    override fun onInteractorUpdate(data: OrderItemService) {
        OrderInteractorSubjectProvider.getOrderItemServiceUpdateInteractorSubject().onNext(data)
    }

    override fun onInteractorDelete(data: OrderItemService) {
        OrderInteractorSubjectProvider.getOrderItemServiceUpdateInteractorSubject().onNext(data)
    }

    @Throws(SQLException::class)
    fun getItemsByOrderId(id: UUID): List<OrderItemService> {
        // Same filter as the order item query: orderId must match, soft-deleted rows are excluded
        // and SQLException propagates.
        return queryBuilder().where()
            .eq("orderId", id)
            .and().eq("isDeleted", false)
            .query()
    }
}
