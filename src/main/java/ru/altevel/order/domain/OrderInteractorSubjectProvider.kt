package ru.altevel.order.domain

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.altevel.order.data.db.model.Order
import ru.altevel.order.data.db.model.OrderItem
import ru.altevel.order.data.db.model.OrderItemFiscals
import ru.altevel.order.data.db.model.OrderItemService

/**
 * One shared set of subjects for the whole process. Publish subjects do not replay, so subscribers
 * miss earlier events.
 */
object OrderInteractorSubjectProvider {

    @JvmStatic
    val orderUpdateSubject: PublishSubject<Order> = PublishSubject.create<Order>()
    @JvmStatic
    val orderItemUpdateInteractorSubject: PublishSubject<OrderItem> = PublishSubject.create<OrderItem>()
    @JvmStatic
    val orderItemServiceUpdateInteractorSubject: PublishSubject<OrderItemService> = PublishSubject.create<OrderItemService>()
    @JvmStatic
    val orderItemFiscalUpdateSubject: PublishSubject<OrderItemFiscals> = PublishSubject.create<OrderItemFiscals>()
    /**
     * BehaviorSubject hands its latest value to new subscribers. It is a var, so replacing it
     * leaves existing subscribers on the old instance.
     */
    @JvmStatic
    var currentOrderShowUpdateSubject: BehaviorSubject<Any> = BehaviorSubject.create()
}
