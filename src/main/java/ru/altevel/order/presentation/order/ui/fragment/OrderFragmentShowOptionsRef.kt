/*
 * Wraps NewOrderPresenter.showOptions as a two-argument function bound to one presenter. Invoke
 * forwards the View and the OrderItemVM in the order the signature lists them.
 */
package ru.altevel.order.presentation.order.ui.fragment

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentShowOptionsRef(receiver: NewOrderPresenter) : (View, OrderItemVM) -> Any?, FunctionReferenceImpl(2, receiver, NewOrderPresenter::class.java, "showOptions", "showOptions(Landroid/view/View;Lru/altevel/order/domain/model/OrderItemVM;)V", 0) {
    override fun invoke(p1: View, p2: OrderItemVM) {
        (this.receiver as NewOrderPresenter).showOptions(p1, p2)
    }
}
