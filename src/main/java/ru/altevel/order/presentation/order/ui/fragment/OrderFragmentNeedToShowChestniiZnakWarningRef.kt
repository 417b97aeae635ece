/*
 * Wraps NewOrderPresenter.needToShowChestniiZnakWarning as a function of one OrderItemVM, bound to
 * a presenter.
 */
package ru.altevel.order.presentation.order.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentNeedToShowChestniiZnakWarningRef(receiver: NewOrderPresenter) : (OrderItemVM) -> Any?, FunctionReferenceImpl(1, receiver, NewOrderPresenter::class.java, "needToShowChestniiZnakWarning", "needToShowChestniiZnakWarning(Lru/altevel/order/domain/model/OrderItemVM;)Z", 0) {
    override fun invoke(p1: OrderItemVM): Boolean {
        // Passes back the presenter's Boolean result, matching the Z return type in the signature
        // given above.
        return (this.receiver as NewOrderPresenter).needToShowChestniiZnakWarning(p1)
    }
}
