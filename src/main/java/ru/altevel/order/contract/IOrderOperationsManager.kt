/*
 * Contract for recording cancel and withdraw operations on an order, each returned as a
 * Completable.
 */
package ru.altevel.order.contract

import io.reactivex.Completable

import ru.altevel.order.data.db.model.Order

interface IOrderOperationsManager {

    fun addCancelOperation(order: Order): Completable

    fun addWithdrawOperation(order: Order): Completable
}
