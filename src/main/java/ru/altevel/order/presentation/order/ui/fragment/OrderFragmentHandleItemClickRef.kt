/*
 * Wraps NewOrderPresenter.handleItemClick as a function of one OrderItemVM, bound to a given
 * presenter. The name and signature passed to FunctionReferenceImpl describe that target method.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentHandleItemClickRef(receiver: NewOrderPresenter) : (OrderItemVM) -> Any?, FunctionReferenceImpl(1, receiver, NewOrderPresenter::class.java, "handleItemClick", "handleItemClick(Lru/altevel/order/domain/model/OrderItemVM;)V", 0) {
    override fun invoke(p1: OrderItemVM) {
        (this.receiver as NewOrderPresenter).handleItemClick(p1)
    }
}
