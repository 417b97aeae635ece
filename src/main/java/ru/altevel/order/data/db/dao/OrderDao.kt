/*
 * Persists orders and, after each base interactor hook runs, emits the order on the shared order
 * update subject. Updates of Done or Cancel orders are routed to the base delete hook instead, yet
 * subscribers still receive the order itself.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderStatus
import ru.altevel.order.domain.OrderInteractorSubjectProvider

class OrderDao(connectionSource: ConnectionSource)
    : QaslDao<Order, UUID>(connectionSource, Order::class.java, true) {

    override fun onInteractorCreate(data: Order) {
        super.onInteractorCreate(data)
        OrderInteractorSubjectProvider.getOrderUpdateSubject().onNext(data)
    }

    override fun onInteractorUpdate(data: Order) {
        // Finished or cancelled orders are handled by the interactor as deleted
        when (data.status) {
            OrderStatus.Done, OrderStatus.Cancel -> super.onInteractorDelete(data)
            else -> super.onInteractorUpdate(data)
        }
        // Emitted for every status, so subscribers must read the status themselves to tell a
        // closed order from a live one.
        OrderInteractorSubjectProvider.getOrderUpdateSubject().onNext(data)
    }

    override fun onInteractorDelete(data: Order) {
        super.onInteractorDelete(data)
        OrderInteractorSubjectProvider.getOrderUpdateSubject().onNext(data)
    }
}
