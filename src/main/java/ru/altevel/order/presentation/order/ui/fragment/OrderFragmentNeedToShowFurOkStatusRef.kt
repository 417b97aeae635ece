/*
 * Wraps NewOrderPresenter.needToShowFurOkStatus as a function of one OrderItemVM, bound to a
 * presenter.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentNeedToShowFurOkStatusRef(receiver: NewOrderPresenter) : (OrderItemVM) -> Any?, FunctionReferenceImpl(1, receiver, NewOrderPresenter::class.java, "needToShowFurOkStatus", "needToShowFurOkStatus(Lru/altevel/order/domain/model/OrderItemVM;)Z", 0) {
    override fun invoke(p1: OrderItemVM): Boolean {
        // Returns the presenter's Boolean result unchanged, matching the Z return type in the
        // signature.
        return (this.receiver as NewOrderPresenter).needToShowFurOkStatus(p1)
    }
}
