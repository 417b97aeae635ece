/*
 * Persists order items, emits every interactor create, update and delete on the order item subject
 * after the base hook, and lists the live items of one order.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException
import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.domain.OrderInteractorSubjectProvider

class OrderItemDao(connectionSource: ConnectionSource)
    : QaslDao<OrderItem, UUID>(connectionSource, OrderItem::class.java, true) {

    override fun onInteractorCreate(data: OrderItem) {
        super.onInteractorCreate(data)
        OrderInteractorSubjectProvider.getOrderItemUpdateInteractorSubject().onNext(data)
    }

    override fun onInteractorUpdate(data: OrderItem) {
        super.onInteractorUpdate(data)
        OrderInteractorSubjectProvider.getOrderItemUpdateInteractorSubject().onNext(data)
    }

    override fun onInteractorDelete(data: OrderItem) {
        super.onInteractorDelete(data)
        OrderInteractorSubjectProvider.getOrderItemUpdateInteractorSubject().onNext(data)
    }

    @Throws(SQLException::class)
    fun getItemsByOrderId(id: UUID): List<OrderItem> {
        // Matches the orderId column and skips soft-deleted rows with isDeleted false; an order
        // with no items gives an empty list, and a query failure is thrown to the caller as
        // SQLException.
        return queryBuilder().where()
            .eq("orderId", id)
            .and().eq("isDeleted", false)
            .query()
    }
}
