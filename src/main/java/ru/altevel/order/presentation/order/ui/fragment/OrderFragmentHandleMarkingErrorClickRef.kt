/*
 * Exposes NewOrderPresenter.handleMarkingErrorClick as a one-argument function of OrderItemVM,
 * bound to one presenter. Each invoke casts the stored receiver back and forwards the item
 * unchanged.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentHandleMarkingErrorClickRef(receiver: NewOrderPresenter) : (OrderItemVM) -> Any?, FunctionReferenceImpl(1, receiver, NewOrderPresenter::class.java, "handleMarkingErrorClick", "handleMarkingErrorClick(Lru/altevel/order/domain/model/OrderItemVM;)V", 0) {
    override fun invoke(p1: OrderItemVM) {
        (this.receiver as NewOrderPresenter).handleMarkingErrorClick(p1)
    }
}
