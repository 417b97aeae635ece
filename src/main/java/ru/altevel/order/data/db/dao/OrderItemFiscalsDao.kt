/*
 * Persists fiscal records of order items; after each base interactor create, update or delete hook
 * it emits the affected record on the fiscal update subject, so listeners see every change.
 */
package ru.altevel.order.data.db.dao

import com.j256.ormlite.support.ConnectionSource

import java.util.UUID

import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.domain.OrderInteractorSubjectProvider

class OrderItemFiscalsDao(connectionSource: ConnectionSource)
    : QaslDao<OrderItemFiscals, UUID>(connectionSource, OrderItemFiscals::class.java, true) {

    override fun onInteractorCreate(data: OrderItemFiscals) {
        // The base hook runs first, so subscribers are notified only after the base handling has
        // returned.
        super.onInteractorCreate(data)
        OrderInteractorSubjectProvider.getOrderItemFiscalUpdateSubject().onNext(data)
    }

    override fun onInteractorUpdate(data: OrderItemFiscals) {
        super.onInteractorUpdate(data)
        OrderInteractorSubjectProvider.getOrderItemFiscalUpdateSubject().onNext(data)
    }

    override fun onInteractorDelete(data: OrderItemFiscals) {
        super.onInteractorDelete(data)
        OrderInteractorSubjectProvider.getOrderItemFiscalUpdateSubject().onNext(data)
    }

}
