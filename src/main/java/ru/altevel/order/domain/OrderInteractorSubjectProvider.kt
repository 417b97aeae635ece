/*
 * Process-wide Kotlin object holding shared RxJava subjects that broadcast order, order item, item
 * service and item fiscal updates, plus a show-current-order signal. Each getter returns the one
 * stored instance, so emitters and subscribers anywhere meet on the same stream.
 */
package ru.altevel.order.domain

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemService

object OrderInteractorSubjectProvider {

    /**
     * These four PublishSubjects are created once and never reassigned. They replay nothing, so a
     * subscriber sees only later emissions.
     */
    private val orderUpdateSubject: PublishSubject<Order> = PublishSubject.create<Order>()
    private val orderItemUpdateInteractorSubject: PublishSubject<OrderItem> = PublishSubject.create<OrderItem>()
    private val orderItemServiceUpdateInteractorSubject: PublishSubject<OrderItemService> = PublishSubject.create<OrderItemService>()
    private val orderItemFiscalUpdateSubject: PublishSubject<OrderItemFiscals> = PublishSubject.create<OrderItemFiscals>()
    /**
     * BehaviorSubject hands its latest value to new subscribers. It can be replaced, and replacing
     * it leaves existing subscribers on the old instance.
     */
    private var currentOrderShowUpdateSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    @JvmStatic
    fun getOrderUpdateSubject(): PublishSubject<Order> = orderUpdateSubject
    @JvmStatic
    fun getOrderItemUpdateInteractorSubject(): PublishSubject<OrderItem> = orderItemUpdateInteractorSubject
    @JvmStatic
    fun getOrderItemServiceUpdateInteractorSubject(): PublishSubject<OrderItemService> = orderItemServiceUpdateInteractorSubject
    @JvmStatic
    fun getOrderItemFiscalUpdateSubject(): PublishSubject<OrderItemFiscals> = orderItemFiscalUpdateSubject
    /**
     * Returns whichever instance is current at the moment of the call.
     */
    @JvmStatic
    fun getCurrentOrderShowUpdateSubject(): BehaviorSubject<Any> = currentOrderShowUpdateSubject
    @JvmStatic
    fun setCurrentOrderShowUpdateSubject(subject: BehaviorSubject<Any>) {
        currentOrderShowUpdateSubject = subject
    }
}
