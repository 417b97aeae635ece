/*
 * Wraps NewOrderPresenter.showDataMatrixMenu as a three-argument function bound to one presenter.
 * Invoke passes the View, the OrderItemVM and the DataMatrixStatus through in that order, matching
 * the arity of 3 and the signature given to FunctionReferenceImpl.
 */
package ru.altevel.order.presentation.order.ui.fragment

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.altevel.order.data.db.model.DataMatrixStatus
import ru.altevel.order.domain.model.OrderItemVM
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter

private class OrderFragmentShowDataMatrixMenuRef(receiver: NewOrderPresenter) : (View, OrderItemVM, DataMatrixStatus) -> Any?, FunctionReferenceImpl(3, receiver, NewOrderPresenter::class.java, "showDataMatrixMenu", "showDataMatrixMenu(Landroid/view/View;Lru/altevel/order/domain/model/OrderItemVM;Lru/altevel/order/data/db/model/DataMatrixStatus;)V", 0) {
    override fun invoke(p1: View, p2: OrderItemVM, p3: DataMatrixStatus) {
        (this.receiver as NewOrderPresenter).showDataMatrixMenu(p1, p2, p3)
    }
}
